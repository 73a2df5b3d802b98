/*
 * Extends the match presenter for an embedded live view that asks questions and reports results to
 * an OnWebSocketResponseCallback. sendToServer records the question text and sends it as code 273.
 * onSuccess routes a reply to that question, or any result_code 2000 reply, to the callback as an
 * answer, and gives everything else to the parent; events and broadcasts are relayed as well.
 * Callback calls and view updates go through mLiveViewHander. Opening a match first reads cached
 * rows from the database into the list head. On destroy, the socket, player and speech are
 * released only when AiBallManager reports no remaining socket activities.
 */
package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.greendao.DBManager;
import com.braravex.deepcube.listener.AudioRecordCallBack;
import com.braravex.deepcube.live.AiBallManager;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.LinkMatchBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.listener.IResultResponseInterface;
import com.braravex.deepcube.live.listener.OnWebSocketResponseCallback;
import com.braravex.deepcube.live.listener.ResultResponseWrap;
import com.braravex.deepcube.ws.WsClient;

import java.util.List;
import java.util.TreeMap;

public class AiBallLiveViewPresenter extends AiBallLivePresenter {
    /**
     * Message codes handled by mLiveViewHander. The handler's 9090 case is the database page
     * reply, the same code the parent uses.
     */
    private static final int WHAT_TYPE_EVENT = 0x135;
    private static final int WHAT_TYPE_ANSWER = 0x178;
    private static final int WHAT_TYPE_BROADCAST = 0x1dd;
    private OnWebSocketResponseCallback mOnWebSocketResponseCallback;
    //当前比赛的状态，1 未开始
    private int mCurrentMatchState = 1;
    /**
     * Text of the outstanding question. sendToServer sets it, and onSuccess clears it when the
     * reply arrives.
     */
    private String mQuestion;

    public AiBallLiveViewPresenter(AiBallConstract.IAiBallView view, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        super(view, context, speechSynthesizerPresenter);
        // Removes any audio-record observer registered under this Context's simple class name.
        AudioRecordCallBack.getInst().removeObserverAction(mContext.getClass().getSimpleName());
    }

    /**
     * The callback is invoked only from mLiveViewHander and is set to null in onDestory, after
     * which answers and events are no longer delivered.
     */
    public void setOnWebSocketResponseCallback(OnWebSocketResponseCallback mOnWebSocketResponseCallback) {
        this.mOnWebSocketResponseCallback = mOnWebSocketResponseCallback;
    }

    @Override
    public void setMatchInfo(final MatchBean matchBean, final String question) {
        // When the list already holds items, it is cleared and the view is re-initialised with the
        // new match id before the parent setup runs.
        if (getLiveBeans() != null && getLiveBeans().size() > 0) {
            //如果原列表中存在数据，先清空，再加载第一页数据
            getLiveBeans().clear();
            mView.initView(matchBean.gsm_match_id);
        }
        super.setMatchInfo(matchBean, question);
        Logger.d("fhp", " AiBallViewLayout中读取缓存.....");
        // mMatchBean is read only after super.setMatchInfo has called init(matchBean).
        // mLiveViewHander is passed with true as the last flag, and its 9090 case always scrolls
        // to the bottom, unlike the parent's paging handler.
        DBManager.getInstance(mContext.getApplicationContext()).queryMatchDataList(mMatchBean.gsm_match_id, mCachePage,
                startQueryTime, mLiveViewHander, true);
    }

    @Override
    protected void initWebScoket() {
        super.initWebScoket();
        // After the base socket setup, the current match is joined again when the client reports
        // that it should reconnect.
        if (WsClient.getInst(mContext).isShouldReConnect()) {
            onLinkMatch(mMatchBean);
        }
    }


