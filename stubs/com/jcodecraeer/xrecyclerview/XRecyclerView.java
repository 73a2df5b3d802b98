// Stand-in replacement for XRecyclerView (com.jcodecraeer.xrecyclerview), not served by Maven Central: a RecyclerView with pull-to-refresh, headers and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the adapter it is given with a refresh header (pulled down at the top to refresh), the added header
 * views and a load-more footer (shown when the last row scrolls in). Adapter positions of the given adapter
 * stay its own.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int TYPE_HEADER_BASE = 10002;
    private static final float DRAG_RATE = 2f;

    /** Told when the user pulls to refresh or reaches the end of the list. */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headerViews = new ArrayList<>();
    private LinearLayout refreshHeader;
    private ImageView arrowView;
    private TextView refreshText;
    private TextView footerView;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private int progressStyle;
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The refresh header is a bare arrow and text with no progress spinner or last-refresh
        // time, unlike the library's ArrowRefreshHeader.
        refreshHeader = new LinearLayout(context);
        refreshHeader.setGravity(Gravity.CENTER);
        refreshHeader.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        arrowView = new ImageView(context);
        refreshHeader.addView(arrowView);
        refreshText = new TextView(context);
        refreshText.setText("\u4e0b\u62c9\u5237\u65b0");
        refreshHeader.addView(refreshText);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 24, 0, 24);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footerView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setArrowImageView(int resId) {
        arrowView.setImageResource(resId);
    }

    public void setLoadingMoreProgressStyle(int style) {
        // The style is only stored, and the footer stays plain text with no progress indicator,
        // while the library animates its footer in the chosen style.
        progressStyle = style;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
        footerView.setText(noMore ? "\u6ca1\u6709\u66f4\u591a\u4e86" : "\u6b63\u5728\u52a0\u8f7d...");
        footerView.setVisibility(noMore ? VISIBLE : GONE);
    }

    /** Ends a refresh or a load-more that the listener started. */
    public void refreshComplete() {
        // This also clears a load-more and hides the footer, which in the library is the job of
        // loadMoreComplete.
        refreshing = false;
        loadingMore = false;
        setRefreshHeight(0);
        refreshText.setText("\u4e0b\u62c9\u5237\u65b0");
        if (!noMore) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private void setRefreshHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    private int refreshThreshold() {
        return (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) {
                    lastY = e.getRawY();
                }
                float deltaY = e.getRawY() - lastY;
                lastY = e.getRawY();
                // The header stands at the top while it is a child: canScrollVertically(-1) skips it
                // while its height is 0.
                if (!refreshing && loadingListener != null && refreshHeader.getParent() != null
                        && getChildAdapterPosition(getChildAt(0)) == 0) {
                    int height = refreshHeader.getLayoutParams().height + (int) (deltaY / DRAG_RATE);
                    if (height > 0 || refreshHeader.getLayoutParams().height > 0) {
                        setRefreshHeight(height);
                        refreshText.setText(height > refreshThreshold() ? "\u91ca\u653e\u7acb\u5373\u5237\u65b0" : "\u4e0b\u62c9\u5237\u65b0");
                        return false;
                    }
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && refreshHeader.getLayoutParams().height > 0) {
                    if (refreshHeader.getLayoutParams().height > refreshThreshold() && loadingListener != null) {
                        refreshing = true;
                        noMore = false;
                        footerView.setVisibility(GONE);
                        setRefreshHeight(refreshThreshold());
                        refreshText.setText("\u6b63\u5728\u5237\u65b0...");
                        loadingListener.onRefresh();
                    } else {
                        setRefreshHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadingListener == null || loadingMore || refreshing || noMore
                || wrapAdapter == null) {
            return;
        }
        View last = getChildAt(getChildCount() - 1);
        // Load-more starts whenever the last inner row is in view, even when the whole list fits
        // on screen, while the library also requires more items than visible children.
        if (last != null && getChildAdapterPosition(last) >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            footerView.setText("\u6b63\u5728\u52a0\u8f7d...");
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private int offset() {
            return 1 + headerViews.size();
        }

        @Override
        public int getItemCount() {
            return offset() + adapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < offset()) {
                return TYPE_HEADER_BASE + position - 1;
            }
            int inner = position - offset();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            int inner = position - offset();
            return inner >= 0 && inner < adapter.getItemCount() ? adapter.getItemId(inner) : NO_ID;
        }

        private boolean isOwnType(int viewType) {
            return viewType >= TYPE_REFRESH_HEADER && viewType < TYPE_HEADER_BASE + headerViews.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleHolder(detach(refreshHeader));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleHolder(detach(footerView));
            }
            if (isOwnType(viewType)) {
                return new SimpleHolder(detach(headerViews.get(viewType - TYPE_HEADER_BASE)));
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = position - offset();
            if (inner >= 0 && inner < adapter.getItemCount()) {
                adapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The wrapped adapter's own onAttachedToRecyclerView is never called here, while the
            // library forwards this call to it.
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int index = position - offset();
                        return index >= 0 && index < adapter.getItemCount() ? inner.getSpanSize(index) : grid.getSpanCount();
                    }
                });
            }
        }
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        } else if (!(lp instanceof RecyclerView.LayoutParams)) {
            view.setLayoutParams(new RecyclerView.LayoutParams(lp));
        }
        return view;
    }

    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }
}
