/*
 * Shows a count as white text on red and hides when isShow is false or the number is zero or
 * negative. Example: 5 shows "5", 100 shows "99+", and 0 hides the view.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Red count badge: shows the number (99+ above 99) when it is positive and shown, else hides.
 */
public class NumberView extends TextView {

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These run after super applies the XML attributes, so they override any gravity, text
        // colour or background set there.
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
    }

    public void setNumberView(int number, boolean isShow) {
        if (!isShow || number <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setText(number > 99 ? "99+" : String.valueOf(number));
    }
}
