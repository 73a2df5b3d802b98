/*
 * Reads the logged-in user's stored push messages from the local SQLite table and shows them in
 * one of two modes chosen by the push_type extra. In type mode each distinct push type becomes one
 * row, and a click starts this same activity again with that type as its filter and the type's
 * name as title. In message mode each row shows content and time, and a click marks it read and
 * hands its bean to MainActivity. onResume rebuilds every list from the database, so unread counts
 * are fresh after returning from a message.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MainActivity;
import com.braravex.zqmf.adapter.MyNotificationAdapter;
import com.braravex.zqmf.bean.PushMatchBean;
import com.braravex.zqmf.bean.PushMesTypeBean;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.DBHelper;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Push message inbox: the messages NotificationHandler stored in the push_mes_tb_new table, newest
 * first. Without a push_type it lists one row per message type (MyNotificationAdapter: the newest
 * content and the unread count), and a row opens that type's messages; a message, once opened, is
 * marked read and goes to MainActivity as the push it came from.
 */
public class MyPushMesActivity extends BasicActivity {

    private String pushType;
    private LoadingView loadingview;
    private MyNotificationAdapter typeAdapter;
    /**
     * types and typeIds are filled in step from one ordered map, so a list position indexes both;
     * rows, mesIds and mesBeans are likewise filled together, one entry per query row.
     */
    private ArrayList<PushMesTypeBean> types = new ArrayList<PushMesTypeBean>();
    private ArrayList<Integer> typeIds = new ArrayList<Integer>();
    /**
     * mesAdapter is built on this very list, so readMessages must clear and refill it in place
     * rather than replace it.
     */
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayList<Long> mesIds = new ArrayList<Long>();
    private ArrayList<PushMatchBean> mesBeans = new ArrayList<PushMatchBean>();
    private ArrayAdapter<String> mesAdapter;

