/*
 * setData passes the name, and the divergence object as content, to the inherited
 * TitleTipsView.show; the constructors only forward to the parent.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The live odds divergence module.
 */
public class EventPointOddDivergentView extends TitleTipsView {

    public EventPointOddDivergentView(Context context) {
        super(context);
    }

    public EventPointOddDivergentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String name, Object divergent, Object basic, Object match) {
        show(name, divergent);
    }
}
