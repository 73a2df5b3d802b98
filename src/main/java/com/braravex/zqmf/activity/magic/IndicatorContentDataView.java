package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * A module shown as its lines of text (player status, tactics, odds reading and the like).
 */
public class IndicatorContentDataView extends TitleTipsView {

    public IndicatorContentDataView(Context context) {
        super(context);
    }

    public IndicatorContentDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String name, Object tips) {
        show(name, tips);
    }

    public void setData(int type, String name, Object data, Object match) {
        show(name, data);
    }
}