    @Override
    void onSuccess(LiveBean liveBean, String json) {
        // 不是对本次提问的回答时按普通消息处理
        if (liveBean.result_code != 2000 && (TextUtils.isEmpty(mQuestion) || TextUtils.isEmpty(liveBean.question) || !mQuestion.equals(liveBean.question))) {
            // Broadcast messages also hide the not-started layout through the handler, and they
            // still go through the parent's filter and storage.
            if (liveBean.broadcast == 1) {
                Message msgAnswer = Message.obtain(mLiveViewHander, WHAT_TYPE_BROADCAST, liveBean);
                mLiveViewHander.sendMessage(msgAnswer);
            }
            super.onSuccess(liveBean, json);
        } else {
            // The question is cleared before dispatch, so only the first matching reply is treated
            // as the answer. data is passed as is when it implements IResultResponseInterface. It
            // is wrapped as TEXT when it is a String and as LINK with no text when it is a List;
            // any other type is dropped. Nothing is added to the list on this branch, and with no
            // callback set the reply is discarded.
            mQuestion = null;
            if (mOnWebSocketResponseCallback != null) {
                if (liveBean.data instanceof IResultResponseInterface) {
                    Message msgAnswer = Message.obtain(mLiveViewHander, WHAT_TYPE_ANSWER, liveBean.data);
                    mLiveViewHander.sendMessage(msgAnswer);
                } else if (liveBean.data instanceof String) {
                    Message msgAnswer = Message.obtain(mLiveViewHander, WHAT_TYPE_ANSWER, new ResultResponseWrap((String) liveBean.data, IResultResponseInterface.ResultType.TEXT));
                    mLiveViewHander.sendMessage(msgAnswer);
                } else if (liveBean.data instanceof List) {
                    Message msgAnswer = Message.obtain(mLiveViewHander, WHAT_TYPE_ANSWER, new ResultResponseWrap(null, IResultResponseInterface.ResultType.LINK));
                    mLiveViewHander.sendMessage(msgAnswer);
                }
            }
        }

    }

    @Override
    protected void setMatchMsg(LiveBean liveBean) {
        // data is treated as a LinkMatchBean. Status 1 shows the not-started layout and any other
        // status hides it, and the status is kept for setEventMsg.
        LinkMatchBean linkMatchBean = (LinkMatchBean) liveBean.data;
        mCurrentMatchState = linkMatchBean.match_info.status;
        if (linkMatchBean.match_info.status == 1) {
            mView.showNoStartLayout(true);
        } else mView.showNoStartLayout(false);
    }

    @Override
    protected void setEventMsg(List<EventBean> beans) {
        // While the match is still not started, a non-empty event list switches the state to 3 and
        // hides the layout, and a null or empty list keeps the layout shown. Once the state is no
        // longer 1, events change nothing here.
        if (mCurrentMatchState == 1) {//未开始状态
            if (beans != null && beans.size() > 0) {
                mCurrentMatchState = 3;
            }
            mView.showNoStartLayout(mCurrentMatchState == 1);
        }
    }

    @Override
    protected void setEventData(String json, EventBean bean) {
        super.setEventData(json, bean);
        // Events are queued to the handler only while a callback is set; the handler checks the
        // callback again when the message runs.
        if (mOnWebSocketResponseCallback != null) {
            Message msgEvent = Message.obtain(mLiveViewHander, WHAT_TYPE_EVENT, bean);
            mLiveViewHander.sendMessage(msgEvent);
        }
    }

    @Override
    protected synchronized void notifyItemInsertedDecideUnread(LiveBean newData) {
        // The parent has just cached non-user items into the static list. Emptying it right away
        // means onStart never replays this presenter's own insertions, only items cached by
        // another AiBallLivePresenter.
        super.notifyItemInsertedDecideUnread(newData);

        if (sLiveBeanListTemp != null) {
            sLiveBeanListTemp.clear();
        }
    }

    @Override
    protected synchronized void notifyItemRangeInsertedDecideUnread(List<LiveBean> newData) {
        // Same rule as the single-item case: batches this presenter inserts are not kept for
        // replay.
        super.notifyItemRangeInsertedDecideUnread(newData);

        if (sLiveBeanListTemp != null) {
            sLiveBeanListTemp.clear();
        }
    }

