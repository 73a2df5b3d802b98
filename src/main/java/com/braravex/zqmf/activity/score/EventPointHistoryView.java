/*
 * Passes the module name as the title and the history object as the content to the inherited show.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The head-to-head history module.
 */
public class EventPointHistoryView extends TitleTipsView {

    public EventPointHistoryView(Context context) {
        super(context);
    }

    public EventPointHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataForView(String name, Object history, Object basic) {
        show(name, history);
    }
}
