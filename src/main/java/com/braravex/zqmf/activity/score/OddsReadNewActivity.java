/*
 * Started through show, which puts the match and odds type in the intent. onInitParams reads them
 * back before setupViews builds the screen. setupViews posts match_id, ot_type and user_id to
 * ODDS_GETANALYZE and renders the whole reply as text through TitleTipsView.text. The loading view
 * shows one of three end states: the text, no data, or a load failure.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * Users' readings of a match's odds (ODDS_GETANALYZE) for one odds type (0 European, 5 Asian,
 * 4 goals).
 */
public class OddsReadNewActivity extends BasicActivity {

    /**
     * Read from the intent in onInitParams, which must run before setupViews builds the request.
     */
    private String matchId, type;

    /**
     * Puts the four values into the intent and starts the screen.
     */
    public static void show(Activity activity, String matchId, String type, long matchTime, String status) {
        Intent intent = new Intent(activity, OddsReadNewActivity.class);
        intent.putExtra("match_id", matchId);
        intent.putExtra("type", type);
        intent.putExtra("match_time", matchTime);
        intent.putExtra("status", status);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        matchId = getIntent().getStringExtra("match_id");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_odds_read_new);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("赔率解读");
        final LoadingView loadingview = (LoadingView) findViewById(R.id.loadingview);
        final TextView tv_read_list = (TextView) findViewById(R.id.tv_read_list);
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", matchId);
            object.put("ot_type", type);
            // type goes out under the key ot_type.
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading state comes first and stays until the callback picks an end state.
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.ODDS_GETANALYZE).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The reply is parsed with the mapper inherited from the base activity.
                    String text = TitleTipsView.text(mapper.readTree(result));
                    // A reply that renders to no text counts as no data, not as a failure.
                    if (text.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.hiddenLoadingView();
                        tv_read_list.setText(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Only a failed request reaches this state, keeping network errors apart from
                // empty replies.
                loadingview.loadingFail();
            }
        });
    }
}
