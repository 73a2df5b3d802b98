/*
 * Shows the analysts another user follows. show() passes the other user's id. setupViews() builds
 * the list and posts the viewer's id, the target id and page 1. It parses the whole reply into
 * CircleMyattenBean. A non-empty data list fills the adapter and hides loadingview. A null bean, a
 * missing list or an empty list shows no-data, and a failed request shows the failure state.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.MyattenAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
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
 * The analysts another user follows (personal/heAttention).
 */
public class CircleganzhuActivity extends BasicActivity {

    private LoadingView loadingview;
    private MyattenAdapter mAdapter;

    /**
     * When other_user_id is null, org.json's put with a null value stores nothing, and the request
     * goes out without target_user_id.
     */
    public static void show(Activity activity, String other_user_id) {
        Intent intent = new Intent(activity, CircleganzhuActivity.class);
        intent.putExtra("other_user_id", other_user_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_ganzhu_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("Ta的关注");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new MyattenAdapter(this);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("target_user_id", getIntent().getStringExtra("other_user_id"));
            // Only the first page is requested, and no more pages are loaded.
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.ALERTS_CIRCLE_HEATTENTION).initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                CircleMyattenBean bean = JsonUtility.convertJS2Obj(result, CircleMyattenBean.class);
                // A null bean, a missing data list and an empty list all lead to the no-data
                // branch.
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    mAdapter.setList(bean.getData());
                    loadingview.setVisibility(View.GONE);
                } else {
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
