/*
 * Lists overseas analysts from a POST request as plain text rows, and reloads whenever an
 * EventMarkOsScreenBean arrives over EventBus. The filter state lives in screenBean. It starts
 * from the intent's person_ids with no leagues, is passed to the filter screen, and is replaced by
 * the bean that screen posts back. persons and rows are kept as parallel lists, so a row position
 * also indexes its analyst. Registration in setupViews is paired with unregistration in onDestroy.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.OverseaIndexBean;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.eventbus.EventMarkOsScreenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Overseas analysts (oversea/personList), filtered by the leagues chosen in MarketOScreenActivity.
 * A row opens the analyst's home page.
 */
public class RDMarketsGlobalInfoIActivity2 extends BasicActivity {

    private LoadingView loadingview;
    private EventMarkOsScreenBean screenBean;
    /**
     * Has the same order and length as rows after every successful load; the item click relies on
     * this.
     */
    private List<OverseaIndexBean> persons = new ArrayList<OverseaIndexBean>();
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity, String person_ids) {
        Intent intent = new Intent(activity, RDMarketsGlobalInfoIActivity2.class);
        intent.putExtra("person_ids", person_ids);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Starts with an empty league list, so the first request sends an empty league_ids array.
        screenBean = new EventMarkOsScreenBean(getIntent().getStringExtra("person_ids"), new ArrayList<String>());
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.rdmarkets_global_info_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("国际情报");
        topview.setRightTextViewText("筛选");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketOScreenActivity.show(RDMarketsGlobalInfoIActivity2.this, screenBean);
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PersonalHomePageActivity.show(RDMarketsGlobalInfoIActivity2.this, persons.get(position).getUser_id(), "3", 0);
            }
        });
        // Registered before the first load, so a filter result posted back later reaches onEvent.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * greenrobot EventBus calls methods named onEvent by their parameter type. A new filter
     * replaces the old one entirely and triggers a fresh request.
     */
    public void onEvent(EventMarkOsScreenBean bean) {
        screenBean = bean;
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("person_ids", screenBean.getPersonIds());
            // league_ids is sent only when a list is present; null leaves the key out.
            if (screenBean.getLeagueIds() != null) {
                data.put("league_ids", new JSONArray(screenBean.getLeagueIds()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.OVERSEA_PERSONLIST).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                List<OverseaIndexBean> list = JsonUtility.convertJS2List(response, OverseaIndexBean.class);
                // Both lists are cleared before refilling, so a new filter replaces the earlier
                // results rather than appending to them.
                persons.clear();
                rows.clear();
                if (list != null) {
                    persons.addAll(list);
                }
                for (OverseaIndexBean bean : persons) {
                    // Example: nick "A", league "B" and title "C" give a row whose first line is
                    // "A  B" and whose second line is "C".
                    rows.add(bean.getNick_name() + "  " + bean.getGood_league() + "\n" + bean.getTitle());
                }
                mAdapter.notifyDataSetChanged();
                // With no rows the empty state is shown; otherwise the loading view is hidden so
                // the list shows.
                if (rows.isEmpty()) {
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the lists are left as they were.
                loadingview.loadingFail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
