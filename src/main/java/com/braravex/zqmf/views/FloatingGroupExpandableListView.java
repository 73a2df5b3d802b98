/*
 * Paints a copy of the current group's header over the top of the list after the normal drawing.
 * It is only drawn, not added as a child, so it takes no touches. The header view comes from the
 * adapter given to setAdapter, is reused between frames, and is moved up by the next visible
 * header as that header reaches it.
 */
package com.braravex.zqmf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Expandable list whose current group header stays drawn at the top while its children scroll
 * under it; the next header pushes it up.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {

    private WrapperExpandableListAdapter mAdapter;
    private View mFloatingGroupView;

    public FloatingGroupExpandableListView(Context context) {
        super(context);
    }

    public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(WrapperExpandableListAdapter adapter) {
        mAdapter = adapter;
        // The cached header was built by the previous adapter, so it is dropped and rebuilt on the
        // next draw.
        mFloatingGroupView = null;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || getChildCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        long packed = getExpandableListPosition(first);
        int group = getPackedPositionGroup(packed);
        // Nothing floats when the position maps to no valid group, or when the top row is itself a
        // group header that is still fully on screen (top >= 0).
        if (group < 0 || group >= mAdapter.getGroupCount()
                || (getPackedPositionType(packed) == PACKED_POSITION_TYPE_GROUP && getChildAt(0).getTop() >= 0)) {
            return;
        }
        // Passing the cached view as the convertView lets the adapter reuse it. Measuring to the
        // list width minus its padding and an unbounded height gives the header its natural
        // height.
        mFloatingGroupView = mAdapter.getGroupView(group, isGroupExpanded(group), mFloatingGroupView, this);
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        mFloatingGroupView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mFloatingGroupView.getMeasuredHeight();
        mFloatingGroupView.layout(0, 0, mFloatingGroupView.getMeasuredWidth(), height);
        int offset = 0;
        // Looks for the first group header below the top row. If its top is above the floating
        // header's bottom, the header is pushed up by the overlap: with height 40 and next top 25,
        // the offset is -15.
        for (int i = 1; i < getChildCount(); i++) {
            long next = getExpandableListPosition(first + i);
            if (getPackedPositionType(next) == PACKED_POSITION_TYPE_GROUP) {
                int top = getChildAt(i).getTop();
                if (top < height) {
                    offset = top - height;
                }
                break;
            }
        }
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mFloatingGroupView.draw(canvas);
        canvas.restore();
    }
}
