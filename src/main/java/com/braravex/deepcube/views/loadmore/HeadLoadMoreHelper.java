/*
 * Puts a loading row at the head of a RecyclerView and asks for older items when the user scrolls
 * up to it. The constructor wraps the caller's adapter in HeadAdapter and installs it, shifting
 * every inner position by one. A load starts on an upward scroll when scrolling load is on, more
 * items are available and no load is running. It sets mLoading, shows the row's progress and calls
 * onLoadMore. The caller then reports back with stopLoadMore and setHasMore, and each rebinds the
 * head row.
 */
package com.braravex.deepcube.views.loadmore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Adds a loading row at the head of a RecyclerView and asks its listener for older items when the
 * list is scrolled up to that row.
 */
public class HeadLoadMoreHelper {
    private final RecyclerView mRecyclerView;
    private final HeadAdapter mAdapter;
    private final OnLoadMoreListener mListener;
    private final boolean mEnableScrollLoad;
    /**
     * Starts false, so nothing loads until the caller calls setHasMore(true).
     */
    private boolean mHasMore;
    /**
     * Blocks a second request until stopLoadMore clears it.
     */
    private boolean mLoading;

    /**
     * @param enableScrollLoad true to ask for more when the list is scrolled up to its head
     */
    public HeadLoadMoreHelper(RecyclerView recyclerView, RecyclerView.Adapter adapter, OnLoadMoreListener listener, boolean enableScrollLoad) {
        mRecyclerView = recyclerView;
        mListener = listener;
        mEnableScrollLoad = enableScrollLoad;
        mAdapter = new HeadAdapter(adapter);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only upward scrolls, toward the head, can start a load.
                if (dy < 0) {
                    checkLoadMore();
                }
            }
        });
    }

    private void checkLoadMore() {
        if (!mEnableScrollLoad || !mHasMore || mLoading || mListener == null) {
            return;
        }
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        // Works only with a LinearLayoutManager; position 0 is the head row, so this means the row
        // is at least partly on screen.
        if (lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).findFirstVisibleItemPosition() == 0) {
            mLoading = true;
            // Rebinding the head first shows its progress before the listener starts loading.
            mAdapter.notifyItemChanged(0);
            mListener.onLoadMore();
        }
    }

    public HeadAdapter getAdapter() {
        return mAdapter;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        mAdapter.notifyItemChanged(0);
    }

    /**
     * Ends the running load; the head row hides its progress.
     */
    public void stopLoadMore(boolean success) {
        mLoading = false;
        mAdapter.notifyItemChanged(0);
    }

    /**
     * Wraps the list adapter with the loading row at position 0.
     */
    public class HeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type of the head row; inner adapters must not use this value.
         */
        private static final int TYPE_LOAD_HEAD = -0x4c4d;
        private final RecyclerView.Adapter mInner;

        HeadAdapter(RecyclerView.Adapter inner) {
            mInner = inner;
            // Forwards the inner adapter's changes with positions moved past the head, so an
            // insert at inner position 0 becomes position 1 here; moves fall back to a full
            // refresh.
            mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        public int getHeadersCount() {
            return 1;
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Positions past the head map back by one, so position 3 here is inner position 2.
            return position < getHeadersCount() ? TYPE_LOAD_HEAD : mInner.getItemViewType(position - getHeadersCount());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_LOAD_HEAD) {
                // The ProgressBar is the frame's only child, which onBindViewHolder relies on when
                // it takes child 0.
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ProgressBar progressBar = new ProgressBar(parent.getContext());
                frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return new RecyclerView.ViewHolder(frame) {
                };
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The head's progress shows only while a load runs and more items remain; otherwise it
            // is gone.
            if (position < getHeadersCount()) {
                ((ViewGroup) holder.itemView).getChildAt(0).setVisibility(mLoading && mHasMore ? View.VISIBLE : View.GONE);
                return;
            }
            mInner.onBindViewHolder(holder, position - getHeadersCount());
        }
    }
}
