package com.braravex.zqmf.activity.bigdatanew.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.bigdatanew.bean.DataTeamsLvBean;

/**
 * One bar of the team ranking chart: the value above a bar whose height is the value times the
 * pixels per unit.
 */
public class BigDataTeamAnalysisLayout extends LinearLayout {

    public BigDataTeamAnalysisLayout(Context context) {
        super(context);
    }

    public BigDataTeamAnalysisLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int heightS, DataTeamsLvBean bean) {
        ((TextView) findViewById(R.id.tv_team_lv)).setText(String.valueOf(bean.getLv()));
        View bar = findViewById(R.id.view_team_bar);
        bar.getLayoutParams().height = (int) (heightS * bean.getLv());
        bar.requestLayout();
    }
}
