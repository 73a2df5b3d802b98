/*
 * Adapts a list of any element type to plain TextViews, and leaves the text of each element to
 * TitleTipsView.text.
 */
package com.braravex.zqmf.activity.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the box entries in the home circle header, one line of text per box.
 */
public class CiecleboxViewAdapter extends BaseAdapter {

    private final Context context;
    private final List<?> list;

    public CiecleboxViewAdapter(Context context, List<?> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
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
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused only when it is a TextView; otherwise a new unstyled TextView is
        // made with the adapter's context.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setText(TitleTipsView.text(list.get(position)));
        return tv;
    }
}
