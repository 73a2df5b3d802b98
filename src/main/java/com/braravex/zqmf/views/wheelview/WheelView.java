/*
 * Draws a vertical picker from an ArrayWheelAdapter, with the current item in the middle row
 * between two lines and its neighbours above and below shifted by scrollOffset. Touch moves change
 * scrollOffset, and every half row of travel steps currentItem by one, so the index changes while
 * the finger is still down. Releasing or cancelling snaps the offset back to 0 and tells each
 * scrolling listener, which reads the choice through getCurrentItem. Setting an adapter or an item
 * also resets the offset.
 */
package com.braravex.zqmf.views.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braravex.zqmf.views.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: five rows of its adapter's items around the current one, between two
 * lines. Dragging turns it item by item; on release it settles on the item in the middle and
 * tells its scrolling listeners.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private ArrayWheelAdapter adapter;
    private int currentItem;
    /**
     * Pixel shift of the drawn rows from their resting places; it is kept within plus or minus
     * half a row while dragging.
     */
    private float scrollOffset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.LTGRAY);
    }

    public void setViewAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        invalidate();
    }

    public ArrayWheelAdapter getViewAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        // Clamped into range, e.g. index 9 with 5 items gives 4, and -2 gives 0.
        currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        scrollOffset = 0;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private float itemHeight() {
        // Before layout, when the height is 0, this falls back to 2.5 text sizes, the same row
        // height that onMeasure asks for.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : textPaint.getTextSize() * 2.5f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of 2.5 text sizes each, e.g. 16dp text at density 2 is 32 px, giving
        // 80 px rows and 400 px in total.
        int height = (int) (textPaint.getTextSize() * 2.5f * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float center = getHeight() / 2f;
        // The two lines bound the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, center - itemH / 2, getWidth(), center - itemH / 2, linePaint);
        canvas.drawLine(0, center + itemH / 2, getWidth(), center + itemH / 2, linePaint);
        if (adapter == null) {
            return;
        }
        // Draws rows -3 to 3, one beyond each visible edge, so a row sliding in during a drag is
        // already painted; the adapter returns null for indices out of range, and those rows are
        // skipped.
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            CharSequence text = adapter.getItemText(currentItem + i);
            if (text == null) {
                continue;
            }
            float y = center + i * itemH + scrollOffset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline so the text looks vertically
            // centred on y.
            canvas.drawText(text.toString(), getWidth() / 2f, y + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a missing or empty adapter lets the touch go to parent views.
        if (adapter == null || adapter.getItemsCount() == 0) {
            return false;
        }
        float itemH = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger down gives a positive offset, which pulls earlier items into
                // the middle.
                scrollOffset += event.getY() - lastY;
                lastY = event.getY();
                // Example: with 80 px rows, an offset of 50 is past 40, so the wheel steps back
                // one item and leaves 50 - 80 = -30; stepping stops at the first and last items.
                while (scrollOffset > itemH / 2 && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemH;
                }
                while (scrollOffset < -itemH / 2 && currentItem < adapter.getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemH;
                }
                // At either end the loops can't step further, so the offset is capped at half a
                // row to keep the rows from running past the end item.
                scrollOffset = Math.max(-itemH / 2, Math.min(itemH / 2, scrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no settling animation; the rows jump back to rest on the item already
                // chosen during the drag.
                scrollOffset = 0;
                invalidate();
                for (OnWheelScrollListener l : scrollingListeners) {
                    l.onScrollingFinished(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
