package com.braravex.zqmf.basefragment;

import android.view.View;

import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;

/**
 * A lazy fragment with a loading panel laid over the view whose id getLayoutIntRes returns:
 * loading, failed (a tap calls loadData again), no data, or hidden.
 */
public abstract class BaseLoadingFragment extends LazyFragment implements LoadingView.LoadingNoDataClickLinstener {

    private LoadingView mLoadingView;

    /** The id of the view the loading panel covers. */
    public abstract int getLayoutIntRes();

    /** Loads the fragment's data; also called when the failed panel is tapped. */
    public void loadData() {
    }

    @Override
    public void noDataClick(int index) {
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mLoadingView = BaseLoadingActivity.LoadingOverlay.attach(findViewById(getLayoutIntRes()));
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

    /**
     * The no-data text, its two buttons (null hides one), its picture (0 for none), the space above
     * the panel and above the buttons (dp).
     */
    public void setNoDataMsg(String text, String leftButton, String rightButton, int imageRes,
                             int topMarginDp, int buttonMarginDp) {
        if (mLoadingView == null) return;
        mLoadingView.setNoDataText(text);
        mLoadingView.setNoDataBtnText(leftButton, rightButton, buttonMarginDp);
        mLoadingView.setNoDataImageRes(imageRes);
        mLoadingView.setPadding(mLoadingView.getPaddingLeft(),
                (int) (topMarginDp * mLoadingView.getResources().getDisplayMetrics().density),
                mLoadingView.getPaddingRight(), mLoadingView.getPaddingBottom());
    }
}
