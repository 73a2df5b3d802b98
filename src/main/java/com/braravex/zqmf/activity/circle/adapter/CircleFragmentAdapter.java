/*
 * Feeds a ViewPager from a list of fragments given once at construction; page i is fragment i of
 * that list, and a null list yields zero pages.
 */
package com.braravex.zqmf.activity.circle.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of fragments.
 */
public class CircleFragmentAdapter extends FragmentPagerAdapter {

    private List<? extends Fragment> mFragments;

    public CircleFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance, so a position always maps to the same fragment object.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
