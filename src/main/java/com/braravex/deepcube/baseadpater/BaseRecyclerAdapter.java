/*
 * Adapter that lays out up to three extra rows around a data list, in the order header, data rows,
 * footer, load-more; each extra appears only when its view is set. getItemViewType tags the extras
 * with fixed view types. onCreateViewHolder wraps the given views for those types and hands the
 * rest to the subclass. onBindViewHolder sizes the extras and shifts data positions past the
 * header. mBeans is the list the subclass binds from, and its size decides where the footer and
 * load-more rows fall.
 */
package com.braravex.deepcube.baseadpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.deepcube.listener.OnItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Fixed view types for the extra rows; data rows use their own positions as view types
     * instead.
     */
    public static final int ITEM_HEADER = 9001;
    public static final int ITEM_FOOTER = 9002;
    public static final int ITEM_LOADMORE = 9003;

    protected List<T> mBeans;
    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected View loadMoreView;
    protected View footerView;
    protected View headerView;

    private OnItemClickListener mOnItemClickListener;

    private RecyclerView mRecyclerView;

    public BaseRecyclerAdapter(Context context, List<T> beans) {
        mBeans = beans;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerAdapter(View loadMoreView, Context context, List<T> beans) {
        this.loadMoreView = loadMoreView;
        this.mContext = context;
        this.mBeans = beans;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public BaseRecyclerAdapter(List<T> beans, Context context, View loadMoreView, View footerView, View headerView) {
        this.mBeans = beans;
        this.mContext = context;
        this.loadMoreView = loadMoreView;
        this.footerView = footerView;
        this.headerView = headerView;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setRecyclerView(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
    }

    public void setLoadMoreView(View loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a header, 3 beans, a footer and load-more: position 0 is the header, 4 is
        // the footer (3+1), 5 is load-more (3+1+1), and 1 to 3 keep their positions as view types.
        if (headerView != null && position == 0) {
            position = ITEM_HEADER;
        } else if (footerView != null && position == (mBeans.size() + getHeaderCount())) {
            position = ITEM_FOOTER;
        } else if (loadMoreView != null && position == (mBeans.size() + getHeaderCount() + getFootViewCount())) {
            position = ITEM_LOADMORE;
        }
        // A data row's type is its adapter position, so onCreateView and onBindData receive that
        // position as viewType.
        return position;
    }

    public int getFootViewCount() {
        return footerView == null ? 0 : 1;
    }

    public int getHeaderCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_HEADER) {
            // The header holder wraps the header view instance itself, since there is only one
            // header row.
            return new LoadHeaderViewHolder(headerView);
        } else if (viewType == ITEM_FOOTER) {
            return new LoadFooterViewHolder(footerView);
        } else if (viewType == ITEM_LOADMORE) {
            return new LoadMoreViewHolder(loadMoreView);
        }
        // Any other type, here a data row's position, is created by the subclass.
        return onCreateView(parent, viewType);
    }

    /**
     * Gives an extra row the full width and the given height. Extra rows span every column of a
     * staggered grid. This needs setRecyclerView; without it the step is skipped.
     */
    private void setFullWidth(RecyclerView.ViewHolder holder, int height) {
        if (mRecyclerView != null
                && mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height);
            layoutParams.setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            // Other layout managers get plain RecyclerView params of the same size, which replace
            // the view's previous params.
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == ITEM_HEADER || viewType == ITEM_FOOTER) {
            setFullWidth(holder, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (viewType == ITEM_LOADMORE) {
            // The load-more row gets a fixed height of 50 dp, converted to pixels for the device.
            setFullWidth(holder, DeviceUtil.dip2px(mContext, 50.0F));
        } else {
            // The subclass gets the index into mBeans: with a header, adapter position 1 becomes
            // 0.
            onBindData(holder, position - getHeaderCount(), viewType);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; the listener gets the adapter
                        // position and the bean at that position minus the header count.
                        mOnItemClickListener.setOnItemClickListener(BaseRecyclerAdapter.this, position,
                                mBeans.get(position - getHeaderCount()));
                    }
                });
            }
        }
    }

    /**
     * 创建新View
     */
    public abstract RecyclerView.ViewHolder onCreateView(ViewGroup viewGroup, int viewType);

    /**
     * 绑定数据
     */
    public abstract void onBindData(RecyclerView.ViewHolder holder, int position, int viewType);

    /**
     * 加载更多View
     */
    public View getLoadMoreView() {
        return loadMoreView;
    }

    @Override
    public int getItemCount() {
        // The total is the bean count plus one for each extra view that is set; for example, 3
        // beans with a header and load-more give 5.
        int counts = 0;
        if (headerView != null) {
            counts += 1;
        }
        if (footerView != null) {
            counts += 1;
        }
        if (loadMoreView != null) {
            counts += 1;
        }
        return counts + mBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadFooterViewHolder extends RecyclerView.ViewHolder {
        public LoadFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LoadHeaderViewHolder extends RecyclerView.ViewHolder {
        public LoadHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
