/*
 * Draws a row of rank type tabs that share the screen width evenly, styles the tab whose id equals
 * mId as selected, and forwards taps to an optional ItemOnClickListener. setmList replaces the
 * tabs and the selected id together and then redraws.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.RankItemTypeBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

public class RankTypeAdapter extends RecyclerView.Adapter<RankTypeAdapter.ViewHolder> {

    private Context mContext;
    private List<RankItemTypeBean> mList;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Starts as an empty string rather than null because onBindViewHolder calls mId.equals
     * directly, so any id set later must also be non-null.
     */
    private String mId = "";

    public void setmList(List<RankItemTypeBean> list, String id) {
        this.mList = list;
        this.mId = id;
        notifyDataSetChanged();
    }

    public RankTypeAdapter(Context context, List<RankItemTypeBean> list) {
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rank_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RankItemTypeBean itemBean = mList.get(position);
        // The params exist because onCreateViewHolder inflates against the parent. mList.size() is
        // at least 1 here, since binding only happens for positions below getItemCount.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Splits the screen width minus 160dp evenly among the tabs. Example: on a 1080px screen
        // at density 3, 160dp is 480px, and three tabs get (1080 - 480) / 3 = 200px each. Integer
        // division drops any remainder. The width is set at each bind, so a later change in
        // list size also resizes holders that already exist.
        layoutParams.width = (DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(160)) / mList.size();
        holder.itemView.setLayoutParams(layoutParams);
       holder.tvName.setText(itemBean.getName());
        // Both branches set color, size and typeface, so a recycled holder never keeps the
        // previous tab's styling.
        if (mId.equals(itemBean.getId())) {
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff6263));
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            holder.tvName.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_gray_999));
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            holder.tvName.setTypeface(Typeface.DEFAULT);
        }
        // The listener captures this bind's bean and position. A tap changes nothing here, so
        // selecting a tab still needs setmId or setmList plus a refresh.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, itemBean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero, so no bind runs and the width division never happens.
        return mList == null ? 0 : mList.size();
    }

    private ItemOnClickListener itemOnClickListener;

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Callback for tab taps, given the tab view, its bean and its position.
     */
    public interface ItemOnClickListener {

        void onClick(View v, RankItemTypeBean item,int position);
    }
}
