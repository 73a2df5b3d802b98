/*
 * Serves a fixed list of pre-built page views. instantiateItem adds the view at a position to the
 * pager's container and returns the view itself as the key. isViewFromObject then matches by
 * identity, and destroyItem removes that same view again.
 */
package com.braravex.zqmf.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.views.JazzyViewPager;

import java.util.List;

/**
 * Pager adapter over a fixed list of page views, for a JazzyViewPager (whose transition
 * effect turns the pages).
 */
public class AlertsNewPagerAdapter extends PagerAdapter {

    private final List<View> views;

    public AlertsNewPagerAdapter(List<View> views, JazzyViewPager pager) {
        this.views = views;
    }

    public View getItemAtPosition(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so destroyItem must remove it before the same position
        // is instantiated again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
