/*
 * Lists account coupons of which at most one can be selected, tracked by the coupon id in mId and
 * the bean in selBean. Each bind marks all five views of a row selected when the row's id equals
 * mId, so the layout's selector drawables show the choice. A click toggles the selection through
 * setSel and redraws every row. It then reports the resulting selected bean, or null after a
 * deselect, to the ItemOnClickListener. setmList(list, id) lets the caller preselect a coupon by
 * id.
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
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;

import java.util.ArrayList;
import java.util.List;

public class MemberCouponAdapter extends RecyclerView.Adapter<MemberCouponAdapter.ViewHolder> {
    private List<AccountCouponBean> mList;
    private Context mContext;
    private ItemOnClickListener itemOnClickListener;

    /**
     * Set together with mId by setSel. It is cleared by setmList(list) for a non-empty list, while
     * setmList(list, id) sets only mId and leaves this bean as it was.
     */
    private AccountCouponBean selBean;
    private String mId;

    public AccountCouponBean getSelBean() {
        return selBean;
    }

    public void setSelBean(AccountCouponBean selBean) {
        this.selBean = selBean;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * A null or empty list becomes a new empty list and leaves mId and selBean as they were.
     * Otherwise mId is reset to "" and selBean is cleared.
     */
    public void setmList(List<AccountCouponBean> mList) {
        if (mList == null || mList.size() == 0) {
            this.mList = new ArrayList<>();
            notifyDataSetChanged();
            return;
        }
        this.mList = mList;
        setSelBean(null);
        setmList(mList, "");
    }

    public void setmList(List<AccountCouponBean> mList, String mId) {
        this.mList = mList;
        this.mId = mId;
        notifyDataSetChanged();
    }

    public MemberCouponAdapter(Context context, List<AccountCouponBean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * 再次点击已选中的券时取消选中
     */
    private void setSel(AccountCouponBean bean) {
        // Example: with mId "7", clicking coupon 7 clears the two fields to null and "", while
        // clicking coupon 9 makes it the selection.
        if (mId.equals(bean.getId())) {
            setSelBean(null);
            setmId("");
        } else {
            setSelBean(bean);
            setmId(bean.getId());
        }
        // Redraws all rows because the row that loses the selection can be at any position.
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_member_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AccountCouponBean bean = mList.get(position);
        // Selection is matched by id, not by object, so a coupon in a new list whose id equals mId
        // shows as selected.
        holder.tvItemPriceTag.setSelected(mId.equals(bean.getId()));
        holder.tvItemPrice.setSelected(mId.equals(bean.getId()));
        holder.tvItemDes.setSelected(mId.equals(bean.getId()));
        holder.llTab1Bg.setSelected(mId.equals(bean.getId()));
        holder.ivItemTag.setSelected(mId.equals(bean.getId()));


        holder.tvItemPrice.setText(bean.getBalance());
        holder.tvItemDes.setText(bean.getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSel runs first so the listener sees the updated selection. getSelBean returns
                // null when this click deselected the coupon.
                setSel(bean);
                if (itemOnClickListener != null) {
                    itemOnClickListener.onClick(v, getSelBean(), position);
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

    /**
     * data is the selected coupon after the click. That is null on a deselect, so it is not always
     * the clicked bean.
     */
    public interface ItemOnClickListener {
        public void onClick(View view, AccountCouponBean data, int position);
    }

}
