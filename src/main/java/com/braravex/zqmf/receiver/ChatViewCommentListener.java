/*
 * Relays a chat view and its ADetailListBean from whoever calls onChatViewCommentAction to one
 * registered ChatViewCommentCallBack, through a lazily created shared instance. Only one callback
 * is held at a time.
 */
package com.braravex.zqmf.receiver;

import android.view.View;

import com.braravex.zqmf.activity.message.bean.ADetailListBean;

public class ChatViewCommentListener {

    private ChatViewCommentListener() {
    }

    public static ChatViewCommentListener getInst() {
        if (mInst == null) {
            synchronized (mLock) {
                if (mInst == null) {
                    mInst = new ChatViewCommentListener();
                }
            }
        }
        return mInst;
    }

    private static ChatViewCommentListener mInst;
    private static Object mLock = new Object();

    /**
     * This is a single slot, so addAction overwrites any earlier callback and removeAction clears
     * it no matter who set it.
     */
    private ChatViewCommentCallBack mChatViewCommentCallBack;

    public interface ChatViewCommentCallBack {
        public void onViewCallBack(View view, ADetailListBean aDetailListBean);
    }

    // 接口实现者注册监听
    public void addAction(ChatViewCommentCallBack chatViewCommentCallBack) {
        this.mChatViewCommentCallBack = chatViewCommentCallBack;
    }

    public void removeAction() {
        this.mChatViewCommentCallBack = null;
    }

    // 接口提供者调用
    public void onChatViewCommentAction(View view, ADetailListBean aDetailListBean) {
        // With no callback registered, the event is dropped without any error.
        if (this.mChatViewCommentCallBack != null) {
            this.mChatViewCommentCallBack.onViewCallBack(view, aDetailListBean);
        }
    }

}