    public static void show(Activity activity, String title, String push_type) {
        Intent intent = new Intent(activity, MyPushMesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("push_type", push_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        pushType = bundle.getString("push_type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_push_mes_layout);
        String title = getIntent().getStringExtra("title");
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title == null || title.length() == 0 ? "消息" : title);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        // An empty or missing push_type selects type mode; setupViews creates only one of the two
        // adapters, and the click listener and onResume tell the modes apart by typeAdapter being
        // non-null.
        if (TextUtils.isEmpty(pushType)) {
            typeAdapter = new MyNotificationAdapter(this);
            listview.setAdapter(typeAdapter);
        } else {
            mesAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
            listview.setAdapter(mesAdapter);
        }
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (typeAdapter != null) {
                    // The type id is passed as text because it becomes the push_type filter of the
                    // next page's query.
                    show(MyPushMesActivity.this, types.get(position).getN_name(), String.valueOf(typeIds.get(position)));
                } else {
                    openMessage(position);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        readMessages();
        if (typeAdapter != null) {
            typeAdapter.setList(types);
        } else {
            // Message mode only needs a redraw, since readMessages refilled rows in place.
            mesAdapter.notifyDataSetChanged();
        }
        // Both lists are filled from the same query rows, so this is true only when the query
        // found nothing or failed before the first row.
        if (types.isEmpty() && rows.isEmpty()) {
            loadingview.showNoData();
        } else {
            loadingview.hiddenLoadingView();
        }
    }

    private void openMessage(int position) {
        SQLiteDatabase db = null;
        try {
            // Marking opens the database read-write on its own; a failed update is only logged,
            // and the message still opens.
            db = SQLiteDatabase.openDatabase(getDatabasePath(DBHelper.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            ContentValues read = new ContentValues();
            read.put(DBHelper.mes_is_read, 1);
            db.update(DBHelper.TABLE_PUSH_MES, read, "_id=?", new String[]{String.valueOf(mesIds.get(position))});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // As NotificationHandler opens a push while the app runs: MainActivity.pushBeanJump routes it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("push_bean", mesBeans.get(position));
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and finishes the activities
        // above it, this page included, instead of stacking a new MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Picks the display name of a type: each numbered case has its own string, and any other type
     * is named a match or a system message by whether its newest row carries a match id.
     */
    private String typeName(int type, String matchId) {
        switch (type) {
            case 4:
                return getString(R.string.push_mes_magic);
            case 5:
                return getString(R.string.push_mes_intelligence);
            case 6:
                return getString(R.string.push_mes_expert);
            case 8:
                return getString(R.string.push_mes_train);
            case 11:
                return getString(R.string.push_mes_win);
            default:
                return getString(TextUtils.isEmpty(matchId) ? R.string.push_mes_system : R.string.push_mes_match);
        }
    }

    private void readMessages() {
        types.clear();
        typeIds.clear();
        rows.clear();
        mesIds.clear();
        mesBeans.clear();
        File file = getDatabasePath(DBHelper.DB_NAME);
        // With no database file yet there are no messages: the lists stay empty and onResume shows
        // no data.
        if (!file.exists()) {
            return;
        }
        LinkedHashMap<Integer, PushMesTypeBean> byType = new LinkedHashMap<Integer, PushMesTypeBean>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            String selection = DBHelper.mes_user_id + "=?";
            String[] args = new String[]{PersonSharePreference.getUserLogInId()};
            if (!TextUtils.isEmpty(pushType)) {
                selection = selection + " and " + DBHelper.mes_push_type + "=?";
                // In message mode the filter also needs the type, so the argument array is rebuilt
                // with both values in placeholder order.
                args = new String[]{PersonSharePreference.getUserLogInId(), pushType};
            }
            // Newest first, with _id breaking ties between equal add times; the column order here
            // fixes the indexes read below (0 content, 1 time, 2 _id, 3 type, 4 read flag, 8 match
            // id).
            cursor = db.query(DBHelper.TABLE_PUSH_MES, new String[]{DBHelper.mes_content, DBHelper.mes_addtime,
                            "_id", DBHelper.mes_push_type, DBHelper.mes_is_read, DBHelper.mes_match_status,
                            DBHelper.mes_lottery_id, DBHelper.mes_news_id, DBHelper.mes_match_id, DBHelper.mes_href,
                            DBHelper.mes_temp1, DBHelper.mes_temp2},
                    selection, args, null, null, DBHelper.mes_addtime + " desc, _id desc");
            while (cursor.moveToNext()) {
                int type = cursor.getInt(3);
                PushMesTypeBean typeBean = byType.get(type);
                // The first row met for a type is its newest, so it sets the type's name and
                // preview content; the map keeps types in that first-seen order.
                if (typeBean == null) {
                    typeBean = new PushMesTypeBean();
                    typeBean.setN_icon(R.drawable.ic_launcher);
                    typeBean.setN_name(typeName(type, cursor.getString(8)));
                    typeBean.setPmc_bean(new PushMesTypeBean.PmcBean());
                    typeBean.getPmc_bean().setContent(cursor.getString(0));
                    byType.put(type, typeBean);
                }
                // Each unread row adds one to its type's count. For rows of type 4 unread, type 11
                // read and type 4 unread, the result is type 4 with count 2 and the first row's
                // content, then type 11 with count 0.
                if (cursor.getInt(4) == 0) {
                    typeBean.getPmc_bean().setCount(typeBean.getPmc_bean().getCount() + 1);
                }
                // The columns as NotificationHandler.saveData stored the push.
                PushMatchBean bean = new PushMatchBean();
                bean.setPush_type(type);
                bean.setMatch_status(cursor.getString(5));
                bean.setLottery_id(cursor.getString(6));
                bean.setPost_id(cursor.getString(7));
                bean.setMatch_id(cursor.getString(8));
                bean.setHref(cursor.getString(9));
                bean.setExpert_id(cursor.getString(10));
                bean.setUser_id(cursor.getString(11));
                mesBeans.add(bean);
                mesIds.add(cursor.getLong(2));
                // Each list row shows the content and the add time on two lines.
                rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
            }
            // The map yields keys and values in the same insertion order, which keeps typeIds and
            // types aligned by position.
            typeIds.addAll(byType.keySet());
            types.addAll(byType.values());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }
}
