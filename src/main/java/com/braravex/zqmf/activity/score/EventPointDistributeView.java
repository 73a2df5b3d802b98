/*
 * Forwards one goal-time row, unchanged, to the inherited show with no title; the view does no
 * formatting of its own.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPTechMinBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * One row of the goal-time distribution.
 */
public class EventPointDistributeView extends TitleTipsView {

    public EventPointDistributeView(Context context) {
        super(context);
    }

    public EventPointDistributeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(EPTechMinBean.TechMinData data) {
        show(null, data);
    }
}
