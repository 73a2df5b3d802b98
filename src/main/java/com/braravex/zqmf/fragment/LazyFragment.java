/*
 * Delays building a fragment's content until the user first sees it. onCreateView returns an empty
 * FrameLayout, and onCreateViewLazy fills it through setContentView, either right away or later
 * from setUserVisibleHint. isInit records that the content exists, and isStarted pairs each
 * onFragmentStartLazy with one onFragmentStopLazy across visibility changes, onResume and onPause.
 * onDestroyView clears both flags, so a recreated view goes through the same steps again.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A fragment that builds its view only when it first becomes visible to the user (at once when it
 * is not in a pager): subclasses build it in onCreateViewLazy with setContentView and
 * findViewById, and release it in onDestroyViewLazy. onFragmentStartLazy / onFragmentStopLazy
 * follow its visibility.
 */
public class LazyFragment extends Fragment {

    protected LayoutInflater inflater;
    private FrameLayout rootLayout;
    private View contentView;
    private Bundle savedState;
    private boolean isInit;
    private boolean isStarted;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedState = savedInstanceState;
        rootLayout = new FrameLayout(inflater.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The hint defaults to true, so outside a pager the content is built immediately.
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return rootLayout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while rootLayout is still null; building then
        // waits for onCreateView and uses the state saved there.
        if (isVisibleToUser && !isInit && rootLayout != null) {
            isInit = true;
            onCreateViewLazy(savedState);
        }
        if (isInit && rootLayout != null) {
            if (isVisibleToUser && !isStarted) {
                isStarted = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStarted) {
                isStarted = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint() && !isStarted) {
            isStarted = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && isStarted) {
            isStarted = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        // Reset so that a view created again after this one builds its content again.
        isInit = false;
        isStarted = false;
        contentView = null;
        rootLayout = null;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onDestroyViewLazy() {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    public void setContentView(int layoutResID) {
        // Inflated against rootLayout to get its layout params but not attached, because the
        // overload below does the adding; this only works after onCreateView has stored the
        // inflater.
        setContentView(inflater.inflate(layoutResID, rootLayout, false));
    }

    public void setContentView(View view) {
        // Skipping the current view avoids removing it and adding it back.
        if (view == null || view == rootLayout || view == contentView) {
            return;
        }
        contentView = view;
        rootLayout.removeAllViews();
        rootLayout.addView(view);
    }

    public View getContentView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }
}
