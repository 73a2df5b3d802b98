/*
 * Inflates the analysis_rank_head_view layout into itself and keeps references to its title and
 * value texts, the filter icons and their containers, the match row and the segment group. Callers
 * set text and visibility through the setters and attach their own listeners through the getters.
 * The view keeps no selection state and registers no listeners of its own.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Head of an analysis section: its title, left and right values, the "same league" and
 * "same home/away" filter checks, and the two-way segment (radio_button1 / radio_button2).
 */
public class AnalysisRankHeadView extends LinearLayout {

    private final TextView tv_title_name, tv_left_value, tv_right_value;
    private final ImageView iv_ss, iv_zk, iv_right_icon;
    private final View ll_ss, ll_zk, ll_match;
    private final RadioGroup segmented2;

    public AnalysisRankHeadView(Context context) {
        this(context, null);
    }

    public AnalysisRankHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inflated children are stacked in a single column.
        setOrientation(VERTICAL);
        // Passing attachToRoot as true adds the layout's views as children of this view, so the
        // findViewById calls below search this view's own tree. Each id must exist in that layout,
        // because the fields are final and are set only here.
        LayoutInflater.from(context).inflate(R.layout.analysis_rank_head_view, this, true);
        tv_title_name = (TextView) findViewById(R.id.tv_title_name);
        tv_left_value = (TextView) findViewById(R.id.tv_left_value);
        tv_right_value = (TextView) findViewById(R.id.tv_right_value);
        iv_ss = (ImageView) findViewById(R.id.iv_ss);
        iv_zk = (ImageView) findViewById(R.id.iv_zk);
        iv_right_icon = (ImageView) findViewById(R.id.iv_right_icon);
        ll_ss = findViewById(R.id.ll_ss);
        ll_zk = findViewById(R.id.ll_zk);
        ll_match = findViewById(R.id.ll_match);
        segmented2 = (RadioGroup) findViewById(R.id.segmented2);
    }

    /**
     * Returns the icon itself so callers can change its image or state, since no checked state is
     * kept here.
     */
    public ImageView getSs() {
        return iv_ss;
    }

    public ImageView getZk() {
        return iv_zk;
    }

    public View getLLSs() {
        return ll_ss;
    }

    public View getLLZk() {
        return ll_zk;
    }

    /**
     * Callers register their own check-change listener on this group, and switching it has no
     * effect inside this view.
     */
    public RadioGroup getSegmented2() {
        return segmented2;
    }

    public void setTitleName(String title) {
        tv_title_name.setText(title);
    }

    public void setLeftValue(String value) {
        tv_left_value.setText(value);
    }

    public void setRightValue(String value) {
        tv_right_value.setText(value);
    }

    /**
     * Accepts View.VISIBLE, INVISIBLE or GONE and applies the value unchanged to the match row.
     */
    public void setMatchVisible(int visibility) {
        ll_match.setVisibility(visibility);
    }

    public void setSegmentVisible(int visibility) {
        segmented2.setVisibility(visibility);
    }

    public void setRightIconVisible(int visibility) {
        iv_right_icon.setVisibility(visibility);
    }
}
