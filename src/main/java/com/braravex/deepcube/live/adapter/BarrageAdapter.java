/*
 * Shows a list of barrage strings in a RecyclerView, followed by one extra footer row, and sends
 * clicks on either kind of row to a single listener. The item count adds one to the list size, and
 * getItemViewType gives the footer type to every position at or past the list size. onCreateView
 * inflates the matching layout and onBindData hands off to the holder. Both inner holders read the
 * adapter's shared mBeans and listener, so setDatas swaps the list that later binds and clicks
 * index into.
 */
package com.braravex.deepcube.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.deepcube.baseadpater.BaseRecyclerAdapter;
import com.braravex.xiaoning.R;

import java.util.List;

/**
 * 弹幕适配器
 */
public class BarrageAdapter extends BaseRecyclerAdapter<String> {
    private static final int TYPE_SIMPLE_ITEM = 0x0000;
    private static final int TYPE_REFRESH_ITEM = 0x1111;
    private OnBarrageItemClickListener mOnBarrageItemClickListener;

    public void setOnBarrageItemClickListener(OnBarrageItemClickListener onBarrageItemClickListener) {
        mOnBarrageItemClickListener = onBarrageItemClickListener;
    }

    public BarrageAdapter(Context context, List<String> beans) {
        super(context, beans);
    }

    /**
     * Replaces the list reference and redraws every row, so the text rows and the footer position
     * are recomputed from the new list size.
     */
    public void setDatas(List<String> beans) {
        this.mBeans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 strings, positions 0 to 2 get TYPE_SIMPLE_ITEM, and position 3, the extra slot
        // from getItemCount, gets TYPE_REFRESH_ITEM.
        return position < mBeans.size() ? TYPE_SIMPLE_ITEM : TYPE_REFRESH_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer, while an empty list still shows the
        // footer on its own.
        return mBeans == null ? 0 : mBeans.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateView(ViewGroup parent, int viewType) {
        return viewType == TYPE_SIMPLE_ITEM
                ? new BarrageItemHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_barrage, parent, false))
                : new BarrageRefreshHolder(mLayoutInflater.inflate(R.layout.cubee_aiball_item_barrage_refresh_footer, parent, false));
    }

    @Override
    public void onBindData(RecyclerView.ViewHolder holder, int position, int viewType) {
        if (holder instanceof BarrageItemHolder) {
            ((BarrageItemHolder) holder).onBindData(position);
        } else if (holder instanceof BarrageRefreshHolder) {
            ((BarrageRefreshHolder) holder).onBindData();
        }
    }

    /**
     * Non-static so it can read the adapter's current mBeans and listener at bind and click time.
     */
    public class BarrageItemHolder extends RecyclerView.ViewHolder {
        private final TextView mTvContent;

        public BarrageItemHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the holder is being removed or
                    // waiting for layout, so the check keeps the lookup from indexing mBeans with
                    // -1.
                    if (mOnBarrageItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnBarrageItemClickListener.onBarrageClick(mBeans.get(getAdapterPosition()));
                    }
                }
            });
        }

        public void onBindData(int position) {
            mTvContent.setText(mBeans.get(position));
        }
    }

    public class BarrageRefreshHolder extends RecyclerView.ViewHolder {

        private final ImageView mIvRefresh;

        public BarrageRefreshHolder(View itemView) {
            super(itemView);
            mIvRefresh = (ImageView) itemView.findViewById(R.id.iv_refresh);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBarrageItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Hands over the footer's image view and no string, since the footer row
                        // carries no list data.
                        mOnBarrageItemClickListener.onBarrageRefresh(mIvRefresh);
                    }
                }
            });
        }

        /**
         * Left empty because the footer shows the same fixed layout at every bind.
         */
        public void onBindData() {
        }
    }

    public interface OnBarrageItemClickListener {
        void onBarrageClick(String str);

        void onBarrageRefresh(View view);
    }

}
