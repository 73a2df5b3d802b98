package com.braravex.zqmf.adapter;

import android.content.Context;

import java.util.List;

/**
 * The app's recycler adapter base: the deepcube module's header/footer-aware base adapter, with
 * its rows replaceable through setData.
 */
public abstract class BaseRecyclerAdapter<T> extends com.braravex.deepcube.baseadpater.BaseRecyclerAdapter<T> {

    public BaseRecyclerAdapter(Context context, List<T> beans) {
        super(context, beans);
    }

    public void setData(List<T> beans) {
        mBeans = beans;
        notifyDataSetChanged();
    }
}
