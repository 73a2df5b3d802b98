/*
 * Fills a grid page with one square ImageView per emoji, sized by the width passed to setData and
 * loaded from each entry's img with face_default as the fallback drawable. Until setData runs the
 * list is empty and the width is 0, so nothing shows.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.FaceBean;
import com.braravex.zqmf.branch.util.GlideImageUtil;

import java.util.ArrayList;

/**
 * One page of the emoji grid: a square cell of the given width per emoji, showing its image.
 */
public class MyFaceAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<FaceBean.data_infoBean> mList = new ArrayList<FaceBean.data_infoBean>();
    private int itemWidth;

    public MyFaceAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(ArrayList<FaceBean.data_infoBean> list, int itemWidth) {
        // A null list becomes empty; a non-null list is kept by reference.
        mList = list == null ? new ArrayList<FaceBean.data_infoBean>() : list;
        this.itemWidth = itemWidth;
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
        // No layout is inflated; a recycled cell can be cast back because this adapter only
        // returns ImageViews.
        ImageView iv = convertView == null ? new ImageView(mActivity) : (ImageView) convertView;
        // Size is set on every bind so a reused cell follows the latest width, e.g. 60 then 80
        // after a new setData.
        iv.setLayoutParams(new AbsListView.LayoutParams(itemWidth, itemWidth));
        FaceBean.data_infoBean bean = mList.get(position);
        // The emoji name serves as the accessibility description.
        iv.setContentDescription(bean.getName());
        GlideImageUtil.getInstance().glideLoadImage(mActivity, bean.getImg(), iv, R.drawable.face_default);
        return iv;
    }
}
