package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Page dots in the style of the home header's banner pager.
 */
public class ScrollPoints1 extends ScrollPoints {

    public ScrollPoints1(Context context) {
        super(context);
        init();
    }

    public ScrollPoints1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        selectedColor = Color.WHITE;
        normalColor = Color.argb(0x80, 0xFF, 0xFF, 0xFF);
    }
}
