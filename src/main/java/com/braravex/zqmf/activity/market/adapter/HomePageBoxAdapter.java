/*
 * Feeds a RecyclerView with box entries from a list of MyMarketBean.BoxBean, one BoxItemView per
 * item. setList replaces the list and the box type string together and redraws. Each bind stores
 * the bean in the item view's tag and hands it, with the current boxType, to the BoxItemView. The
 * adapter is itself the click listener of every item view, so a click reads the bean back from the
 * tag and forwards it to the registered OnRecyclerViewItemClickListener.
 */
package com.braravex.zqmf.activity.market.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.BoxItemView;

import java.util.ArrayList;

/**
 * 首页推荐盒子
 */
public class HomePageBoxAdapter extends RecyclerView.Adapter<HomePageBoxAdapter.Item1ViewHolder> implements View.OnClickListener {

    public static final int TYPE_NORMAL = 2;

    private int type = 0;//参数类型
    private String boxType = "";
    private Context context;
    private ArrayList<MyMarketBean.BoxBean> ListBeans;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 通过对外暴露接口回调点击事件
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, MyMarketBean.BoxBean boxBean);
    }

    public void setList(ArrayList<MyMarketBean.BoxBean> list) {
        // Shorthand that passes type 3 and an empty box type, so a box type set by an earlier call
        // is replaced with "".
        setList(list, 3, "");
    }

    public void setList(ArrayList<MyMarketBean.BoxBean> list, int type, String boxType) {
        this.ListBeans = list;
        this.type = type;
        this.boxType = boxType;
        notifyDataSetChanged();
    }

    public HomePageBoxAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v, (MyMarketBean.BoxBean) v.getTag());
        }
    }

    @Override
    public HomePageBoxAdapter.Item1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_page_box_item, parent, false);
        // One listener is shared by all item views, so the clicked bean is known only from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return new Item1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomePageBoxAdapter.Item1ViewHolder holder, final int position) {
        int item = getItemViewType(position);
        // getItemViewType returns TYPE_NORMAL for every position, so this branch runs on each
        // bind.
        switch (item) {
            case TYPE_NORMAL:
                if (holder instanceof Item1ViewHolder) {
                    if (ListBeans != null && position != 0 && ListBeans.size() > 1) {
                        Logger.i("----------postion---list---->" + ListBeans.size());
                    }
                    // position is below getItemCount, which is 0 when ListBeans is null, so a bind
                    // only happens with a non-null list.
                    MyMarketBean.BoxBean recommend = ListBeans.get(position);
                    //将数据保存在itemView的Tag中，以便点击时进行获取
                    holder.itemView.setTag(recommend);
                    holder.bindData(recommend);
                }
                break;

        }
    }

    @Override
    public int getItemCount() {
        return ListBeans == null ? 0 : ListBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    class Item1ViewHolder extends RecyclerView.ViewHolder {

        BoxItemView boxItem;

        public Item1ViewHolder(View itemView) {
            super(itemView);
            boxItem = (BoxItemView) itemView.findViewById(R.id.boxItem);
        }

        /**
         * 数据绑定方法，将数据实体类绑定在item上
         *
         * @param boxBean
         */
        public void bindData(MyMarketBean.BoxBean boxBean) {
            // Reads the adapter's boxType at bind time, so a new box type from setList reaches
            // visible items through the notifyDataSetChanged call there.
            boxItem.setDataValue(boxBean, boxType);
        }

    }

}
