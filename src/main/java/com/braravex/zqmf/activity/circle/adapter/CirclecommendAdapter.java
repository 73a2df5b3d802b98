/*
 * Shows one row per comment bean with nick name, content and creation time, plus a kind label
 * chosen from the type given to setList. The type applies to the whole list, not to single rows,
 * so setList replaces list and type together and then redraws.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.MycommentsBean;

import java.util.ArrayList;

/**
 * Comments, replies or cites of the user's posts (type 8, 11 or 10), one row per item: who wrote
 * it, the kind, the text and when.
 */
public class CirclecommendAdapter extends BaseAdapter {

    private BasicActivity mActivity;
    private ArrayList<MycommentsBean.CommentsBean> mList = new ArrayList<MycommentsBean.CommentsBean>();
    /**
     * Stays 0 until setList runs; 0 falls into the last branch of the label choice, the same as
     * 11.
     */
    private int type;

    public CirclecommendAdapter(BasicActivity activity) {
        mActivity = activity;
    }

    public void setList(ArrayList<MycommentsBean.CommentsBean> list, int type) {
        // A null list becomes empty so getCount returns 0; a non-null list is kept by reference.
        mList = list == null ? new ArrayList<MycommentsBean.CommentsBean>() : list;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_circle_commend, null);
        }
        // Label choice below: type 8 gives the first label, 10 the second, and any other value,
        // such as 11 or 0, the third.
        MycommentsBean.CommentsBean bean = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_type)).setText(type == 8 ? "评论" : type == 10 ? "引用" : "回复");
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(bean.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreate_time());
        return convertView;
    }
}
