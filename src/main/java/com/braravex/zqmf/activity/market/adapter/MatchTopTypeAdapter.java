/*
 * Shows a row of match type tabs from MatchTypeBean, each an equal share of the screen width less
 * a 40 dp margin, with its name and an underline view. The bean's isSel flag drives both the
 * text's selected state and whether the underline shows. Clicks only report the view, bean and
 * position to the ItemOnClickListener, so the caller changes the flags and calls setmList to
 * redraw.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.MatchTypeBean;
import com.braravex.zqmf.branch.util.DeviceUtil;

import java.util.List;

public class MatchTopTypeAdapter extends RecyclerView.Adapter<MatchTopTypeAdapter.ViewHolder> {

    private List<MatchTypeBean> mList;



    /**
     * Triggers a full rebind, so widths are recomputed for the new count and each underline
     * follows the new flags.
     */
    public void setmList(List<MatchTypeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    private Context mContext;
    private ItemOnClickListener itemOnClickListener;

    public MatchTopTypeAdapter(Context context, List<MatchTypeBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_type_detail_recommend, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MatchTypeBean bean = mList.get(position);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Width is set from the list size at each bind. For example, a 1080 px screen with
        // dip2px(40.0F) returning 120 and three items gives 320 px each.
        layoutParams.width = (DeviceUtil.getScreenPixelsWidth() - DeviceUtil.dip2px(40.0F)) / mList.size();
        holder.itemView.setLayoutParams(layoutParams);
        holder.tvName.setSelected(bean.isSel());
        holder.tvName.setText(bean.getMatch_type_name());

        // INVISIBLE rather than GONE keeps the line's space, so a tab's height stays the same
        // whether or not it is selected.
        holder.vLine.setVisibility(bean.isSel()?View.VISIBLE:View.INVISIBLE);

        // A new listener is set on each bind and captures this bean and position.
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

    /**
     * vLine is looked up as a plain View because only its visibility is used.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            vLine =  itemView.findViewById(R.id.vLine);
        }
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * Receives the bean bound at the clicked position, and is called only if a listener is set.
     */
    public interface ItemOnClickListener {
        public void onClick(View view, MatchTypeBean data, int position);
    }
}
