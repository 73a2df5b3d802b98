/*
 * Draws one bar directly on its canvas. setDataValue stores max, value, text and label and then
 * redraws, and setLineColor sets the bar and text colours from resources. onDraw scales the bar to
 * the height left between one text line reserved at the top and one at the bottom.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Vertical bar whose height is value out of max, with its text above and its label below.
 */
public class MyDynamicHightView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max, value;
    private String text = "", label = "";

    public MyDynamicHightView(Context context) {
        this(context, null);
    }

    public MyDynamicHightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The text size is 11 times the density, so it comes to 22 px at density 2.
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().density);
    }

    public void setLineColor(int barColorRes, int textColorRes) {
        barPaint.setColor(ContextCompat.getColor(getContext(), barColorRes));
        textPaint.setColor(ContextCompat.getColor(getContext(), textColorRes));
        invalidate();
    }

    public void setDataValue(int max, int value, String text, String label) {
        this.max = max;
        this.value = value;
        this.text = text == null ? "" : text;
        this.label = label == null ? "" : label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // lineH reserves one line, 1.4 times the text size, above the tallest bar for its text and
        // one line below for the label.
        float lineH = textPaint.getTextSize() * 1.4f;
        float top = lineH;
        float bottom = getHeight() - lineH;
        // value is capped at max, and a max of zero or less gives no bar. Example: height 200 with
        // lineH 20 leaves a span of 160; max 10 and value 4 then give barH 64, so the bar spans
        // 116 to 180. A value of 15 fills all 160.
        float barH = max <= 0 ? 0 : (bottom - top) * Math.min(value, max) / max;
        float cx = getWidth() / 2f;
        // The bar is half the view's width and centred on it.
        float half = getWidth() / 4f;
        canvas.drawRect(cx - half, bottom - barH, cx + half, bottom, barPaint);
        // Both baselines sit 0.3 of a line above the bar top or the view bottom, which leaves a
        // small gap.
        canvas.drawText(text, cx, bottom - barH - lineH * 0.3f, textPaint);
        canvas.drawText(label, cx, getHeight() - lineH * 0.3f, textPaint);
    }
}
