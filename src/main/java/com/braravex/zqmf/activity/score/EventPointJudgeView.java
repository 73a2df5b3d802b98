/*
 * Shows the module name as the title and the referee object as the content through the inherited
 * show.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The referee module.
 */
public class EventPointJudgeView extends TitleTipsView {

    public EventPointJudgeView(Context context) {
        super(context);
    }

    public EventPointJudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String name, Object judge) {
        show(name, judge);
    }
}
