package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Page dots in the style of the home header's star analysts pager.
 */
public class ScrollPoints2 extends ScrollPoints {

    public ScrollPoints2(Context context) {
        super(context);
        init();
    }

    public ScrollPoints2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        dotSizeDp = 5;
    }
}
