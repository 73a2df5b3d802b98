package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Matches of the league behind a big-data analysis (BigDataV2/result_league), for the same search
 * terms, one line per match.
 */
public class DataEventsDetailActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity, String league_id, String termsobj, String typejson) {
        Intent intent = new Intent(activity, DataEventsDetailActivity.class);
        intent.putExtra("league_id", league_id);
        intent.putExtra("termsobj", termsobj);
        intent.putExtra("typejson", typejson);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.data_events_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("赛事详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("league_id", getIntent().getStringExtra("league_id"));
            data.put("search_terms", new JSONObject(getIntent().getStringExtra("termsobj")));
            data.put("search_term_type", new JSONArray(getIntent().getStringExtra("typejson")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.DATA_EVENTS_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    rows.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        StringBuilder row = new StringBuilder();
                        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                            row.append(item.optString(keys.next())).append("  ");
                        }
                        rows.add(row.toString().trim());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (rows.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
