package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.db.DBHelper;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.io.File;
import java.util.ArrayList;

/**
 * Push message inbox: the messages NotificationHandler stored in the push_mes_tb_new table, newest
 * first.
 */
public class MyPushMesActivity extends BasicActivity {

    public static void show(Activity activity, String title, String push_type) {
        Intent intent = new Intent(activity, MyPushMesActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("push_type", push_type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_push_mes_layout);
        String title = getIntent().getStringExtra("title");
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title == null || title.length() == 0 ? "消息" : title);
        ArrayList<String> rows = readMessages(getIntent().getStringExtra("push_type"));
        ((ListView) findViewById(R.id.listview)).setAdapter(
                new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        LoadingView loadingview = (LoadingView) findViewById(R.id.loadingview);
        if (rows.isEmpty()) {
            loadingview.showNoData();
        } else {
            loadingview.hiddenLoadingView();
        }
    }

    private ArrayList<String> readMessages(String pushType) {
        ArrayList<String> rows = new ArrayList<String>();
        File file = getDatabasePath(DBHelper.DB_NAME);
        if (!file.exists()) {
            return rows;
        }
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            String selection = DBHelper.mes_user_id + "=?";
            String[] args = new String[]{PersonSharePreference.getUserLogInId()};
            if (pushType != null && pushType.length() > 0) {
                selection = selection + " and " + DBHelper.mes_push_type + "=?";
                args = new String[]{PersonSharePreference.getUserLogInId(), pushType};
            }
            cursor = db.query(DBHelper.TABLE_PUSH_MES, new String[]{DBHelper.mes_content, DBHelper.mes_addtime},
                    selection, args, null, null, DBHelper.mes_addtime + " desc");
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "\n" + cursor.getString(1));
            }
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
        return rows;
    }
}
