/*
 * Builds one text line per recent match from its time, league, opponent and score, and picks the
 * home or away name as the title. It re-shows the team, rows and tips after each setter.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * One team's recent matches in the analysis page (side 1 home, 2 away), with their tip line.
 */
public class AnalysisRecentView extends TitleTipsView {

    private String team = "";
    private String rows = "";
    private String tips = "";

    public AnalysisRecentView(Context context) {
        super(context);
    }

    public AnalysisRecentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHomeAway(String homeName, String awayName, int side) {
        // Any side other than 1 picks the away name.
        team = side == 1 ? homeName : awayName;
        refresh();
    }

    public void setList(List<AnalysisMatch.AnalysisLastChild> list) {
        StringBuilder sb = new StringBuilder();
        // A null list leaves the rows empty instead of failing.
        if (list != null) {
            for (AnalysisMatch.AnalysisLastChild c : list) {
                sb.append(c.getTime()).append("  ").append(c.getLeague_name()).append("  ")
                        .append(c.getVs_name()).append("  ").append(c.getScore()).append('\n');
            }
        }
        // trim removes the final newline after the last row.
        rows = sb.toString().trim();
        refresh();
    }

    public void setTips(Object tips) {
        this.tips = text(tips);
        refresh();
    }

    private void refresh() {
        // Tips go on a new line after the rows, and no trim is applied to the joined text.
        show(team, tips.isEmpty() ? rows : rows + "\n" + tips);
    }
}
