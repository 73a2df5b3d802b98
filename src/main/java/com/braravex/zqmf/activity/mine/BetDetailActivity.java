/*
 * show packs the record id, play type and source into the Intent, and onInitParams reads them back
 * into fields. setupViews needs play_type to build BetDetailAdapter, then requests the record. The
 * reply is parsed as a list of BetDetail and handed to the adapter whole.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.BetDetailAdapter;
import com.braravex.zqmf.bean.BetDetail;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

import java.util.List;

/**
 * One bet record's options and results (Bet/betDetail), opened from a win-message push.
 */
public class BetDetailActivity extends BasicActivity {

    private String id;
    private int play_type;
    private String from;
    private LoadingView loadingview;
    private BetDetailAdapter mAdapter;

    public static void show(Activity activity, String id, int play_type, String from) {
        Intent intent = new Intent(activity, BetDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("play_type", play_type);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        id = getIntent().getStringExtra("id");
        // A missing extra defaults to 0, and that value reaches the adapter unchanged.
        play_type = getIntent().getIntExtra("play_type", 0);
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bet_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("投注详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // The play type is fixed when the adapter is built, so this screen shows one play type for
        // its whole life.
        mAdapter = new BetDetailAdapter(this, play_type);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("id", id);
            // from is forwarded as received. If the caller passed null, JSONObject.put with a null
            // value removes the key, so the request then has no from field.
            data.put("from", from);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.BET_RECORDS_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                List<BetDetail> list = JsonUtility.convertJS2List(response, BetDetail.class);
                // A null result and an empty result both end in the no-data state; this callback
                // never shows loadingFail, which is left to the fail callback.
                if (list != null && list.size() > 0) {
                    mAdapter.setData(list);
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
