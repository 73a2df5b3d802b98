/*
 * A child view that shows the news data it is given through the inherited show method.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The team news rows of the analysis.
 */
public class MagicNewsItems extends TitleTipsView {

    public MagicNewsItems(Context context) {
        super(context);
    }

    public MagicNewsItems(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataForView(Object news, EPInternalPriceBean priceBean) {
        // Passes no title; only the news object reaches show.
        show(null, news);
    }
}
