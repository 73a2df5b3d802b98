/*
 * Draws an arc that shrinks from a full circle to nothing as time passes after setDuration. A
 * runnable posted on the view redraws about every 50 ms. Once the duration has elapsed, it stops,
 * redraws the ring as empty and calls the listener once. stop and detaching from the window both
 * cancel the pending runnable, so the listener is not called after either.
 */
package com.tool.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that empties over a set time (a skip or close button's countdown) and then tells its
 * listener.
 */
public class CountDownProgressBar extends View {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long startTime;
    private int duration;
    private boolean running;
    private OnFinishListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Start and now both come from uptimeMillis, so both are measured on the same clock.
            if (SystemClock.uptimeMillis() - startTime >= duration) {
                running = false;
                invalidate();
                if (listener != null) listener.onFinish();
                return;
            }
            invalidate();
            postDelayed(this, 50);
        }
    };

    public CountDownProgressBar(Context context) {
        this(context, null);
    }

    public CountDownProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E8541E"));
    }

    /** Starts the countdown of durationMs milliseconds. */
    public void setDuration(int durationMs, OnFinishListener listener) {
        // The duration is at least 1 ms, so the division in onDraw never divides by zero; e.g. 0
        // or -5 becomes 1.
        this.duration = Math.max(1, durationMs);
        this.listener = listener;
        startTime = SystemClock.uptimeMillis();
        running = true;
        // Removing any pending tick first keeps a restart from running two tick chains at once.
        removeCallbacks(tick);
        post(tick);
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a twelfth of the width but at least 2 px, and the oval is inset by half
        // the stroke so the ring stays inside the view.
        float stroke = Math.max(2f, getWidth() / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float left = 1f;
        if (duration > 0) {
            // When not running, elapsed counts as the whole duration, so a finished or stopped
            // ring draws as empty. With duration 0 (before setDuration) the ring stays full.
            // Example: 3000 ms with 750 ms elapsed leaves 0.75, a 270 degree arc starting from the
            // top (-90).
            long elapsed = running ? SystemClock.uptimeMillis() - startTime : duration;
            left = Math.max(0f, 1f - (float) elapsed / duration);
        }
        canvas.drawArc(oval, -90, 360 * left, false, paint);
    }
}
