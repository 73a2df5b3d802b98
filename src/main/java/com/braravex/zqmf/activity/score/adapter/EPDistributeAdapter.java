/*
 * Feeds a list view with one code-built TextView per goal-time period, showing the period name and
 * both teams' totals; the list is fixed in the constructor and has no setter.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.activity.score.bean.EPTechMinBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the goal-time distribution: period name and the two teams' totals.
 */
public class EPDistributeAdapter extends BaseAdapter {

    private final Context context;
    private final List<EPTechMinBean.TechMin> list;

    public EPDistributeAdapter(Context context, List<EPTechMinBean.TechMin> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and no row is built.
        this.list = list == null ? new ArrayList<EPTechMinBean.TechMin>() : list;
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
        // Reuses the recycled view only when it is a TextView; any other view is replaced.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        EPTechMinBean.TechMin bean = list.get(position);
        // Two spaces follow the name; e.g. period 0-15 with totals 2 and 1 shows "0-15  2 : 1".
        tv.setText(bean.getName() + "  " + bean.getHome_total() + " : " + bean.getAway_total());
        return tv;
    }
}
