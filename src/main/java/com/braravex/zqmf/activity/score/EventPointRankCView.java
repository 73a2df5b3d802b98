/*
 * Hands the whole odds-change bean to the inherited show as content, with no title; this view
 * formats nothing itself.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPOddChangeBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The odds-change lines of the statistics module.
 */
public class EventPointRankCView extends TitleTipsView {

    public EventPointRankCView(Context context) {
        super(context);
    }

    public EventPointRankCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(EPOddChangeBean bean) {
        show(null, bean);
    }
}
