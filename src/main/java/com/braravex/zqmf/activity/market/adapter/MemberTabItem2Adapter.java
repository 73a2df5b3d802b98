/*
 * Shows MemberBean plans as a single-selection list, where each row has an avatar, title,
 * description, price and duration label. The row whose id equals mId gets its tag image selected.
 * setmList(list) makes the first entry the selection. Tapping a row calls setSel, which updates
 * selBean and mId and redraws every row, then passes the tap to the optional ItemOnClickListener.
 * Tapping the avatar opens that plan's user home page.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberTabItem2Adapter extends RecyclerView.Adapter<MemberTabItem2Adapter.ViewHolder> {
    private Context mContext;
    private List<MemberBean> mList;
    private ItemOnClickListener itemOnClickListener;
    private MemberBean selBean;
    private String mId;

    public MemberBean getSelBean() {
        return selBean;
    }

    public void setSelBean(MemberBean selBean) {
        this.selBean = selBean;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * A non-empty list resets the selection to its first entry, while null or empty becomes a new
     * empty list so getItemCount returns 0.
     */
    public void setmList(List<MemberBean> mList) {
        if (mList != null && mList.size() != 0) {
            this.mList = mList;
            setSelBean(mList.get(0));
            // Delegates to the two-argument overload, which stores the list again, sets mId to the
            // first entry's id and redraws.
            setmList(mList, mList.get(0).getId());
        } else {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }


    /**
     * Unlike the one-argument form, this leaves selBean as it was, and only mId decides which row
     * is drawn selected.
     */
    public void setmList(List<MemberBean> mList, String mId) {
        this.mList = mList;
        this.mId = mId;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every row, so the previous row's tag is cleared and the tapped
     * row's tag is set in one pass.
     */
    private void setSel(MemberBean bean) {
        setSelBean(bean);
        setmId(bean.getId());
        notifyDataSetChanged();
    }

    public MemberTabItem2Adapter(Context mContext, List<MemberBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(mContext).inflate(R.layout.item_member_tab2,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MemberBean bean = mList.get(position);
        // Selection is matched by id, so any beans sharing the same id as mId all show as
        // selected.
        holder.ivItemTab2Tag.setSelected(mId.equals(bean.getId()));
        GlideImageUtil.getInstance().glideCircleLoadImage(mContext, bean.getPro_img(), holder.ivVipTag, 10);
        holder.tvItemTab2Title.setText(bean.getTitle());
        holder.tvItemTab2Content.setText(bean.getDesc());
        holder.tvItemTab2Price.setText(bean.getPrice());


        // A vip_day of "30" shows the month character, and any other value is shown with the day
        // suffix, for example "7" becomes "7天".
        String s;
        if (bean.getVip_day().equals("30")) {
            s = "月";
        } else {
            s = bean.getVip_day() + "天";
        }
        holder.tvItemTab2Des.setText(s);

        //条目选择监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the callback runs, so the listener sees
                // getSelBean() return the tapped bean.
                setSel(bean);
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, bean, position);
                }
            }
        });
        //头像监听
        holder.ivVipTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be an Activity for this cast to succeed.
                PersonalHomePageActivity.show((Activity) mContext, bean.getUser_id(), "", 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemTab2Title, tvItemTab2Content, tvItemTab2Price, tvItemTab2Des;
        ImageView ivItemTab2Tag, ivVipTag;


        public ViewHolder(View view) {
            super(view);
            tvItemTab2Title = view.findViewById(R.id.tvItemTab2Title);
            tvItemTab2Content = view.findViewById(R.id.tvItemTab2Content);
            tvItemTab2Price = view.findViewById(R.id.tvItemTab2Price);
            tvItemTab2Des = view.findViewById(R.id.tvItemTab2Des);
            ivVipTag = view.findViewById(R.id.ivVipTag);
            ivItemTab2Tag = view.findViewById(R.id.ivItemTab2Tag);
        }
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Receives row taps after the adapter has already moved its selection to the tapped bean.
     */
    public interface ItemOnClickListener {

        //点击条目回调
        void onClick(View view, MemberBean pkBean, int position);

    }
}
