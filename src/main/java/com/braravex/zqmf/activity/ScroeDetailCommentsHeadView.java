/*
 * The constructor inflates the header into this layout and at once starts the match request. The
 * texts and is_focus are filled only when the reply arrives, so until then they stay empty and 0.
 * They also stay that way if the request fails, because fail does nothing. The reply count is set
 * separately through setReplyCount.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONObject;

/**
 * Header of the match comment list: the match (league, teams, score) from
 * score/match_base_detail, whether the user follows it (is_focus), and the comment count.
 */
public class ScroeDetailCommentsHeadView extends LinearLayout {

    /**
     * Follow state taken from the reply; it stays 0 until the reply is parsed, and also when the
     * request fails.
     */
    public int is_focus;
    private TextView tvLeague, tvHome, tvScore, tvAway, tvReplyCount;

    public ScroeDetailCommentsHeadView(Activity activity, String matchId) {
        super(activity);
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.scroe_detail_comments_head, this, true);
        tvLeague = (TextView) findViewById(R.id.tv_head_league);
        tvHome = (TextView) findViewById(R.id.tv_head_home);
        tvScore = (TextView) findViewById(R.id.tv_head_score);
        tvAway = (TextView) findViewById(R.id.tv_head_away);
        tvReplyCount = (TextView) findViewById(R.id.tv_head_reply_count);
        getMatchTask(activity, matchId);
    }

    public void setReplyCount(int count) {
        tvReplyCount.setText(String.valueOf(count));
    }

    private void getMatchTask(Activity activity, String matchId) {
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", matchId);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(activity, AppIntefaceUrlConfig.SCORE_DETAIL_URL).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Unknown fields in the reply are ignored, so extra server fields do not break
                    // parsing.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    // A reply without data gives a null bean. The next line then throws, the catch
                    // logs it, and the header stays blank.
                    MatchBaseBean bean = mapper.readValue(result, MatchBaseAllBean.class).getData();
                    is_focus = bean.getIs_focus();
                    tvLeague.setText(bean.getLeague_name());
                    tvHome.setText(bean.getHome_name());
                    tvScore.setText(bean.getScore());
                    tvAway.setText(bean.getAway_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });
    }
}
