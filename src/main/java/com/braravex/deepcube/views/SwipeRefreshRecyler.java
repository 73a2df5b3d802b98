/*
 * Wraps a RecyclerView, created in code with a vertical linear layout, in a SwipeRefreshLayout and
 * turns both gestures into calls on one listener. A pull-down refresh calls onPullDown. A downward
 * scroll that reaches the end of the list calls onLoadMore, unless a refresh is showing.
 */
package com.braravex.deepcube.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Pull-to-refresh RecyclerView: pulling down asks for a refresh, scrolling to the end asks for
 * the next page.
 */
public class SwipeRefreshRecyler extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private OnRefreshOrLoadMoreListener mListener;

    public SwipeRefreshRecyler(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyler(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListener != null) {
                    mListener.onPullDown();
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom; nothing here tracks a pending
                // load, so each onScrolled call that meets these checks triggers another
                // onLoadMore.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !isRefreshing() && mListener != null) {
                    mListener.onLoadMore();
                }
            }
        });
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnRefreshOrLoadMoreListener(OnRefreshOrLoadMoreListener listener) {
        mListener = listener;
    }

    public interface OnRefreshOrLoadMoreListener {
        void onPullDown();

        void onLoadMore();
    }
}
