/*
 * Shows MyBaseAdapter's String list as plain TextViews, one per row.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of a circle (station) list: each circle's name.
 */
public class CircleAdapter extends MyBaseAdapter<String> {

    public CircleAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a new, unstyled TextView
        // is built in code with no layout file.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        tv.setText(mList.get(position));
        return tv;
    }
}
