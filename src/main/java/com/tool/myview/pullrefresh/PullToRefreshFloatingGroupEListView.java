/*
 * Plugs a FloatingGroupExpandableListView into the pull-to-refresh base and uses the same list
 * edge checks as PullToRefreshListView to decide when a pull may start at the top or at the
 * bottom.
 */
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.views.FloatingGroupExpandableListView;

/**
 * A FloatingGroupExpandableListView with pull-to-refresh.
 */
public class PullToRefreshFloatingGroupEListView extends PullToRefreshBase<FloatingGroupExpandableListView> {

    public PullToRefreshFloatingGroupEListView(Context context) {
        super(context);
    }

    public PullToRefreshFloatingGroupEListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected FloatingGroupExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so the list gets default attributes rather than those written on
        // this wrapper in the layout.
        return new FloatingGroupExpandableListView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return PullToRefreshListView.AbsListViews.atStart(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return PullToRefreshListView.AbsListViews.atEnd(getRefreshableView());
    }
}
