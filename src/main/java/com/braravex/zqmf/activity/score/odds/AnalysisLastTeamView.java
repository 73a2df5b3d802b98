/*
 * Stores the team title, a result line and a keyword label, and re-shows them through
 * TitleTipsView after each setter, so the calls may come in any order.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * A team's recent record in the analysis page: wins, draws and losses, and its keywords.
 */
public class AnalysisLastTeamView extends TitleTipsView {

    private String team = "";
    private String result = "";
    private String label = "";

    public AnalysisLastTeamView(Context context) {
        super(context);
    }

    public AnalysisLastTeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHomeResult(String team) {
        this.team = team;
        refresh();
    }

    public void setLastTeamLabel(Object keywords) {
        label = text(keywords);
        refresh();
    }

    public void setResult(String win, String draw, String lose) {
        // For example, "5", "3" and "2" give "5 3 2", and a null argument appears as the text
        // "null".
        result = win + " " + draw + " " + lose;
        refresh();
    }

    private void refresh() {
        // The label goes on its own line only when it is non-empty, and trim removes the leading
        // newline if result is still empty.
        show(team, label.isEmpty() ? result : (result + "\n" + label).trim());
    }
}
