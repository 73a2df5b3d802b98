/*
 * Formats one team's recent matches as one text line each, giving time, league, opponent and
 * score, then shows them under that team's name.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * One team's recent matches; side 1 is the home team, 2 the away team.
 */
public class EventPointListHisChidView extends TitleTipsView {

    public EventPointListHisChidView(Context context) {
        super(context);
    }

    public EventPointListHisChidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int side, List<AnalysisMatch.AnalysisLastChild> list, EPTeamNameBean team) {
        StringBuilder sb = new StringBuilder();
        // A null list gives an empty content string instead of an exception.
        if (list != null) {
            for (AnalysisMatch.AnalysisLastChild child : list) {
                sb.append(child.getTime()).append("  ").append(child.getLeague_name()).append("  ")
                        .append(child.getVs_name()).append("  ").append(child.getScore()).append('\n');
            }
        }
        // The trim drops the newline after the last match. Side 1 picks home and any other value
        // picks away; a null team gives a null title.
        show(team == null ? null : side == 1 ? team.getHome_name() : team.getAway_name(), sb.toString().trim());
    }
}
