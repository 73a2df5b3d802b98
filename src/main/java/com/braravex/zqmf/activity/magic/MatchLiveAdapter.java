/*
 * RecyclerView adapter that binds a list of MatchLiveBean rows into item_match_live layouts:
 * charge tag, popularity, nickname, status badge, title, avatar and tag labels. onCreateViewHolder
 * inflates a row and ViewHolder caches its child views. onBindViewHolder fills those views and
 * sets a click that opens the bean's link through ClutterFunction.pageShow. setmList swaps the
 * whole list and redraws every row.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MatchLiveBean;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.List;

public class MatchLiveAdapter extends RecyclerView.Adapter<MatchLiveAdapter.ViewHolder> {

    private List<MatchLiveBean> mList;
    private Context mContext;


    /**
     * Replaces the list reference and refreshes all rows; passing null leaves the adapter with
     * zero items because getItemCount checks for null.
     */
    public void setmList(List<MatchLiveBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public MatchLiveAdapter(Context mContext, List<MatchLiveBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_live, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the RecyclerView within getItemCount, so the list must not
        // change without a notify call.
        final MatchLiveBean liveBean = mList.get(position);
        // Visibility is set in both branches because holders are recycled; without the GONE
        // branch, a row with no charge type would keep an earlier row's tag.
        if (TextUtils.isEmpty(liveBean.getChargeType())){
            holder.tvUserTag.setVisibility(View.GONE);
        }else {
            holder.tvUserTag.setVisibility(View.VISIBLE);
            holder.tvUserTag.setText(liveBean.getChargeType());
        }
        holder.tvHotNumber.setText(liveBean.getPopularity());
        holder.tvNickName.setText(liveBean.getNick_name());
        holder.tvLiveStatus.setText(liveBean.getStatus_name());
        // Status "1" gets the warm-up icon on circle4, "3" gets the play icon on circle3, and any
        // other value, null included, gets the warm-up icon on circle3. Each branch sets both the
        // icon and the background, so a recycled row never keeps the old badge.
        if("1".equals(liveBean.getStatus())){
            Drawable drawable =  mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_warm_up);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle4);
        }else if("3".equals(liveBean.getStatus())){
            Drawable drawable =  mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_play);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle3);
        }else {
            Drawable drawable =  mContext.getResources().getDrawable(R.drawable.icon_match_detail_live_warm_up);
            holder.tvLiveStatus.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            holder.tvLiveStatus.setBackgroundResource(R.drawable.shape_newmorecircle3);
        }
        holder.tvContent.setText(liveBean.getName());
       GlideImageUtil.getInstance().glideCircleLoadImageCenterCrop(mContext,liveBean.getUser_img(),holder.userHeard,2,R.drawable.error_heard);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The cast needs mContext to be an Activity; getLink() is read at tap time, not at
              // bind time.
              ClutterFunction.pageShow((Activity) mContext,liveBean.getLink().getLink(), "", 0, "");
            }
        });
        holder.labels.setLabels(liveBean.getTag());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userHeard;
        TextView tvUserTag;
        TextView tvHotNumber;
        TextView tvNickName;
        TextView tvLiveStatus;
        TextView tvContent;
        LabelsView labels;


        public ViewHolder(View view) {
            super(view);
            userHeard = (ImageView) view.findViewById(R.id.userHeard);
            tvUserTag = (TextView) view.findViewById(R.id.tvUserTag);
            tvHotNumber = (TextView) view.findViewById(R.id.tvHotNumber);
            tvNickName = (TextView) view.findViewById(R.id.tvNickName);
            tvLiveStatus = (TextView) view.findViewById(R.id.tvLiveStatus);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            labels = (LabelsView) view.findViewById(R.id.labels);

        }
    }

    /**
     * Held for the getter and setter below; it is null until setItemOnClickListener is called.
     */
    private ItemOnClickListener itemOnClickListener;

    public interface ItemOnClickListener {
        void onClick(View v, MatchLiveBean dataBean, int position);
    }

    public ItemOnClickListener getItemOnClickListener() {
        return this.itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
