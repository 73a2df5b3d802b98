/*
 * Shows a row of TopTypeBean tabs whose widths split the screen width, less a 40 dp margin, evenly
 * among the items. Each tab's selected state comes from the bean's isSel flag. A click passes the
 * view, bean and position to the ItemOnClickListener. The adapter does not change the selection
 * itself, so the caller updates the beans and calls setmList to redraw.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.TopTypeBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

public class MatchTopRoiAdapter extends RecyclerView.Adapter<MatchTopRoiAdapter.ViewHolder> {

    private List<TopTypeBean> mList;

    /**
     * Replacing the list rebinds every item, which also recomputes each width for the new item
     * count.
     */
    public void setmList(List<TopTypeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    private Context mContext;
    private ItemOnClickListener itemOnClickListener;

    public MatchTopRoiAdapter(Context context, List<TopTypeBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MatchTopRoiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_roi_detail_recommend, parent, false);
        return new MatchTopRoiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchTopRoiAdapter.ViewHolder holder, final int position) {
        // A bind only happens for a position below getItemCount, so mList is non-null and its size
        // is at least 1 in the width division below.
        final TopTypeBean bean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width is set from the list size at each bind. For example, if the screen is 1080 px and
        // dip2px(40.0F) returns 120, four items each get 240 px.
        layoutParams.width = (DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(40.0F)) / mList.size();
        holder.itemView.setLayoutParams(layoutParams);
        holder.tvName.setSelected(bean.isSel());
        holder.tvName.setText(bean.getName());
        // The listener captures bean and position from this bind, and a fresh one is set on each
        // rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Called only when a listener is set; data is the bean bound at the clicked position.
     */
    public interface ItemOnClickListener {
        public void onClick(View view, TopTypeBean data, int position);
    }
}
