/*
 * Each setDataForView call rebuilds a row of five equal-width TextViews, one per count. Each shows
 * the number followed by its label string. LABELS and COLORS run parallel to the argument order,
 * so index i of counts, labels and colours all refer to the same result kind.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Record of the last five periods: the counts of wins, half wins, pushes, losses and half
 * losses, each in its own colour.
 */
public class ProductVipRecently5View extends LinearLayout {

    /**
     * This order has to match the counts array in setDataForView: win, half win, push, loss, half
     * loss.
     */
    private static final int[] LABELS = {R.string.vip_record_win, R.string.vip_record_win_half,
            R.string.vip_record_zou, R.string.vip_record_lose, R.string.vip_record_lose_half};
    private static final int[] COLORS = {Color.rgb(0xE8, 0x4C, 0x3D), Color.rgb(0xF3, 0x9C, 0x12),
            Color.GRAY, Color.rgb(0x27, 0xAE, 0x60), Color.rgb(0x2E, 0x86, 0xDE)};

    public ProductVipRecently5View(Context context) {
        this(context, null);
    }

    public ProductVipRecently5View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataForView(int win, int winHalf, int zou, int lose, int loseHalf) {
        // Old children are removed so that a repeated call does not add a second set.
        removeAllViews();
        int[] counts = {win, winHalf, zou, lose, loseHalf};
        for (int i = 0; i < counts.length; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLORS[i]);
            tv.setText(counts[i] + getResources().getString(LABELS[i]));
            // A width of 0 with weight 1 splits the row into five equal shares.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
