/*
 * Loads the first page of recommended bet orders for the logged-in user and hands them to a
 * MyMarketOrdersAdapter. loadData runs once, from setupViews. A null or empty reply shows the
 * no-data state and a failed request shows the fail state. Only a non-empty followOrder list
 * reaches the adapter.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * Recommended real bet orders (LaiBetRecommendOrder/index), in the order rows of other experts'
 * orders (MyMarketOrdersAdapter type 4): a row opens the order's detail, its button the follow.
 */
public class ShidanRecommendListActivity extends BasicActivity {

    private LoadingView loadingview;
    private MyMarketOrdersAdapter mAdapter;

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
        RecyclerView listview = (RecyclerView) findViewById(R.id.listview);
        listview.setLayoutManager(new LinearLayoutManager(this));
        // Built before loadData runs, so any reply finds an adapter ready to fill.
        mAdapter = new MyMarketOrdersAdapter(this, 4);
        listview.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // Only page 1 is ever requested, so the screen holds at most one page of orders.
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.SHIDAN_RECOMMEND).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // The reply is read as a MyOrderlBean, and the rows come from its followOrder
                // list.
                MyOrderlBean bean = JsonUtility.convertJS2Obj(response, MyOrderlBean.class);
                // A null bean, a missing list and an empty list all end in showNoData, and the
                // adapter keeps whatever it held before.
                if (bean == null || bean.getFollowOrder() == null || bean.getFollowOrder().isEmpty()) {
                    loadingview.showNoData();
                } else {
                    // Rows reach the adapter only here. The loading view is then hidden so the
                    // list shows.
                    mAdapter.setList(bean.getFollowOrder());
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request leaves the adapter untouched and shows the loading view's fail
                // state.
                loadingview.loadingFail();
            }
        });
    }
}
