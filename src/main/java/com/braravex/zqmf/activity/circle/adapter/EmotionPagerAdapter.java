/*
 * Serves ready-made page views to a ViewPager: the object for each page is the View itself, so
 * instantiateItem adds that view to the container, destroyItem removes it, and isViewFromObject
 * compares by identity.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter over ready-made pages (the emoji grids of the comment box).
 */
public class EmotionPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public EmotionPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
