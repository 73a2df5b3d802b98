/*
 * Stacks an AnalysisRankHeadView above a TitleTipsView body and renders the body from a label line
 * plus one part of a score or odds object. The label, rate and team setters only store values, and
 * nothing is drawn until setValue runs, so they must be called before it. setValue picks the form
 * or total part by type and shows it under the two team names.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * A ranking or odds-trend section of the analysis page: its head and the two teams' figures,
 * overall (type 1) or recent form (type 2), under the column labels set here.
 */
public class AnalysisRankView extends LinearLayout {

    private final AnalysisRankHeadView headView;
    private final TitleTipsView body;
    /**
     * These are the default column labels, which setY, setZ, setS and setRate replace before the
     * next setValue.
     */
    private String y = "胜", z = "平", s = "负", rate = "", teams = "";
    private boolean lostVisible = true;

    public AnalysisRankView(Context context) {
        this(context, null);
    }

    public AnalysisRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headView = new AnalysisRankHeadView(context);
        body = new TitleTipsView(context);
        addView(headView);
        addView(body);
    }

    public AnalysisRankHeadView getHeadView() {
        return headView;
    }

    public void setTitleName(String title) {
        headView.setTitleName(title);
    }

    public void setHomeAway(String homeName, String awayName) {
        teams = homeName + " VS " + awayName;
    }

    public void setY(String y) {
        this.y = y;
    }

    public void setZ(String z) {
        this.z = z;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setLostVisible(int visibility) {
        lostVisible = visibility == VISIBLE;
    }

    public void setValue(Object data, int type) {
        Object part = data;
        if (data instanceof AnalysisMatch.AnalysisScore) {
            AnalysisMatch.AnalysisScore score = (AnalysisMatch.AnalysisScore) data;
            // Type 2 takes the form part, and any other type, not only 1, takes the total. Objects
            // of other classes are shown as they are.
            part = type == 2 ? score.getForm() : score.getTotal();
        } else if (data instanceof AnalysisMatch.AnalysisOdds) {
            AnalysisMatch.AnalysisOdds odds = (AnalysisMatch.AnalysisOdds) data;
            part = type == 2 ? odds.getForm() : odds.getTotal();
        }
        // With the default labels, lost visible and rate "R", the line is "胜 平 负 R". Hiding lost
        // gives "胜 平 R", and an empty rate adds nothing.
        String labels = y + " " + z + (lostVisible ? " " + s : "") + (rate.isEmpty() ? "" : " " + rate);
        body.show(teams, labels + "\n" + TitleTipsView.text(part));
    }

    /**
     * Renders into the given view instead of this one, using that view's labels and team names.
     */
    public void setValue(Object data, int type, AnalysisRankView view) {
        view.setValue(data, type);
    }
}
