/*
 * Shows one team from values passed in the intent and fetches its details for a season. show packs
 * the team id, name, badge url and season id, and onInitParams unpacks them before setupViews uses
 * them. The name and badge appear at once from the intent. Only the detail text waits for a
 * TEAM_DETAIL request keyed by team and season, whose reply tree TitleTipsView.text turns into the
 * text shown.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * A team's page from the match detail: its badge and name, and its details for the season
 * (TEAM_DETAIL).
 */
public class ScoreTeamDetailsActivity extends BasicActivity {

    /**
     * Each of these is null if the screen is started without show.
     */
    private String team_id, team_name, team_img, season_id;

    public static void show(Activity activity, String team_id, String team_name, String team_img, String season_id) {
        Intent intent = new Intent(activity, ScoreTeamDetailsActivity.class);
        intent.putExtra("team_id", team_id);
        intent.putExtra("team_name", team_name);
        intent.putExtra("team_img", team_img);
        intent.putExtra("season_id", season_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle state) {
        team_id = getIntent().getStringExtra("team_id");
        team_name = getIntent().getStringExtra("team_name");
        team_img = getIntent().getStringExtra("team_img");
        season_id = getIntent().getStringExtra("season_id");
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_score_team_details);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(team_name);
        ((TextView) findViewById(R.id.tv_team_name)).setText(team_name);
        // home_team_ico is the default image for any team, home or away.
        GlideImageUtil.getInstance().glideLoadImage(this, team_img, (ImageView) findViewById(R.id.iv_team_img), R.drawable.home_team_ico);
        final LoadingView loadingview = (LoadingView) findViewById(R.id.loadingview);
        final TextView tv_team_detail = (TextView) findViewById(R.id.tv_team_detail);
        JSONObject object = new JSONObject();
        try {
            object.put("team_id", team_id);
            object.put("season_id", season_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.TEAM_DETAIL).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The whole reply is parsed as a tree. A malformed body, or an error while
                    // building the text, goes to the catch and shows no data.
                    tv_team_detail.setText(TitleTipsView.text(mapper.readTree(result)));
                    // The loading view is hidden only after the text has been set.
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the name and badge from the intent stay visible behind the failed
                // state.
                loadingview.loadingFail();
            }
        });
    }
}
