/*
 * Lists payment options in a RecyclerView with single selection: setmList stores the list and
 * marks the first item selected, and a tap on a row marks that row through setIndex, then reports
 * it to the optional ItemOnClickListener. Selection lives in each bean's sel flag rather than in
 * the adapter, so every bind reads isSel() to choose the icon and background, and setIndex redraws
 * all rows.
 */
package com.braravex.zqmf.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.BoxPayInfoItemBean;

import java.util.List;

public class PayInfoTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BoxPayInfoItemBean> mList;
    private Context mContext;
    /**
     * Never changed in this class, so each new list starts with the item at index 0 selected.
     */
    private int selIndex = 0;

    public PayInfoTypeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The try block catches the NullPointerException that setIndex throws when the list is null;
     * the null is still stored, and getItemCount then reports 0.
     */
    public void setmList(List<BoxPayInfoItemBean> mList) {
        try {
            this.mList = mList;

            setIndex(selIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets sel true only for the item at position and false for all others, e.g. position 2 in a
     * list of 4 gives false, false, true, false; an out-of-range position leaves none selected.
     * The list must not be null. Every row is redrawn because two rows can change.
     */
    public void setIndex(int position) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSel(i == position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_into_type2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderR, int position) {
        ViewHolder holder = (ViewHolder) holderR;
        BoxPayInfoItemBean bean = mList.get(position);
        holder.bind(bean, position);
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
        ImageView ivStatus;
        TextView tvTitle;
        TextView tvRightTitle;
        LinearLayout llTitle;
        TextView tvGoodTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvRightTitle = itemView.findViewById(R.id.tvRightTitle);
            llTitle = itemView.findViewById(R.id.llTitle);
            tvGoodTag = itemView.findViewById(R.id.tvGoodTag);

        }

        public void bind(final BoxPayInfoItemBean bean, final int position) {
            try {

                ivStatus.setImageResource(bean.isSel() ? R.drawable.icon_pay_info_item_sel : R.drawable.icon_pay_info_item_unsel);
                if (llTitle != null)
                    llTitle.setBackgroundResource(bean.isSel() ? R.drawable.shape_box_bill_4_sel : R.drawable.shape_box_bill_4_unsel);

                if (tvGoodTag != null) {
                    // Row 0 always shows the tag whatever it holds, and other rows hide it
                    // explicitly so recycled views do not keep it visible.
                    if (position == 0) {
                        tvGoodTag.setVisibility(View.VISIBLE);
                    }else{
                        tvGoodTag.setVisibility(View.GONE);
                    }
                }

                // Type 3 shows the plain title; any other type appends a red (本场免费) suffix through
                // an HTML font tag, e.g. title A becomes A followed by the red suffix.
                if (bean.getType() == 3) {
                    tvTitle.setText(bean.getTitle());
                } else {
                    String title = String.format("%s<font color=\"#F96269\">%s", bean.getTitle(), "(本场免费)");
                    tvTitle.setText(Html.fromHtml(title));
                }
                tvRightTitle.setText(bean.getPrice());

                // The listener captures position at bind time; this stays current because setIndex
                // and setmList call notifyDataSetChanged, which rebinds the rows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selection is updated before the callback, so the listener sees the bean
                        // already marked selected.
                        setIndex(position);
                        if (itemOnClickListener != null) {
                            itemOnClickListener.onClick(itemView, bean, position);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Optional; when null, taps only change the selection.
     */
    private ItemOnClickListener itemOnClickListener;

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        void onClick(View v, BoxPayInfoItemBean bean, int position);
    }

}
