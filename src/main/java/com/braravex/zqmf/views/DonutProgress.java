/*
 * Draws a ring from two percentages. A full base circle is painted first, then the progress arc
 * from twelve o'clock, then the progressCenter arc starting where the progress arc ends, so
 * whatever neither covers shows the base colour.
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
 * Donut of three shares in percent: progress (lose), progressCenter (draw) and the rest (win),
 * each in its own colour.
 */
public class DonutProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int progressCenter;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Both setters clamp to 0..100 and redraw. For example, 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressCenter(int progressCenter) {
        this.progressCenter = Math.max(0, Math.min(100, progressCenter));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        // The ring fits the smaller side, anchored at the top-left, and is inset by half the
        // stroke so the stroke is not clipped. With a 100px square and an 8px stroke, the rect
        // runs from 4 to 96.
        rect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setColor(Color.rgb(0xE8, 0x4C, 0x3D));
        // Starts at -90 degrees, which is twelve o'clock. The later arcs sweep clockwise over this
        // base.
        canvas.drawArc(rect, -90, 360, false, paint);
        float lose = 360f * progress / 100;
        float draw = 360f * progressCenter / 100;
        paint.setColor(Color.rgb(0x2E, 0x86, 0xDE));
        canvas.drawArc(rect, -90, lose, false, paint);
        paint.setColor(Color.rgb(0x27, 0xAE, 0x60));
        // For example, progress 25 and progressCenter 50 give a 90° arc, then a 180° arc from
        // three o'clock, leaving a 90° quarter in the base colour. If the two sum past 100, the
        // second arc overlaps the first.
        canvas.drawArc(rect, -90 + lose, draw, false, paint);
    }
}
