package com.braravex.zqmf.branch.task.extend;

import android.content.Context;

import com.braravex.zqmf.branch.task.LoadClickListener;
import com.braravex.zqmf.branch.task.Tips;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * VolleyTask's string callback: a cached answer is handed on like a fresh one, and an error hides
 * the waiting dialog.
 */
public abstract class MyStringCallback extends StringCallback {
    private final Context context;
    private LoadClickListener loadClickListener;

    public MyStringCallback(Context context) {
        this.context = context;
    }

    public void setLoadingClick(LoadClickListener loadClickListener) {
        this.loadClickListener = loadClickListener;
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        onSuccess(response);
    }

    @Override
    public void onError(Response<String> response) {
        Tips.hiddenWaitingTips(context);
    }
}
