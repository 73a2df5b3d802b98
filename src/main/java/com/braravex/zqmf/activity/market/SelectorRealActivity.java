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
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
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
 * Publishing a real bet order as a recommendation: lists the user's orders that may be recommended
 * (LaiBetRecommendOrder/beforeAddRecommend); a tap publishes one (LaiBetRecommendOrder/AddRecommend).
 */
public class SelectorRealActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayList<String> orderIds = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SelectorRealActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.selector_real_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("选择实单");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                publish(orderIds.get(position));
            }
        });
        loadData();
    }

    private JSONObject params() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private void loadData() {
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_RECOMMEND).initPOST(params(), new DataTaskListener() {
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

    private void publish(String orderId) {
        JSONObject data = params();
        try {
            data.put("order_id", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_SAVE).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(SelectorRealActivity.this, "发布成功");
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(SelectorRealActivity.this, error.getMessage());
            }
        });
    }
}
