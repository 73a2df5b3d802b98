package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.activity.magic.bean.MagicTvPlayBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.ArrayList;

/**
 * Rows of the magic programme list, one programme video each.
 */
public class MagicTvPlayAdapter extends BaseAdapter {

    private final Activity activity;
    private ArrayList<MagicTvPlayBean.TvPlayBean> list = new ArrayList<>();

    public MagicTvPlayAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(ArrayList<MagicTvPlayBean.TvPlayBean> list) {
        this.list = list == null ? new ArrayList<MagicTvPlayBean.TvPlayBean>() : list;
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
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        tv.setPadding(24, 24, 24, 24);
        tv.setText(TitleTipsView.text(list.get(position)));
        return tv;
    }
}
