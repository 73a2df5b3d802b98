/*
 * Binds OrderExpertBean rows into item_order_expert views for a RecyclerView, showing each row's
 * rank and recommend bonus. setList swaps in the whole list and redraws every row.
 */
package com.braravex.zqmf.activity.shidan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.shidan.bean.OrderExpertBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking rows of real-order experts: rank and recommendation bonus.
 */
public class MyOrderExpertAdapter extends RecyclerView.Adapter<MyOrderExpertAdapter.ViewHolder> {

    private BasicActivity mActivity;
    /**
     * Starts empty, so getItemCount returns 0 before any setList call.
     */
    private List<OrderExpertBean> mList = new ArrayList<OrderExpertBean>();

    public MyOrderExpertAdapter(BasicActivity activity) {
        mActivity = activity;
    }

    public void setList(List<OrderExpertBean> list) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never meet
        // null. A non-null list is kept as given, not copied.
        mList = list == null ? new ArrayList<OrderExpertBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_order_expert, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The rank comes from the position, not from the bean: the first row shows 1 and the tenth
        // shows 10. The list must therefore arrive already in rank order.
        holder.tv_rank.setText(String.valueOf(position + 1));
        holder.tv_recommend_bonus.setText(mList.get(position).getRecommend_bonus());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_rank;
        TextView tv_recommend_bonus;

        ViewHolder(View itemView) {
            super(itemView);
            tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
            tv_recommend_bonus = (TextView) itemView.findViewById(R.id.tv_recommend_bonus);
        }
    }
}
