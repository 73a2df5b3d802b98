/*
 * Draws a gauge: a grey 270-degree track with a coloured arc over it whose sweep is the given
 * percentage of the track, the percentage text in the middle and the caption near the bottom. The
 * setters store a value and invalidate, and onDraw works out every size from the smaller side of
 * the view.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Open arc gauge (270 degrees) of a percentage: the done part in colour over a grey track, the
 * percentage in the middle and a caption under it.
 */
public class ArcProgress extends View {

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private String bottomText = "";

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 is drawn as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText == null ? "" : bottomText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = arcPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // Inset by the stroke width so the stroke is not cut off at the edges; when the view is
        // not square, the gauge fills its top-left square.
        rect.set(stroke, stroke, size - stroke, size - stroke);
        arcPaint.setColor(Color.LTGRAY);
        // Starts at 135 degrees, at the lower left, and runs clockwise to 45 degrees, which leaves
        // the gap at the bottom.
        canvas.drawArc(rect, 135, 270, false, arcPaint);
        arcPaint.setColor(Color.rgb(0xF5, 0x6C, 0x2D));
        // A progress of 40 sweeps 270 * 40 / 100 = 108 degrees.
        canvas.drawArc(rect, 135, 270f * progress / 100, false, arcPaint);
        textPaint.setTextSize(size / 5);
        // The baseline is lowered by a third of the text size so the digits sit near the middle.
        canvas.drawText(progress + "%", size / 2, size / 2 + textPaint.getTextSize() / 3, textPaint);
        textPaint.setTextSize(size / 8);
        canvas.drawText(bottomText, size / 2, size - stroke, textPaint);
    }
}
