/*
 * After each layout, collects every descendant tagged "sticky". After normal drawing, it finds the
 * sticky view that has reached the scroll position and draws it again at the visible top edge,
 * clipped to its own size. When the next sticky view comes within that view's height of the top,
 * the copy moves up by the overlap, so the next view seems to push it out.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll view that keeps its children tagged "sticky" on top: once such a child scrolls past
 * the top edge, it stays drawn there until the next sticky child pushes it away.
 */
public class StickyScrollView extends ScrollView {

    public static final String STICKY_TAG = "sticky";
    private final List<View> stickyViews = new ArrayList<View>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The list is rebuilt on every layout so it follows changes in the hierarchy or the tags.
        stickyViews.clear();
        if (getChildCount() > 0) {
            collect(getChildAt(0));
        }
    }

    private void collect(View view) {
        // A tagged view is taken as a whole, and sticky views nested inside it are not collected.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * Adds up getTop along the parent chain until it reaches this scroll view, which gives the
     * view's offset within the scrolled content. Translations are not included.
     */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View current = null;
        int nextTop = Integer.MAX_VALUE;
        for (View view : stickyViews) {
            int top = topInContent(view);
            // Of all collected views whose top has passed the scroll position, the last one in
            // collection order becomes current. Those still below that position only set the
            // nearest next top.
            if (top <= getScrollY()) {
                current = view;
            } else {
                nextTop = Math.min(nextTop, top);
            }
        }
        if (current == null) {
            return;
        }
        // Example: scrollY 500, current height 40 and next sticky top 520 give 520−500−40 = −20,
        // so the copy is drawn 20 px up. With the next top at 600 the result would be 60, clamped
        // to 0.
        int offset = Math.min(0, nextTop - getScrollY() - current.getHeight());
        canvas.save();
        // The canvas is in content coordinates, so adding getScrollY puts the copy at the visible
        // top.
        canvas.translate(getPaddingLeft() + current.getLeft(), getScrollY() + offset);
        canvas.clipRect(0, 0, current.getWidth(), current.getHeight());
        current.draw(canvas);
        canvas.restore();
    }
}
