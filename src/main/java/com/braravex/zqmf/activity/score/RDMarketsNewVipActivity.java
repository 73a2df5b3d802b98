/*
 * Loads the logged-in user's VIP plans once and lists them under a title chosen by the caller.
 * show puts the title into the intent, and onInitParams reads it back before setupViews puts it on
 * the top bar. setupViews then attaches an empty adapter and posts one VIP_INDEX request. The
 * reply either fills the adapter or switches the loading view to its no-data or failed state.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.activity.score.view.adapter.EvenCubeR_vipAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * The experts' VIP plans (VIP_INDEX) under the given title; a plan opens its details.
 */
public class RDMarketsNewVipActivity extends BasicActivity {

    /**
     * Taken from the "title" extra. It is null if the screen is started without going through
     * show.
     */
    private String title;

    public static void show(Activity activity, String title) {
        Intent intent = new Intent(activity, RDMarketsNewVipActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_rdmarkets_new_vip);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title);
        final LoadingView loadingview = (LoadingView) findViewById(R.id.loadingview);
        RecyclerView rv_vip = (RecyclerView) findViewById(R.id.rv_vip);
        rv_vip.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created empty and attached before the request, so the reply handler only
        // has to call setData on it.
        final EvenCubeR_vipAdapter adapter = new EvenCubeR_vipAdapter(this);
        rv_vip.setAdapter(adapter);
        JSONObject object = new JSONObject();
        // Only the user id goes into the body. If put fails, the trace is printed and the request
        // is still sent with whatever the object already holds.
        try {
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading state is shown before the request starts. Only the reply handlers below
        // change it.
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.VIP_INDEX).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The reply is parsed with the inherited mapper. A parse error goes to the
                    // catch and ends in the same no-data view as an empty list.
                    VipListBean bean = mapper.readValue(result, VipListBean.class);
                    // A missing data list and an empty one are both shown as no data. The adapter
                    // only gets a list that has at least one plan.
                    if (bean.getData() == null || bean.getData().isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                        adapter.setData(bean.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
