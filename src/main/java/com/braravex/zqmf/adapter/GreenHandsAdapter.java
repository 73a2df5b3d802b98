/*
 * Guide-list adapter whose list is given once, in the constructor, and never replaced. getView
 * inflates green_hands_item for new rows and shows each entry's title.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.GreenHandsListBean;

import java.util.List;

/**
 * Rows of the beginners' guide list: one entry per guide page.
 */
public class GreenHandsAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Final and not null-checked: a null list throws in getCount. Changes the caller makes to the
     * same list appear only after notifyDataSetChanged.
     */
    private final List<GreenHandsListBean> list;

    public GreenHandsAdapter(Activity activity, List<GreenHandsListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift if entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.green_hands_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_green_hands_title)).setText(list.get(position).getTitle());
        return convertView;
    }
}
