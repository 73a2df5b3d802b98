/*
 * Lists ROI ranking options in a RecyclerView, marks as selected the row whose id equals mId, and
 * forwards taps to an ItemOnClickListener if one is set. It keeps its list and selection in its
 * own fields, and setmList updates both before redrawing.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.RankItemTypeBean;

import java.util.List;

public class RankRoiAdapter extends RecyclerView.Adapter<RankRoiAdapter.ViewHolder> {

    private Context mContext;
    private List<RankItemTypeBean> mList;

    public String getmId() {
        return mId;
    }

    /**
     * Only stores the id. Rows keep their old selected state until notifyDataSetChanged or
     * setmList triggers a rebind.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }

    private String mId;

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up at
     * the next bind.
     */
    public void setmList(List<RankItemTypeBean> list,String id) {
        this.mList = list;
        this.mId = id;
        notifyDataSetChanged();
    }

    public RankRoiAdapter(Context context, List<RankItemTypeBean> list) {
        mContext = context;
        this.mList = list;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_rank_roi is inflated against parent without attaching, because RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_roi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RankItemTypeBean bean = mList.get(position);
        // mId starts out null, so no row is drawn selected until a selection is set.
        holder.tvName.setSelected(mId != null && mId.equals(bean.getId()));
        holder.tvName.setText(bean.getName());
        // Each bind sets a fresh listener that holds this row's bean and position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemOnClickListener!=null){
                    itemOnClickListener.onClick(v,bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps onBindViewHolder from reading mList.
        return mList == null ? 0 : mList.size();
    }

    private ItemOnClickListener itemOnClickListener;

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {

        public void onClick(View v, RankItemTypeBean type, int position);
    }
}
