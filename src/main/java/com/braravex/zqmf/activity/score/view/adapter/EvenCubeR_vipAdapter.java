/*
 * Shows a list of VipListBean.DataBean records as rows of a RecyclerView, each inflated from
 * cube_recom3_item. setData swaps in a new list and refreshes every row. onBindViewHolder fills
 * each row's text and image views from the bean and makes a tap open RDMarketsVipDetailsActivity
 * with that record's id. The Context given to the constructor must be an Activity, because the
 * click handler casts it to one.
 */
package com.braravex.zqmf.activity.score.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class EvenCubeR_vipAdapter extends RecyclerView.Adapter<EvenCubeR_vipAdapter.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 until setData supplies real data.
     */
    List<VipListBean.DataBean> intelList = new ArrayList<VipListBean.DataBean>();
    private LayoutInflater inflater;
    private Context context;
    private View holderView;

    public EvenCubeR_vipAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context=context;
    }

    /**
     * A null argument keeps the current list but still triggers a full refresh.
     */
    public void setData(List<VipListBean.DataBean> intellist) {
        if (intellist != null) {
            this.intelList = intellist;
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        holderView = inflater.inflate(R.layout.cube_recom3_item, parent, false);
        return new ViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the anonymous click listener below can capture this row's bean.
        final VipListBean.DataBean vip_Bean = intelList.get(position);
        View holderView = holder.itemView;
        if (holderView != null) {
            holderView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws ClassCastException on tap if the adapter was built with a
                    // non-Activity Context.
                    RDMarketsVipDetailsActivity.show((Activity) context,vip_Bean.getId(),false);
                }
            });
        }

        holder.tv_expert_director.setText(vip_Bean.getExpert_director()); //服务商昵称
        holder.tv_type.setText(vip_Bean.getType());
        // Null or empty counts show "0". Strings up to two characters are shown as they are.
        if(!TextUtils.isEmpty(vip_Bean.getBuy_listings())){
            if(vip_Bean.getBuy_listings().length()>2){
                // For longer strings the last two characters are dropped and "00+" is appended,
                // which rounds down to hundreds. For example, "1234" becomes "1200+" and "345"
                // becomes "300+".
                String buy_listings = vip_Bean.getBuy_listings().substring(0, vip_Bean.getBuy_listings().length() - 2);
                holder.tv_buy_listings.setText(buy_listings+"00+");
            }else{
                holder.tv_buy_listings.setText(vip_Bean.getBuy_listings());
            }
        }else{
            holder.tv_buy_listings.setText("0");
        }
        // A null or empty value is shown as "0".
        holder.textbumber.setText(TextUtils.isEmpty(vip_Bean.getBox_num()) ? "0" :vip_Bean.getBox_num() + "");
        holder.tv_replyrate.setText(TextUtils.isEmpty(vip_Bean.getReplyrate()) ? "0" : vip_Bean.getReplyrate() + "");
        holder.tv_reply_desc.setText(vip_Bean.getReply_desc());
        // The image URL is handed to the GlideImageUtil singleton, which loads it into the row's
        // ImageView.
        GlideImageUtil.getInstance().glideLoadImage(context, vip_Bean.getExpert_img(), holder.im_url);
    }


    @Override
    public int getItemCount() {
        return  intelList!=null?intelList.size():0;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list is reordered.
        return position;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_expert_director,tv_type,tv_buy_listings, textbumber,tv_replyrate,tv_reply_desc;
        ImageView im_url;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so rebinding a recycled row skips findViewById.
            tv_expert_director = (TextView) itemView.findViewById(R.id.tv_expert_director);
            tv_type= (TextView) itemView.findViewById(R.id.tv_type);
            tv_buy_listings = (TextView) itemView.findViewById(R.id.tv_buy_listings);
            textbumber = (TextView) itemView.findViewById(R.id.textbumber);
            tv_replyrate = (TextView) itemView.findViewById(R.id.tv_replyrate);
            tv_reply_desc = (TextView) itemView.findViewById(R.id.tv_reply_desc);
            im_url= (ImageView) itemView.findViewById(R.id.im_url);
        }
    }

}
