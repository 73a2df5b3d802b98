package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Container of an expert's VIP plan offer on the personal page, shown or hidden by the page.
 */
public class ProductVipShoopView extends LinearLayout {

    public ProductVipShoopView(Context context) {
        super(context);
    }

    public ProductVipShoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
