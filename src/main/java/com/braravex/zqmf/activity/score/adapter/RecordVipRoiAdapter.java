/*
 * Shows a VIP plan's service record periods as rows inflated from item_vip_record_roi. setList
 * swaps in the caller's list and refreshes; getView then writes each record's start and end times
 * joined by 至, the box count with the 场 suffix, and the current and total rates as a fraction.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.bean.VipDetailBean;
import com.braravex.zqmf.branch.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a VIP plan's service record: one period each, with its dates, box count and rates.
 */
public class RecordVipRoiAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<VipDetailBean.RecordBean> list = new ArrayList<>();

    public RecordVipRoiAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    public void setList(List<VipDetailBean.RecordBean> list) {
        // Keeps the caller's list, not a copy; null becomes an empty list, so getCount returns 0.
        this.list = list == null ? new ArrayList<VipDetailBean.RecordBean>() : list;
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
        // Inflates only when nothing is recycled; every field is rewritten below, so no text from
        // an earlier row remains.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_vip_record_roi, parent, false);
        }
        // Each timestamp goes to Tools.getStringToStr with a full date-time input pattern and a
        // date-only output pattern. Box count 12 shows "12场", and rates 3 and 5 show "3/5".
        VipDetailBean.RecordBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_record_time)).setText(
                Tools.getStringToStr(bean.getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "至"
                        + Tools.getStringToStr(bean.getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        ((TextView) convertView.findViewById(R.id.tv_record_box)).setText(bean.getBox_num() + "场");
        ((TextView) convertView.findViewById(R.id.tv_record_rate)).setText(bean.getCurrent_rate() + "/" + bean.getTotal_rate());
        return convertView;
    }
}
