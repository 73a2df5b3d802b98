/*
 * Lets a caller switch a LinearLayoutManager's scrolling off, for example for a list inside
 * another scrolling container; both directions then report that they cannot scroll.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off, for lists that sit inside another
 * scrolling container.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private boolean mScrollEnabled = true;

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Still follows the orientation: with scrolling on, a vertical manager reports only
        // vertical scrolling.
        return mScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return mScrollEnabled && super.canScrollHorizontally();
    }
}
