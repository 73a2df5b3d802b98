/*
 * Feeds TvPlayBean items to list rows. Each row is inflated from item_magic_tv_play and filled
 * with the bean's title and time. setList replaces the whole list and asks the list to redraw, and
 * a null argument becomes an empty list, so getCount never reads a null list.
 */
package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.MagicTvPlayBean;

import java.util.ArrayList;

/**
 * Rows of the magic programme list, one programme video each: its title and time.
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
        // Ids are plain positions, so they do not stay stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; both text views are overwritten for the new position,
        // so no stale text stays.
        View item = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.item_magic_tv_play, parent, false);
        MagicTvPlayBean.TvPlayBean bean = list.get(position);
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) item.findViewById(R.id.tv_time)).setText(bean.getTime());
        return item;
    }
}
