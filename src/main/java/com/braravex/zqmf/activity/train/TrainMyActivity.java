/*
 * Loads page 1 of trains from url() and shows them through TrainOpenAdapter in a ListView.
 * Subclasses change the title, the url and the target user by overriding title(), url() and
 * targetUserId(), which setupViews and loadData read. The request carries the logged-in user id as
 * well as the target user id.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.adapter.TrainOpenAdapter;
import com.braravex.zqmf.activity.score.bean.TrainListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own trains (zqmf/myTrain), one row per train.
 */
public class TrainMyActivity extends BasicActivity {

    private LoadingView loadingview;
    /**
     * One list for the activity's whole life, refilled in place on each successful load.
     */
    private ArrayList<TrainListBean.traonListBean> trains = new ArrayList<TrainListBean.traonListBean>();
    private TrainOpenAdapter mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, TrainMyActivity.class));
    }

    /**
     * Hook for subclasses, read once in setupViews to set the top bar title.
     */
    protected String title() {
        return "我的练卖";
    }

    protected String url() {
        return AppIntefaceUrlConfig.TRAIN_TRAIN;
    }

    /**
     * Defaults to the logged-in user, so here user_id and target_user_id carry the same value.
     */
    protected String targetUserId() {
        return PersonSharePreference.getUserLogInId();
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.train_list_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title());
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new TrainOpenAdapter(this, 0);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("target_user_id", targetUserId());
            // Only page 1 is requested.
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, url()).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The reply must be a bare JSON array of trains. Any other shape throws and
                    // reaches the fail state below.
                    List<TrainListBean.traonListBean> list = new ObjectMapper().readValue(response,
                            new TypeReference<ArrayList<TrainListBean.traonListBean>>() {
                            });
                    // Cleared only after the parse succeeds, so a bad reply keeps the earlier
                    // rows.
                    trains.clear();
                    trains.addAll(list);
                    mAdapter.setList(trains, null);
                    // An empty array shows no data, and the adapter still receives the empty list.
                    if (trains.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors and request errors end in the same fail state.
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
