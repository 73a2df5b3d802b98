/*
 * Hands the whole technical-comparison bean to the inherited show as content, with no title;
 * formatting is left to TitleTipsView.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPTechCompareBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The technical comparison of the two teams.
 */
public class EventPointPercentsView extends TitleTipsView {

    public EventPointPercentsView(Context context) {
        super(context);
    }

    public EventPointPercentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(EPTechCompareBean bean) {
        show(null, bean);
    }
}
