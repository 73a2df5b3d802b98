package com.braravex.zqmf.baseactivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.LoadingView;

/**
 * A screen with a loading panel laid over one part of its layout (the view whose id
 * getLayoutIntRes returns): loading, failed (a tap calls loadData again), no data, or hidden.
 */
public abstract class BaseLoadingActivity extends BasicActivity implements LoadingView.LoadingNoDataClickLinstener {

    private LoadingView mLoadingView;

    /** The id of the view the loading panel covers. */
    public abstract int getLayoutIntRes();

    /** Loads the screen's data; also called when the failed panel is tapped. */
    public void loadData() {
    }

    @Override
    public void noDataClick(int index) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mLoadingView = LoadingOverlay.attach(findViewById(getLayoutIntRes()));
        if (mLoadingView != null) {
            mLoadingView.setOnClick(new LoadingView.LoadingClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    loadData();
                }
            });
            mLoadingView.setNoDataClickLisnter(this);
            showLoading();
        }
    }

    public void showLoading() {
        if (mLoadingView != null) mLoadingView.loading();
    }

    public void showLoadingFail() {
        if (mLoadingView != null) mLoadingView.loadingFail();
    }

    public void showLoadingNoData() {
        if (mLoadingView != null) mLoadingView.showNoData();
    }

    public void hideLoading() {
        if (mLoadingView != null) mLoadingView.hiddenLoadingView();
    }

    /** The no-data text, its two buttons (null hides one) and its picture (0 for none). */
    public void setNoDataMsg(String text, String leftButton, String rightButton, int imageRes) {
        if (mLoadingView == null) return;
        mLoadingView.setNoDataText(text);
        mLoadingView.setNoDataBtnText(leftButton, rightButton);
        mLoadingView.setNoDataImageRes(imageRes);
    }

    /** Lays a LoadingView over a view: the view is put in a frame together with the panel. */
    public static class LoadingOverlay {
        public static LoadingView attach(View target) {
            if (target == null || !(target.getParent() instanceof ViewGroup)) return null;
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(target.getContext());
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            LoadingView loadingView = new LoadingView(target.getContext());
            loadingView.setBackgroundColor(0xFFFFFFFF);
            frame.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, lp);
            return loadingView;
        }
    }
}
