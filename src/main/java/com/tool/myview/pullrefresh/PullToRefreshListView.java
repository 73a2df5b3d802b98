/*
 * Wraps a ListView in the pull-to-refresh base and forwards the adapter, selection, item-click and
 * scroll-listener setters to it. Pull readiness comes from AbsListViews, which checks whether the
 * list's first or last row is fully in view; the expandable list variant uses the same checks.
 */
package com.tool.myview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView with pull-to-refresh; the list's adapter, selection and listeners are set through it.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context);
        // The framework id android.R.id.list lets code that looks up that id find this list.
        lv.setId(android.R.id.list);
        return lv;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return AbsListViews.atStart(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return AbsListViews.atEnd(getRefreshableView());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setSelection(int position) {
        getRefreshableView().setSelection(position);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        getRefreshableView().setOnScrollListener(listener);
    }

    /** Edge checks of a list. */
    static class AbsListViews {
        static boolean atStart(AbsListView lv) {
            // An empty or not yet laid-out list counts as being at its edge, so a pull can refresh
            // a list with no rows.
            if (lv.getAdapter() == null || lv.getCount() == 0 || lv.getChildCount() == 0) return true;
            View first = lv.getChildAt(0);
            // Top edge: the first row is position 0 and its top is not above the top padding, e.g.
            // top 0 with padding 0 passes, while top -5 means the list has scrolled.
            return lv.getFirstVisiblePosition() == 0 && first.getTop() >= lv.getPaddingTop();
        }

        static boolean atEnd(AbsListView lv) {
            if (lv.getAdapter() == null || lv.getCount() == 0 || lv.getChildCount() == 0) return true;
            View last = lv.getChildAt(lv.getChildCount() - 1);
            // Bottom edge: the last adapter position is visible and its row ends within the height
            // less the bottom padding.
            return lv.getLastVisiblePosition() == lv.getCount() - 1
                    && last.getBottom() <= lv.getHeight() - lv.getPaddingBottom();
        }
    }
}
