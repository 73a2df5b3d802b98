/*
 * Presents a VIP plan's price options, one row each inflated from item_vip_shoop, and marks the
 * chosen one. setList replaces the options and setSelectedPosition moves the mark; both redraw the
 * list. getView compares each position with the stored index, so at most one row is marked at a
 * time.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Price choices of a VIP plan purchase (periods and price); the chosen row is marked.
 */
public class VipShoopAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<VipReservationBean.DataBean.Blockprice> list = new ArrayList<>();
    /**
     * Index of the chosen row; 0 by default, so the first option is marked once a list arrives.
     * setList does not reset it, so after a shorter list it can point past the end, and then no
     * row is marked.
     */
    private int selected = 0;

    public VipShoopAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    public void setList(List<VipReservationBean.DataBean.Blockprice> list) {
        this.list = list == null ? new ArrayList<VipReservationBean.DataBean.Blockprice>() : list;
        notifyDataSetChanged();
    }

    /**
     * Takes any int without a range check; a value outside the list marks no row.
     */
    public void setSelectedPosition(int position) {
        selected = position;
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_shoop, parent, false);
        }
        VipReservationBean.DataBean.Blockprice bean = list.get(position);
        TextView tv_block = (TextView) convertView.findViewById(R.id.tv_block_num);
        // Period count gets the 期 suffix, e.g. 3 shows "3期"; the price is shown as plain text.
        tv_block.setText(bean.getBlock_num() + "期");
        ((TextView) convertView.findViewById(R.id.tv_price)).setText(String.valueOf(bean.getPrice()));
        // Both selected state and background are set on every call, for unselected rows too,
        // because a recycled row may still carry the mark of an earlier position.
        convertView.setSelected(position == selected);
        convertView.setBackgroundResource(position == selected ? R.color.vip_shoop_selected : R.color.white);
        return convertView;
    }
}
