/*
 * Lists member plans of which one is chosen, tracked by its id in mId and the bean in selBean.
 * setmList(list) picks the first plan by default. Each bind marks all five views of a row selected
 * when its id equals mId. A click makes that plan the selection, redraws, and reports the clicked
 * bean to the ItemOnClickListener. Clicking the chosen plan again keeps it chosen rather than
 * toggling it off.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class MemberTabItem1Adapter extends RecyclerView.Adapter<MemberTabItem1Adapter.ViewHolder> {
    private List<MemberBean> mList;
    private Context mContext;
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

    public void setmList(List<MemberBean> mList) {
        // A null or empty list becomes a new empty list and leaves mId and selBean as they were.
        if (mList == null || mList.size() == 0) {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        this.mList = mList;
        // 默认选中第一项
        if (mList.get(0) != null) {
            setSelBean(mList.get(0));
            setmList(mList, mList.get(0).getId());
        } else {
            // A null first entry gives no default: mId becomes "" and selBean keeps its earlier
            // value.
            setmList(mList, "");
        }
    }

    public void setmList(List<MemberBean> mList, String mId) {
        this.mList = mList;
        this.mId = mId;
        notifyDataSetChanged();
    }

    public MemberTabItem1Adapter(Context context, List<MemberBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Always selects the given bean; no path here leads back to no selection.
     */
    private void setSel(MemberBean bean) {
        setSelBean(bean);
        setmId(bean.getId());
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_tab1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MemberBean bean = mList.get(position);
        // A null entry leaves its row's views unchanged by this bind.
        if (bean == null) {
            return;
        }
        // Matched by id, so any row whose id equals mId shows as selected through the selector
        // drawables of the five views.
        holder.tvItemPriceTag.setSelected(mId.equals(bean.getId()));
        holder.tvItemPrice.setSelected(mId.equals(bean.getId()));
        holder.tvItemDes.setSelected(mId.equals(bean.getId()));
        holder.llTab1Bg.setSelected(mId.equals(bean.getId()));
        holder.ivItemTag.setSelected(mId.equals(bean.getId()));


        holder.tvItemPrice.setText(bean.getPrice());
        // The row with id "248" shows its description. Every other row shows its day count with
        // "天" appended; for example, vip_day 30 gives "30天".
        if (bean.getId().equals("248")) {
            holder.tvItemDes.setText(bean.getDesc());
        } else {
            holder.tvItemDes.setText(bean.getVip_day() + "天");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSel redraws every row before the listener runs, so the old selection is
                // already cleared when the listener is told of the new one.
                setSel(bean);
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
        LinearLayout llTab1Bg;
        TextView tvItemPriceTag;
        TextView tvItemPrice;
        TextView tvItemDes;
        ImageView ivItemTag;

        public ViewHolder(View itemView) {
            super(itemView);
            llTab1Bg = (LinearLayout) itemView.findViewById(R.id.llTab1Bg);
            tvItemPriceTag = (TextView) itemView.findViewById(R.id.tvItemPriceTag);
            tvItemPrice = (TextView) itemView.findViewById(R.id.tvItemPrice);
            tvItemDes = (TextView) itemView.findViewById(R.id.tvItemDes);
            ivItemTag = (ImageView) itemView.findViewById(R.id.ivItemTag);
        }
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        public void onClick(View view, MemberBean data, int position);
    }

}
