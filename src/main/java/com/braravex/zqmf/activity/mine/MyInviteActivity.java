/*
 * Fetches the list of friends the logged-in user has invited and fills the list view with it,
 * while a LoadingView shows the loading, no-data or failed state. setupViews wires the title bar's
 * right text and the invite-code button to onClick, builds the adapter and only then calls
 * loadData, so the adapter exists before the request can answer. The two clicks open the invite
 * code page and the reward page.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MyinviteAdapter;
import com.braravex.zqmf.activity.train.bean.MyinviteBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite friends: the friends the user has invited (Invitation/myInvitation), with links to the
 * invite code page and the reward list.
 */
public class MyInviteActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Covers the list until data arrives; loadData and its callbacks switch it between loading,
     * hidden, no data and failed.
     */
    private LoadingView loadingview;
    private MyinviteAdapter mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MyInviteActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_invite_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("邀请好友");
        topview.setRightTextViewText("我的奖励");
        topview.getRightTextView().setOnClickListener(this);
        findViewById(R.id.btn_invite_code).setOnClickListener(this);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new MyinviteAdapter(this);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            // A failure to add user_id is only logged, and the request is still sent with whatever
            // the object holds.
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_MYINVITATION).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The reply may be a JSON object holding the array under "list" or the bare
                    // array itself; nextValue tells which, so both shapes reach the converter as
                    // array text.
                    Object json = new JSONTokener(response).nextValue();
                    String list = json instanceof JSONObject ? ((JSONObject) json).optString("list") : response;
                    List<MyinviteBean.listBean> beans = JsonUtility.convertJS2List(list, MyinviteBean.listBean.class);
                    // A null or empty list shows the no-data state instead of an empty list view,
                    // while a parse exception below shows the failed state.
                    if (beans != null && beans.size() > 0) {
                        // The adapter gets its own copy of the parsed list.
                        mAdapter.setList(new ArrayList<MyinviteBean.listBean>(beans));
                        loadingview.setVisibility(View.GONE);
                    } else {
                        loadingview.showNoData();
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

    @Override
    public void onClick(View v) {
        // Only the invite-code button and the title bar's right text have this listener, so any
        // other id is the reward text.
        if (v.getId() == R.id.btn_invite_code) {
            MyInviteCodeActivity.show(this);
        } else {
            MyInviteRewardActivity.show(this);
        }
    }
}
