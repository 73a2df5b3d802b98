/*
 * Wraps an activity's content in a loading layout that shows loading, error and no-data states
 * over a chosen view, and posts requests through the inherited task. setContentView builds the
 * overlay and starts it in the loading state. loadData stores its URL and params so that the error
 * view and later reloads can resend them. Subclasses get the response through onRequestCallBack
 * and decide when to hide the overlay.
 */
package com.braravex.deepcube.baseactivity;

import android.view.LayoutInflater;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.deepcube.views.LoadingLayout;
import com.braravex.xiaoning.R;

import java.util.Map;

public abstract class BaseLoadingActivity extends BaseTitleActivity implements LoadingLayout.LoadingNoDataClickLinstener {
    public int page = 1;
    private Map<String, String> mParams;
    private LoadingLayout mLoadingView;
    private String mRequestUrl;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The overlay is built after super.setContentView, so the window's decor view already
        // holds the content and the title bar before attachView runs.
        mLoadingView = (LoadingLayout) LayoutInflater.from(this).inflate(R.layout.cubee_aiball_layout_loading, null);
        mLoadingView.setLoadingErrorLinstener(new LoadingLayout.LoadingErrorLinstener() {
            @Override
            public void onErrorClick() {
                // A tap on the error view repeats the last request with its stored URL and params.
                loadData();
            }
        });
        mLoadingView.setLoadingNoDataClickLinstener(this);
        int resId = getLayoutIdRes();
        // A non-positive id leaves the overlay unattached, but showLoading still runs on it.
        if (resId > 0) {
            mLoadingView.attachView(getWindow().getDecorView(), resId);
        }
        showLoading();
    }

    public boolean isLoadMore() {
        return false;
    }

    /**
     * 设置无数据显示内容
     */
    public void setNoDataMsg(String showText) {
        mLoadingView.setNoDataText(showText);
    }

    /**
     * 设置无数据显示内容
     */
    public void setNoDataMsg(String showText, int imgRes) {
        mLoadingView.setNoDataText(showText, imgRes);
    }

    public void setErrorText(String string) {
        mLoadingView.setErrorText(string);
    }

    public void setLoadingBackgroudColor(int color) {

    }

    /**
     * 显示加载中
     */
    public void showLoading() {
        mLoadingView.showLoadingLayout();
    }

    /**
     * 加载失败
     */
    public void showLoadingFail() {
        mLoadingView.showErrorLayout();
    }

    /**
     * 加载没数据
     */
    public void showLoadingNoData() {
        mLoadingView.showNoDataLayout();
    }

    public void hideLoading() {
        mLoadingView.hideLayout();
    }

    @Override
    public void noDataClick(int type) {

    }

    protected void loadData() {
        // Reuses the URL and params from the last two-argument call; before any such call both are
        // null.
        loadData(mRequestUrl, mParams);
    }

    protected void loadData(String mRequestUrl, Map<String, String> mParams) {
        // Saved first so that an error-view tap or a pull refresh can resend the same request.
        this.mParams = mParams;
        this.mRequestUrl = mRequestUrl;
        mTask.setUrl(mRequestUrl).initPOST(mParams, new DataTaskListener() {
            @Override
            public void success(String result) {
                onRequestCallBack(result);
            }

            @Override
            public void fail(TaskError error) {
                error.printStackTrace();
                // This reduces to load-more mode on a page after the first: then only a tip is
                // shown and the rows already on screen stay. Any other failure swaps in the error
                // layout, and onFail runs after either branch.
                if (isLoadMore() && (!isLoadMore() || page != 1)) {
                    Tips.showTips(mActivity, error.getMessage());
                } else {
                    showLoadingFail();
                }
                onFail(error);
            }
        });
    }

    public void onFail(TaskError error) {
    }

    /**
     * 请求后的数据回调
     */
    public abstract void onRequestCallBack(String result);

    @Override
    public void onAppTitleRightClick(int type) {

    }

    /**
     * 将默认数据加载到那个layout里面
     */
    public abstract int getLayoutIdRes();

}
