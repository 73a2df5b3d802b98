/*
 * Grid adapter over ImgBean cells. setList replaces the list and refreshes the grid. getView
 * inflates circle_home_grid_item when no view is recycled, then sets the title and loads the icon.
 */
package com.braravex.zqmf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * Cells of the home entry grid: an icon and its title.
 */
public class CircleHomeAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Empty at first, so the grid shows no cells until setList is called.
     */
    private ArrayList<RDmarketsIndexBean.ImgBean> list = new ArrayList<RDmarketsIndexBean.ImgBean>();

    public CircleHomeAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(ArrayList<RDmarketsIndexBean.ImgBean> list) {
        // Null becomes an empty list; otherwise the caller's list is kept by reference, not
        // copied.
        this.list = list == null ? new ArrayList<RDmarketsIndexBean.ImgBean>() : list;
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.circle_home_grid_item, parent, false);
        }
        RDmarketsIndexBean.ImgBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_grid_title)).setText(bean.getTitle());
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_grid_icon);
        // Called on every bind, so a recycled cell's ImageView gets the new row's URL loaded in
        // place of the old picture.
        GlideImageUtil.getInstance().glideLoadImage(activity, bean.getImg_url(), iv);
        return convertView;
    }
}
