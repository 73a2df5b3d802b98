/*
 * Shows and hides a waiting dialog for one context through Tips. The loadingShown flag pairs each
 * hide with a real show, so calling dismissLoadingprogress twice, or without a showing start,
 * hides nothing.
 */
package com.braravex.commonlib.net.okgo;

import android.content.Context;

import com.braravex.zqmf.branch.task.Tips;

/**
 * Base of the request classes: shows the waiting dialog while a request runs, when asked to.
 */
public class HttpRequestBase {
    private final Context context;
    private boolean showLoading;
    /**
     * Set only when startLoadingProgress actually showed the dialog; cleared again on dismiss.
     */
    private boolean loadingShown;

    public HttpRequestBase(Context context) {
        this.context = context;
    }

    public void setShowLoadingProgress(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setShowLoadingProgress(boolean showLoading, boolean isLiuChang) {
        setShowLoadingProgress(showLoading);
    }

    public void startLoadingProgress() {
        if (showLoading) {
            Tips.showWaitingTips(context);
            loadingShown = true;
        }
    }

    public void dismissLoadingprogress() {
        if (loadingShown) {
            Tips.hiddenWaitingTips(context);
            loadingShown = false;
        }
    }
}
