/*
 * Feeds a ListView with IntelligenceBean rows. setData swaps in the whole list plus a type and
 * calls notifyDataSetChanged. getView then inflates alerts_new_item only when no recycled view is
 * offered and fills in the id, the match id and a live mark.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.IntelligenceHomeBean;

import java.util.ArrayList;

/**
 * Rows of an intelligence (news flash) list: the item, its match and a live mark.
 */
public class AlertsNewAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Starts empty so getCount returns 0 before setData is first called.
     */
    private ArrayList<IntelligenceHomeBean.IntelligenceBean> list = new ArrayList<IntelligenceHomeBean.IntelligenceBean>();
    private int type;

    public AlertsNewAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(ArrayList<IntelligenceHomeBean.IntelligenceBean> list, int type) {
        // A null list becomes a fresh empty one, so getCount and getView never see null. A
        // non-null list is kept by reference, so later changes by the caller appear after the next
        // notify.
        this.list = list == null ? new ArrayList<IntelligenceHomeBean.IntelligenceBean>() : list;
        this.type = type;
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
            // Inflated against the parent with attachToRoot false: the row gets fitting layout
            // params, but the ListView adds it itself.
            convertView = LayoutInflater.from(activity).inflate(R.layout.alerts_new_item, parent, false);
        }
        IntelligenceHomeBean.IntelligenceBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_alerts_id)).setText(bean.getId());
        ((TextView) convertView.findViewById(R.id.tv_alerts_match)).setText(bean.getMatch_id());
        // Only the exact string "1" shows the mark; null, "0" or anything else hides it with GONE
        // so it takes no space. Both branches are needed because a recycled row keeps the previous
        // row's visibility.
        convertView.findViewById(R.id.tv_alerts_live).setVisibility("1".equals(bean.getIs_live()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
