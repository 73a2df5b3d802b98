/*
 * Base for list adapters: it keeps the context and an inflater made from it and holds the rows in
 * mList. It answers getCount, getItem and getItemId from that list and leaves getView to
 * subclasses such as CircleAdapter.
 */
package com.braravex.zqmf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter base holding the context, an inflater and the row list; subclasses build the rows.
 */
public abstract class MyBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<T>();

    public MyBaseAdapter(Context context) {
        mContext = context;
        // The inflater is created once here, so subclasses need not look it up for each row.
        mInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        // Null becomes an empty list, so the count methods never see null.
        mList = list == null ? new ArrayList<T>() : list;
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
}
