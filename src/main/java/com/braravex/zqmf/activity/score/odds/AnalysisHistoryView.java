/*
 * Keeps the head-to-head rows, the tip text and the team title as strings, and rebuilds the
 * display from all three after every setter. The setters may therefore be called in any order.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * The head-to-head matches of the two teams in the analysis page, with their tip line.
 */
public class AnalysisHistoryView extends TitleTipsView {

    private String rows = "";
    private String tips = "";
    private String teams = "";
    private boolean listVisible = true;

    public AnalysisHistoryView(Context context) {
        super(context);
    }

    public AnalysisHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<AnalysisMatch.AnalysisHistoryMatchChild> list, String homeName, String awayName) {
        // For example, homeName "A" and awayName "B" give the title "A VS B".
        teams = homeName + " VS " + awayName;
        rows = text(list);
        refresh();
    }

    public void setHistoryListVisible(int visibility) {
        // Any value other than VISIBLE, including INVISIBLE, hides the rows.
        listVisible = visibility == VISIBLE;
        refresh();
    }

    public void setTips(Object tips) {
        this.tips = text(tips);
        refresh();
    }

    private void refresh() {
        String body = listVisible ? rows : "";
        // With no tips the body is shown as it is. Otherwise the tips go on a new line, and trim
        // removes the leading newline left when the rows are hidden or empty.
        show(teams, tips.isEmpty() ? body : (body + "\n" + tips).trim());
    }
}
