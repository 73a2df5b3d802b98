/*
 * Requests one dealer's train for a match and draws it by calling TrainOpenAdapter's getView with
 * the ll_train view already in the layout. The dealer, match and index extras set by show() go
 * straight into the request body. The reply is parsed as a single train object, not a list.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A dealer's train of a match (zqmf/dealerDetial), shown as a train row shows it. "index" is the
 * position of the train in the list it was opened from.
 */
public class TrainActivity extends BasicActivity {

    private LoadingView loadingview;

    /**
     * index is the train's position in the list it was opened from. It is sent as "index".
     */
    public static void show(Activity activity, String dealer_id, String match_id, int index) {
        Intent intent = new Intent(activity, TrainActivity.class);
        intent.putExtra("dealer_id", dealer_id);
        intent.putExtra("match_id", match_id);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.train_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("练卖");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("dealer_id", getIntent().getStringExtra("dealer_id"));
            data.put("match_id", getIntent().getStringExtra("match_id"));
            // Read with a default of 0, so a launch without this extra asks for index 0.
            data.put("index", getIntent().getIntExtra("index", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DEALERDETIAL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The single train is wrapped in a one-element list because setList takes a
                    // list.
                    ArrayList<TrainListBean.traonListBean> train = new ArrayList<TrainListBean.traonListBean>();
                    train.add(new ObjectMapper().readValue(response, TrainListBean.traonListBean.class));
                    TrainOpenAdapter adapter = new TrainOpenAdapter(TrainActivity.this, 0);
                    adapter.setList(train, null);
                    // ll_train is passed as the convert view for item 0. The view this call
                    // returns is not added anywhere.
                    adapter.getView(0, findViewById(R.id.ll_train), null);
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply that does not parse as a train, or an error while binding it, shows
                    // the fail state rather than a blank screen.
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
