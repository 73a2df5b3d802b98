/*
 * Binds leaderboard rows from a replaceable list into views inflated from item_rd_freebox. Callers
 * pass the list through setList, which refreshes the view, and getView then fills rank, nickname,
 * return figure and record for each position. The list starts empty, so nothing shows until
 * setList runs.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;

import java.util.ArrayList;

/**
 * Leaderboard rows of the market lists: rank, expert, return figure and record.
 */
public class RDFreeboxAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<RDmarketsIndexBean.ListBean> list = new ArrayList<>();

    public RDFreeboxAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /** type and ot_type are the list's board and play type; the rows show the same fields. */
    public void setList(ArrayList<RDmarketsIndexBean.ListBean> list, int type, int ot_type) {
        // Keeps the caller's list itself, not a copy, so later changes to it show on the next
        // refresh; null becomes an empty list.
        this.list = list == null ? new ArrayList<RDmarketsIndexBean.ListBean>() : list;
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
        // Inflates only when no recycled row is given; a recycled row keeps old text, so every
        // field below is set on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rd_freebox, parent, false);
        }
        // Rank comes from the 1-based position, not the bean: row 0 shows "1". The return text
        // joins roi_desc and roi with a space, each null replaced by empty text; e.g. "ROI" and
        // "35" give "ROI 35", and with both null the text is a single space.
        RDmarketsIndexBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(bean.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_roi)).setText((bean.getRoi_desc() == null ? "" : bean.getRoi_desc()) + " " + (bean.getRoi() == null ? "" : bean.getRoi()));
        ((TextView) convertView.findViewById(R.id.tv_zhanji)).setText(bean.getZhanji());
        return convertView;
    }
}
