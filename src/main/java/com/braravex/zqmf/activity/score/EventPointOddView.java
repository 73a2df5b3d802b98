/*
 * Passes the module name as the title and the odds-change object as the content to the inherited
 * show.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The odds-change module.
 */
public class EventPointOddView extends TitleTipsView {

    public EventPointOddView(Context context) {
        super(context);
    }

    public EventPointOddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String name, Object oddChange, Object basic, Object match) {
        show(name, oddChange);
    }
}
