/*
 * Shows the member list in the home-page box style: each HomeRankItemEntity gets a
 * HomeBoxRvViewHolder inflated from item_home_box and is bound through it. There is a single view
 * type. setList swaps the list and redraws, and a null list shows no rows. The constructor casts
 * the context to Activity for the holders, so any other Context throws ClassCastException.
 */
package com.braravex.zqmf.activity.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.vh.HomeBoxRvViewHolder;

import java.util.ArrayList;

/**
 * 我的--我的会员  切换到首页那样的展示
 */
public class MyMemberAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeRankItemEntity> ListBeans = new ArrayList<HomeRankItemEntity>();

    private LayoutInflater inflater;
    private Context context;
    private Activity mActivity;

    public MyMemberAdapterNew(Context context, Handler handler) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        mActivity = (Activity) context;
    }

    public void setList(ArrayList<HomeRankItemEntity> ListBeans) {
        this.ListBeans = ListBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, so onCreateViewHolder never branches on viewType.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // 正常
        View view = inflater.inflate(R.layout.item_home_box, parent, false);
        viewHolder = new HomeBoxRvViewHolder(view, mActivity);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HomeRankItemEntity bean = ListBeans.get(position);
        // Null entries are skipped, leaving a recycled holder as it was.
        if (bean == null) {
            return;
        }
        if (holder instanceof HomeBoxRvViewHolder) {
            ((HomeBoxRvViewHolder) holder).bind(bean);
        }
    }

    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }
}
