package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1 px line between the items of a vertical or horizontal RecyclerView list.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value draws vertical lines for a
     * horizontal list.
     */
    private final int orientation;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Opaque light grey in ARGB.
        paint.setColor(0xFFE5E5E5);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Stops one before the last child, so no line follows the last item; with zero or one
        // child nothing is drawn.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayoutManager.VERTICAL) {
                // A 1 px tall bar at the child's bottom edge, spanning the width inside the list's
                // left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, paint);
            } else {
                // A 1 px wide bar at the child's right edge, spanning the height inside the top
                // and bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + 1, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
