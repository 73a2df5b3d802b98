package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.OrderDetailActivity;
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
 * Recommended real bet orders (LaiBetRecommendOrder/index). A row opens the order's detail.
 */
public class ShidanRecommendListActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayList<String> orderIds = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ShidanRecommendListActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.shidan_recommend_list);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("推荐单");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                OrderDetailActivity.show(ShidanRecommendListActivity.this, orderIds.get(position));
            }
        });
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.SHIDAN_RECOMMEND).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject order = list.getJSONObject(i);
                        orderIds.add(order.optString("order_id"));
                        StringBuilder row = new StringBuilder();
                        for (Iterator<String> keys = order.keys(); keys.hasNext(); ) {
                            row.append(order.optString(keys.next())).append("  ");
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
