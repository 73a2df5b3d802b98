/*
 * Shows one row per followed expert from a list the caller supplies and reports taps through an
 * optional listener. The screen calls setList to replace the rows and setOnItemClickListener to
 * receive taps. Each bind ties a row's tap to that row's own bean, so the listener gets the data
 * object rather than a position.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;

import java.util.ArrayList;

/**
 * Experts the user follows in the market: name, latest box's match and return rate. A tap hands
 * the row to the listener.
 */
public class MyMarketAttentionAdapter extends RecyclerView.Adapter<MyMarketAttentionAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, RDmarketsIndexBean.ListBean bean);
    }

    private Activity mActivity;
    /**
     * Starts empty so the list can be counted and drawn before the first setList.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> mList = new ArrayList<RDmarketsIndexBean.ListBean>();
    private OnRecyclerViewItemClickListener mListener;

    public MyMarketAttentionAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * A null list shows no rows. A non-null list is kept as the same object, so the caller's later
     * edits to it appear after the next notify.
     */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> list, int type, int page) {
        mList = list == null ? new ArrayList<RDmarketsIndexBean.ListBean>() : list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_my_market_attention, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RDmarketsIndexBean.ListBean bean = mList.get(position);
        holder.tv_nick_name.setText(bean.getNick_name());
        // For league "EPL", home "A" and away "B" this gives "EPL  A VS B", with two spaces after
        // the league.
        holder.tv_match.setText(bean.getLeague_name() + "  " + bean.getHome_name() + " VS " + bean.getAway_name());
        holder.tv_roi.setText(bean.getRoi());
        // The click listener is set again on every bind because a recycled holder would otherwise
        // still carry the bean of an earlier row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; with none set, a tap does nothing.
                if (mListener != null) {
                    mListener.onItemClick(v, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nick_name;
        TextView tv_match;
        TextView tv_roi;

        ViewHolder(View itemView) {
            super(itemView);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_match = (TextView) itemView.findViewById(R.id.tv_match);
            tv_roi = (TextView) itemView.findViewById(R.id.tv_roi);
        }
    }
}
