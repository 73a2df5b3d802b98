/*
 * initPoints adds count square child views, each dotSizeDp in pixels and with half a dot of margin
 * on both sides. changeSelectedPoint then paints each one as an oval: selectedColor at the given
 * position and normalColor elsewhere. Subclasses set the protected colour and size fields in their
 * constructors, before any initPoints call reads them.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of page dots under a pager: one dot per page, the current page's dot highlighted.
 */
public class ScrollPoints extends LinearLayout {

    protected int selectedColor = Color.rgb(0xF5, 0xA6, 0x23);
    protected int normalColor = Color.LTGRAY;
    protected int dotSizeDp = 6;

    public ScrollPoints(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public ScrollPoints(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void initPoints(Context context, int count, int selected) {
        removeAllViews();
        // Example: 6 dp at density 3 gives 18 px dots with 9 px margins on the left and right.
        int size = (int) (dotSizeDp * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        // A position outside 0 to count−1 leaves every dot in the normal colour.
        changeSelectedPoint(selected);
    }

    public void changeSelectedPoint(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new drawable is made for each dot so that no two dots share one drawable's colour.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? selectedColor : normalColor);
            getChildAt(i).setBackgroundDrawable(d);
        }
    }
}
