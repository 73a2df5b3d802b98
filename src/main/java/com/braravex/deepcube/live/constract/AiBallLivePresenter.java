/*
 * Presenter for a single match's live feed. setMatchInfo initialises the base with the match,
 * requests the picture-in-picture URL and, optionally, sends the user's question half a second
 * later. onLinkMatch stores the match id and sends the join request through the protocol builder.
 * Incoming LiveBeans pass an ssid/broadcast filter in onSuccess, are shown through jsonToBean and
 * are written to the local database. loadMore pages older rows back from the database through
 * mLiveCacheHander, which inserts them at the head of the list. A static list shared by all
 * instances collects newly shown non-user messages, which AiBallLiveViewPresenter.onStart replays.
 */
package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.config.LiveDataSplit;
import com.braravex.deepcube.greendao.DBManager;
import com.braravex.deepcube.http.RequestTask;
import com.braravex.deepcube.live.bean.BRUrlBean;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.views.loadmore.HeadLoadMoreHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiBallLivePresenter extends AiBallPresenterImpl {
    /**
     * Captured once at construction and passed with every database page query as the fixed
     * reference time, so all pages are read against the same moment.
     */
    long startQueryTime;
    /**
     * Next cache page to request. It starts at 0 and is incremented right after each query is
     * issued, so when the handler sees 1 it is processing the first page requested by loadMore.
     */
    int mCachePage;

    private HeadLoadMoreHelper mLoadMoreHelper;

    /**
     * 缓存非用户发送的消息
     */
    static List<LiveBean> sLiveBeanListTemp;

    /**
     * The static list is created once and then emptied by each new instance, so messages cached by
     * an earlier presenter are dropped here.
     */
    public AiBallLivePresenter(AiBallConstract.IAiBallView view, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        super(view, context, speechSynthesizerPresenter);
        startQueryTime = System.currentTimeMillis();
        if (sLiveBeanListTemp == null) {
            sLiveBeanListTemp = new ArrayList<>();
        } else {
            sLiveBeanListTemp.clear();
        }
    }

    @Override
    public void onCreate(final AiBallConstract.IAiBallView view) {
        super.onCreate(view);
        // mView is read only after super.onCreate(view). The helper starts with hasMore true
        // before any page has been read.
        this.mLoadMoreHelper = mView.getLoadMoreHelper();
        if (mLoadMoreHelper != null) {
            mLoadMoreHelper.setHasMore(true);
        }

    }

    @Override
    public void loadMore() {
        // Requires setMatchInfo to have run first, because mMatchBean.gsm_match_id is read. Page
        // mCachePage is requested with false as the last flag, and mLiveCacheHander is passed so
        // that its 9090 case can insert the result.
        if (mLoadMoreHelper != null) {
            DBManager.getInstance(mContext.getApplicationContext()).queryMatchDataList(mMatchBean.gsm_match_id, mCachePage,
                    startQueryTime, mLiveCacheHander, false);
            mCachePage++;
        }
    }

    @Override
    public void setMatchInfo(final MatchBean matchBean, final String question) {
        // getBRUrl reads the match id from preferences rather than from matchBean, so it uses
        // whatever id connectMatch last stored.
        init(matchBean);
        // 获取画中画地址
        getBRUrl();

        if (!TextUtils.isEmpty(question)) {
            // The question is posted 500 ms later on mLiveCacheHander, and onDestory's
            // removeCallbacksAndMessages cancels it if teardown comes first. This send uses
            // send(true), unlike the join request in connectMatch.
            mLiveCacheHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProtocolBuilder.code(273)
                            .params("msg", question).build().send(true);//用户发言
                }
            }, 500);
        }
    }

    @Override
    protected synchronized void notifyItemRangeInsertedDecideUnread(List<LiveBean> newData) {
        super.notifyItemRangeInsertedDecideUnread(newData);

        if (newData != null && newData.size() > 0) {
            //如果第一条不是用户发送的，就缓存起来到sLiveBeanListTemp
            if (TextUtils.isEmpty(newData.get(0).question) && sLiveBeanListTemp != null) {
                sLiveBeanListTemp.addAll(0, newData);
            }
        }
    }

    @Override
    protected synchronized void notifyItemInsertedDecideUnread(LiveBean newData) {
        // A single non-user item is put at index 0, so the cache holds the newest item first; for
        // example, [A,B] plus D gives [D,A,B].
        super.notifyItemInsertedDecideUnread(newData);

        if (newData != null) {
            //如果不是用户发送的，就缓存起来到sLiveBeanListTemp
            if (TextUtils.isEmpty(newData.question) && sLiveBeanListTemp != null) {
                sLiveBeanListTemp.add(0, newData);
            }
        }
    }

    /**
     * 获取画中画
     */
    private void getBRUrl() {
        // Uses its own RequestTask instead of mRequestTask. The response is parsed into BRUrlBean
        // and handed straight to the view, and a failure leaves the view unchanged.
        RequestTask getBRUrlTask = new RequestTask(mContext.getApplicationContext(), "http://app.sportchat.example/api/match/live_url");
        Map<String, String> params = new HashMap<String, String>();
        params.put("match_id", "" + PersonSharePreference.getMatchSsid(mContext));
        getBRUrlTask.initPOST(params, new DataTaskListener() {
            @Override
            public void success(String data) {
                BRUrlBean urlBean = JsonUtility.convertJS2Obj(data, BRUrlBean.class);
                mView.updateBRAnim(urlBean);
            }

            @Override
            public void fail(TaskError error) {

            }
        });
    }

    @Override
    protected void onLinkMatch(MatchBean matchBean) {
        // A null match is ignored. Otherwise pending speech is cleared before the join request is
        // sent.
        if (matchBean != null) {
            this.mSpeechSynthesizerPresenter.clearSpeakList();
            connectMatch(matchBean.gsm_match_id);
        }
    }

    /**
     * 连接比赛
     *
     * @param matchID 比赛ID
     */
    private void connectMatch(int matchID) {
        Logger.i("fhp", " *************** 连接比赛  connectMatch()  matchid = " + matchID);
        // Both stored ids get the same value. The ssid is the one that getBRUrl and the filter in
        // onSuccess read back.
        PersonSharePreference.saveMatchSsid(mContext, matchID);
        PersonSharePreference.saveMatchId(mContext, matchID);
        mProtocolBuilder.code(272).params("match", matchID).build().send();
    }

    @Override
    protected void setMatchMsg(LiveBean liveBean) {

    }

    @Override
    protected void setEventMsg(List<EventBean> beans) {
    }

    @Override
    void onSuccess(LiveBean liveBean, String json) {
        // A message is accepted when its ssid matches the stored match, when its code is 2186, or
        // when broadcast is 1; everything else is dropped. Code 2184 is shown but never written to
        // the database.
        if (PersonSharePreference.getMatchSsid(mContext) == liveBean.ssid
                || liveBean.code == 2186 || 1 == liveBean.broadcast) {
            if (liveBean.code == 2184) {
                jsonToBean(liveBean);
                return;
            }
            // For result_code 2048, data is treated as a list of EventBean and each event goes to
            // setEventData, whether or not the message is shown below.
            if (liveBean.result_code == 2048) {
                List<EventBean> alist = (List<EventBean>) liveBean.data;
                for (EventBean bean : alist) {
                    setEventData(json, bean);
                }
            }
            // A message is shown and stored when the matter-event preference is off, or whenever
            // power is below 5. For example, power 7 with the preference on is not shown.
            if (!PersonSharePreference.isMatterEvent(mContext) || (liveBean.power < 5)) {
                jsonToBean(liveBean);
                insertDataBase(liveBean, json);
            }
        }

    }


    private void insertDataBase(LiveBean liveBean, String json) {
        // item_type 2070, 2189 and 2511 are never stored. item_type 2048 is stored only when its
        // event list is non-empty and the first event's type passes the check below. Every other
        // type is stored as it arrives.
        if (liveBean.item_type != 2070 && liveBean.item_type != 2189 && liveBean.item_type != 2511) {
            if (liveBean.item_type == 2048) {
                // 首条事件类型为100000、1044或-1时不写入数据库
                List<EventBean> eventBeen = (List<EventBean>) liveBean.data;
                if (eventBeen != null && eventBeen.size() > 0) {
                    if (!"100000".equals(eventBeen.get(0).type) && !"1044".equals(eventBeen.get(0).type) && !"-1".equals(eventBeen.get(0).type)) {
                        LiveDataSplit.insertMatchData(mContext, liveBean, json);
                    }
                }
            } else {
                LiveDataSplit.insertMatchData(mContext, liveBean, json);
            }
        }
    }

    /**
     * Called once per EventBean of a result_code 2048 message; AiBallLiveViewPresenter overrides
     * it to forward each event to its callback.
     */
    protected void setEventData(String json, EventBean bean) {

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter.
     * Only what 9090 is handled. A non-empty page is added at the head with hasMore kept true, and
     * the view scrolls to the bottom only for the first page. A null or empty page ends loading
     * with hasMore false.
     */
    private Handler mLiveCacheHander = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 9090:
                    if (mLoadMoreHelper != null) {
                        List<LiveBean> data = (List<LiveBean>) msg.obj;
                        if (data != null && data.size() > 0) {
                            mLoadMoreHelper.stopLoadMore(true);
                            mLoadMoreHelper.setHasMore(true);
                            mView.notifyItemRangeInsertedHead(data);
                            if (mCachePage == 1) {
                                mView.scrollToBottom();
                            }
                        } else {
                            mLoadMoreHelper.stopLoadMore(true);
                            mLoadMoreHelper.setHasMore(false);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestory() {
        super.onDestory();
        // After the base teardown, any delayed question post and pending page results are
        // discarded.
        mLiveCacheHander.removeCallbacksAndMessages(null);
    }
}
