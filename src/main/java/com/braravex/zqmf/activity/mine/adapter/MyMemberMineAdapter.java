/*
 * Lists member plans, one row per MemberBean, built from item_mine_member with an icon, a title, a
 * description and the end-time text. setList swaps the list and redraws. Tapping a row opens
 * PersonalHomePageActivity for that bean's user id. The constructor casts the context to Activity,
 * so it must be one or a ClassCastException follows.
 */
package com.braravex.zqmf.activity.mine.adapter;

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

public class MyMemberMineAdapter extends RecyclerView.Adapter<MyMemberMineAdapter.ViewHolder> {

    private List<MemberBean> ListBeans = new ArrayList<>();

    private Context context;
    private Activity mActivity;
    private LayoutInflater inflater;

    public MyMemberMineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mActivity = (Activity) context;
    }

    /**
     * Stores the given reference as is. A null list gives a count of 0, so no rows are bound.
     */
    public void setList(List<MemberBean> ListBeans) {
        this.ListBeans = ListBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_mine_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MemberBean bean = ListBeans.get(position);
        if (bean == null) {
            return;
        }
        // The icon is loaded as a circle through GlideImageUtil, with 10 passed as its extra
        // argument.
        GlideImageUtil.getInstance().glideCircleLoadImage(context, bean.getImg(), holder.ivVipTag, 10);
        holder.tvItemTab2Title.setText(bean.getTitle());
        holder.tvItemTab2Content.setText(bean.getDesc());

        // The end time is shown exactly as the bean's getEndTimeStr returns it; no formatting
        // happens here.
        holder.tvDays.setText(bean.getEndTimeStr());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is final, so each listener captures its own row's item, and every bind
                // installs a fresh listener.
                PersonalHomePageActivity.show(mActivity, bean.getUser_id(), "", 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemTab2Title;
        TextView tvItemTab2Content;
        TextView tvDays;
        ImageView ivVipTag;

        public ViewHolder(View view) {
            super(view);
            tvItemTab2Title = view.findViewById(R.id.tvItemTab2Title);
            tvItemTab2Content = view.findViewById(R.id.tvItemTab2Content);
            tvDays = view.findViewById(R.id.tvDays);
            ivVipTag = view.findViewById(R.id.ivVipTag);
        }
    }
}
