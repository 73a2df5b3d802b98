/*
 * Shows a RecyclerView of RankItemTypeBean names, marks as selected the row whose id matches the
 * stored id, and passes clicks to an optional ItemOnClickListener. setmList replaces the list and
 * the selected id together and redraws every row. setmId only stores the id for the next bind.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.RankItemTypeBean;

import java.util.List;

public class BoxTypeAdapter extends RecyclerView.Adapter<BoxTypeAdapter.ViewHolder> {


    private Context mContext;
    private List<RankItemTypeBean> mList;
    private String id;

    public String getmId() {
        return id;
    }

    public void setmId(String mId) {
        this.id = mId;
    }

    public void setmList(List<RankItemTypeBean> mList, String mId) {
        this.mList = mList;
        this.id = mId;
        notifyDataSetChanged();
    }

    public BoxTypeAdapter(Context mContext, List<RankItemTypeBean> mList, String id) {
        this.mContext = mContext;
        this.mList = mList;
        this.id = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_roi_2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RankItemTypeBean item = mList.get(position);
        // id must be non-null here, since equals is called on it; a null item id just leaves the
        // row unselected.
        holder.tvName.setSelected(id.equals(item.getId()));
        holder.tvName.setText(item.getName());
        // The listener is looked up when the click happens, so one set after binding still
        // receives it; with none set, the click is ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter may be built before any data arrives.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View convertView) {
            super(convertView);
            tvName = (TextView) convertView.findViewById(R.id.tvName);
        }
    }


    private ItemOnClickListener itemOnClickListener;

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Receives the clicked view, its bean and the adapter position the row was bound at.
     */
    public interface ItemOnClickListener {
        void onClick(View view, RankItemTypeBean item, int position);
    }

}
