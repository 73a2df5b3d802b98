/*
 * Fills a three-text bar from a MatchBaseBean: the home team, the match status and the away team.
 * Each team name gets a rank prefix when a rank is present. A null bean hides the whole bar, and
 * any later non-null bean makes it visible again, so one view can be reused across matches.
 */
package com.braravex.zqmf.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchBaseBean;

/**
 * Team bar of a match: each team's name with its league rank, and the match state between them.
 */
public class MatchTeamStatusView extends LinearLayout {

    private TextView tvHome, tvStatus, tvAway;

    public MatchTeamStatusView(Context context) {
        this(context, null);
    }

    public MatchTeamStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.match_team_status_view, this, true);
        tvHome = (TextView) findViewById(R.id.tv_team_home);
        tvStatus = (TextView) findViewById(R.id.tv_team_status);
        tvAway = (TextView) findViewById(R.id.tv_team_away);
    }

    public void setDataForView(Activity activity, MatchBaseBean bean) {
        if (bean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        tvHome.setText(withRank(bean.getHome_name(), bean.getHome_team_rank()));
        tvAway.setText(withRank(bean.getAway_name(), bean.getAway_team_rank()));
        tvStatus.setText(bean.getStatus_txt());
    }

    /**
     * A null name becomes empty, and a null or empty rank leaves the name bare. Example: name
     * "Arsenal" with rank "3" gives "[3] Arsenal"; the same name with rank "" gives "Arsenal".
     */
    private static String withRank(String name, String rank) {
        String n = name == null ? "" : name;
        return rank == null || rank.length() == 0 ? n : "[" + rank + "] " + n;
    }
}
