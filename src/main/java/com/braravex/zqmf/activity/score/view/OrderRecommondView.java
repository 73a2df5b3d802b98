/*
 * Shows the order recommendation module through TitleTipsView. setData passes only the title and
 * the orders on to show(), and show() hides the whole view when the orders yield no text.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.bean.MatchBaseAllBean;

/**
 * The order recommendation (prediction) module.
 */
public class OrderRecommondView extends TitleTipsView {

    public OrderRecommondView(Context context) {
        super(context);
    }

    public OrderRecommondView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Activity activity, String name, Object orders, MatchBaseAllBean match) {
        show(name, orders);
    }
}
