package com.braravex.deepcube.live.constract;

import android.content.Context;

import com.braravex.deepcube.http.RequestTask;

/**
 * Holds view, context and speech presenter for a page. Subclasses check isViewDestory before using
 * them.
 */
public abstract class BasePresenter<VIEW> {
    protected final String TAG = this.getClass().getSimpleName();
    protected VIEW mView;
    protected Context mContext;    //上下文
    protected RequestTask mRequestTask;
    protected SpeechSynthesizerPresenter mSpeechSynthesizerPresenter;
    protected boolean isViewDestory = false;    //界面是否已销毁

    public VIEW getView() {
        return this.mView;
    }

    public BasePresenter(VIEW view, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        mContext = context;
        mRequestTask = new RequestTask(mContext);
        mView = view;
        mSpeechSynthesizerPresenter = speechSynthesizerPresenter;
    }

    public void onCreate(VIEW view) {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onStop() {

    }

    /**
     * After this, mView and mContext are null and isViewDestory is true, so guarded callbacks do
     * nothing.
     */
    public void onDestory() {
        mView = null;
        isViewDestory = true;
        mContext = null;
    }
}
