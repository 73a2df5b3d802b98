/*
 * Lists training sessions in rows inflated from item_train_open. setList replaces the list
 * together with a fee string and refreshes the view; getView writes the host nickname, kind text,
 * joined-over-capacity count and creation time into each row. The constructor needs only the
 * context, for its inflater.
 */
package com.braravex.zqmf.activity.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.TrainListBean;

import java.util.ArrayList;

/**
 * Rows of training sessions: host, kind, how many have joined and when it was created. type 0 is the
 * analysis page list, 1 the bottom-menu dialog.
 */
public class TrainOpenAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ArrayList<TrainListBean.traonListBean> list = new ArrayList<>();
    private String fee;

    public TrainOpenAdapter(Context context, int type) {
        inflater = LayoutInflater.from(context);
    }

    public void setList(ArrayList<TrainListBean.traonListBean> list, String fee) {
        // Keeps the caller's list, not a copy; null becomes an empty list, so the view shows no
        // rows.
        this.list = list == null ? new ArrayList<TrainListBean.traonListBean>() : list;
        this.fee = fee;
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
        // Inflates only when nothing is recycled; all four fields are set below on every call, so
        // recycled rows never keep old text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_train_open, parent, false);
        }
        // Join count shows as joined/capacity, e.g. 3 of 10 gives "3/10"; the creation time is
        // shown as the bean holds it, with no formatting.
        TrainListBean.traonListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(bean.getNick_name());
        ((TextView) convertView.findViewById(R.id.tv_type_txt)).setText(bean.getType_txt());
        ((TextView) convertView.findViewById(R.id.tv_join_num)).setText(bean.getPlayer_join_num() + "/" + bean.getPlayer_num());
        ((TextView) convertView.findViewById(R.id.tv_create_time)).setText(bean.getCreate_time());
        return convertView;
    }
}
