/*
 * RecyclerView adapter for a list of rank type names, with one item tracked as selected. The
 * selected item is kept as a bean and matched by id in onBindViewHolder. The constructor selects
 * the first element by default. A tap only forwards the bean and its position to the registered
 * listener; the adapter does not change the selection itself, so the listener must call setSelItem
 * to move the highlight.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.RankItemTypeBean;

import java.util.List;

public class RankSortHomeAdapter extends RecyclerView.Adapter<RankSortHomeAdapter.ViewHolder> {

    private List<RankItemTypeBean> mList;
    private Context mContext;
    /**
     * Holds the selected bean; it is set to the first element when the constructor gets a
     * non-empty list.
     */
    private RankItemTypeBean selItem;

    public RankItemTypeBean getSelItem() {
        return selItem;
    }

    public void setSelItem(RankItemTypeBean selItem) {
        this.selItem = selItem;
        // Rebinds every row, so both the old and the new selection refresh.
        notifyDataSetChanged();
    }

    public RankSortHomeAdapter(Context mContext, List<RankItemTypeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // Default selection: the first element when the list has items.
        if (mList != null && mList.size() > 0) {
            selItem = mList.get(0);
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // view, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_roi_3, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RankItemTypeBean bean = mList.get(position);
        // Matching is by id equality, so a different bean object with the same id still counts as
        // selected.
        holder.tvName.setSelected(selItem.getId().equals(bean.getId()));
        holder.tvName.setText(bean.getName());
        // A new listener is set on every bind, and it captures the bean and position from that
        // bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    /**
     * Receives row taps; it stays null until setItemOnClickListener is called.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick(View v, RankItemTypeBean bean, int position);
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