    /**
     * 取出 缓存到sLiveBeanListTemp中的消息， 刷新appadapter。
     * 这是非首页的逻辑
     */
    @Override
    public void onStart() {
        super.onStart();

        // Items are inserted with isTemp true and the list is then emptied, so each cached batch
        // is replayed once.
        if (sLiveBeanListTemp != null && sLiveBeanListTemp.size() > 0) {
            mView.notifyItemRangeInserted(sLiveBeanListTemp, true);
            sLiveBeanListTemp.clear();
        }
    }


    @Override
    public void onDestory() {
        // Teardown order: the static cache is nulled, which makes the parent's caching skip until
        // the next AiBallLivePresenter constructor creates a new list. Then the callback is
        // dropped, the match is exited and pending handler messages are removed. Shared services
        // are released only when no socket activity remains, and the base cleanup runs last.
        if (mContext != null) {//防止mContext为空
            if (sLiveBeanListTemp != null) {
                sLiveBeanListTemp.clear();
                sLiveBeanListTemp = null;
            }

            mOnWebSocketResponseCallback = null;
            onExitMatch();
            mLiveViewHander.removeCallbacksAndMessages(null);


            if (AiBallManager.getInstance(mContext.getApplicationContext()).getSocketActivitys() < 1)
                releaseAndCloseSocket();
            super.onDestory();
        }

    }

    private void releaseAndCloseSocket() {
        if (mContext != null) {//防止mContext为空
            // Same release sequence as the hall presenter: the play service if present, then the
            // speech synthesizer, then the shared WebSocket client.
            AiBallManager mAiBallManager = AiBallManager.getInstance(mContext);
            if (mAiBallManager.getPlayService() != null) {
                mAiBallManager.getPlayService().quit();
            }
            mSpeechSynthesizerPresenter.onDestory();
            WsClient.getInst(mContext.getApplicationContext()).onDestroy();
        }
    }
    /**
     * The callback cases recheck both the object type and the callback before calling it. The 9090
     * case inserts a non-empty page at the head and always scrolls to the bottom. An empty result
     * does nothing here, and no load-more helper state is touched.
     */
    private Handler mLiveViewHander = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case WHAT_TYPE_EVENT:
                    if (msg.obj != null && msg.obj instanceof EventBean && mOnWebSocketResponseCallback != null) {
                        EventBean eventBean = (EventBean) msg.obj;
                        mOnWebSocketResponseCallback.onResponseEvent(eventBean);
                    }
                    break;
                case WHAT_TYPE_ANSWER:
                    if (msg.obj != null && msg.obj instanceof IResultResponseInterface && mOnWebSocketResponseCallback != null) {
                        IResultResponseInterface resultResponseInterface = (IResultResponseInterface) msg.obj;
                        mOnWebSocketResponseCallback.onResponseAnswer(resultResponseInterface);
                    }
                    break;
                case WHAT_TYPE_BROADCAST:
                    if (msg.obj != null && msg.obj instanceof LiveBean) {
                        mView.showNoStartLayout(false);
                    }
                    break;

                case 9090:
                    List<LiveBean> data = (List<LiveBean>) msg.obj;
                    if (data != null && data.size() > 0) {
                        mView.notifyItemRangeInsertedHead(data);
                        mView.scrollToBottom();
                    }
                    break;
            }
        }
    };

    public void sendToServer(String content) {
        // mQuestion is reset first, so empty content leaves no question pending. The request map
        // carries code 273, param.msg set to content and isShowUI false, and the TreeMaps keep
        // their keys sorted.
        mQuestion = null;
        if (!TextUtils.isEmpty(content)) {
            TreeMap<String, Object> reqPD = new TreeMap<String, Object>();
            TreeMap<String, Object> pd = new TreeMap<String, Object>();
            pd.put("msg", content);
            reqPD.put("code", 273);
            reqPD.put("param", pd);
            reqPD.put("isShowUI", false);
            sendMsg(reqPD);
            mQuestion = content;
        }
    }
}
