package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.deepcube.activity.WebViewActivity;
import com.braravex.deepcube.config.LiveDataSplit;
import com.braravex.deepcube.listener.AudioRecordCallBack;
import com.braravex.deepcube.live.AiBallManager;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.FastCommandSection;
import com.braravex.deepcube.live.bean.HelpBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.LiveVideoBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.live.bean.MatterEventBean;
import com.braravex.deepcube.util.AppJumpUtil;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.util.Tools;
import com.braravex.deepcube.util.WSProtocolUtil;
import com.braravex.deepcube.ws.WsClient;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Presenter for the live list: socket callbacks, EventBus events and speech callbacks all end in
 * the view's list. Subclasses supply the match-specific handling through the abstract methods.
 */
public abstract class AiBallPresenterImpl extends AiBallConstract.AiBallPresenter implements WsClient.WsClientCallBack, AudioRecordCallBack.OnAudioCallBack {

    private boolean isExite;
    private boolean isSendMsg;                //判断当前发送信息时候需要跳转
    private long endTime;                     //用于出现时间分隔条
    private boolean isShowEnd;                //判断是否需要跳转列表到底部
    private boolean isAddNewMsg;               //判断是否已经添加新消息条目，离开直播间在回来的时候，防止重复添加条目
    private int isExitePosition;                //退出当前页面前，显示的所在位置
    private int connectCount;                   //socket重连次数
    MatchBean mMatchBean;
    private LiveBean mNewMsgLine;
    private List<LiveBean> mLiveBeans = new ArrayList<>();
    final WSProtocolUtil.Builder mProtocolBuilder;
    /**
     * Built with the no-argument Handler, so it binds to the Looper of the thread that creates the
     * presenter. Every list insert below runs on that thread, in the order the messages were
     * posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public synchronized void handleMessage(Message msg) {
            // A failed cast or view call in one message is printed and dropped, so later messages
            // are still delivered.
            try {
                switch (msg.what) {
                    case 2000:
                        LiveBean clickBean = (LiveBean) msg.obj;
                        List<LiveBean> clicks = (List<LiveBean>) clickBean.data;
                        notifyItemRangeInsertedDecideUnread(clicks);
                        break;
                    case 2048:
                        MatterEventBean matterEventBean = (MatterEventBean) msg.obj;
                        if (matterEventBean != null) {
                            // 开启语音播报时交给语音队列，否则直接刷新界面
                            if (PersonSharePreference.isSpeech(mContext.getApplicationContext()) && !isExite) {
                                mSpeechSynthesizerPresenter.sortSpeakList(matterEventBean.liveBeanList);
                            } else {
                                notifyItemRangeInsertedDecideUnread(matterEventBean.liveBeanList);  //界面显示更新
                            }
                            setEventMsg(matterEventBean.eventBeanList);
                        }
                        break;
                    case 2176:
                        setMatchMsg((LiveBean) msg.obj);
                        break;
                    case 2184:
                        LiveBean fail = (LiveBean) msg.obj;
                        // The stored user is cleared before the server's text is shown.
                        PersonSharePreference.clearUserBean(mContext);
                        mView.showTips((String) fail.data);
                        break;
                    case 2189:   //刷新弹幕的操作
                        Logger.d("fhp", "收到弹幕消息的时间：" + System.currentTimeMillis());
                        mView.refreshBarrage((LiveBean) msg.obj, isShowEnd);
                        break;

                    case 10002:
                        // Resets the divider clock so the next time-divider check is measured from
                        // this notice.
                        endTime = System.currentTimeMillis() / 1000;

                        notifyItemInsertedDecideUnread((LiveBean) msg.obj);
                        mView.scrollToBottom();
                        break;

                    case 10009:  //提示信息
                        LiveBean tipsBean = (LiveBean) msg.obj;
                        mView.showTips(tipsBean.msg);
                        break;

                    case 10001:  //单条直播信息
                        LiveBean msgLiveBean = ((LiveBean) msg.obj);
                        notifyItemInsertedDecideUnread(msgLiveBean);
                        break;

                    case 10010://刷新数据
                        // The whole object, single bean or list, goes to the speech queue
                        // unchanged. Otherwise it is split by runtime type.
                        if ((PersonSharePreference.isSpeech(mContext) && !isExite)) {
                            mSpeechSynthesizerPresenter.sortSpeakList(msg.obj);
                        } else {
                            if (msg.obj instanceof LiveBean) {
                                LiveBean liveBean = (LiveBean) msg.obj;
                                notifyItemInsertedDecideUnread(liveBean);
                            } else if (msg.obj instanceof List) {
                                List<LiveBean> liveBeans = (List<LiveBean>) msg.obj;
                                notifyItemRangeInsertedDecideUnread(liveBeans);
                            }
                        }
                        break;
                    case 2057: //阵容
                        if (msg.obj instanceof List) {
                            List<LiveBean> liveBeanList = (List<LiveBean>) msg.obj;
                            if (liveBeanList.size() > 0) {
                                notifyItemRangeInsertedDecideUnread(liveBeanList);
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    abstract void onSuccess(LiveBean liveBean, String content);

    protected abstract void setEventMsg(List<EventBean> eventBeans);

    protected abstract void setMatchMsg(LiveBean liveBean);

    protected abstract void onLinkMatch(MatchBean matchBean);

    /**
     * Zero is what init treats as "no previous match", so the exit-on-switch check is skipped
     * after this.
     */
    void clearMatchInfo() {
        if (mContext != null) {
            PersonSharePreference.saveMatchId(mContext, 0);
            PersonSharePreference.saveMatchSsid(mContext, 0);
        }
    }

    /**
     * Each presenter raises the manager's counter and registers with EventBus and the audio
     * observer. The observer is keyed by the context's class simple name, and onDestory removes
     * the same key.
     */
    AiBallPresenterImpl(AiBallConstract.IAiBallView aiBallView, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        super(aiBallView, context, speechSynthesizerPresenter);
        AiBallManager.getInstance(mContext.getApplicationContext()).socketActivitysAutoIncrement();  //自增计数
        endTime = System.currentTimeMillis() / 1000;
        EventBus.getDefault().register(this); //EventBus事件注册
        AudioRecordCallBack.getInst().addObserverAction(mContext.getClass().getSimpleName(), this); //注册录音完成监听
        mProtocolBuilder = new WSProtocolUtil.Builder();
        // Speech output returns through the same insert paths as direct messages, so dividers and
        // the unread counter behave the same.
        mSpeechSynthesizerPresenter.setOnSpeechSynthesizerPresenterListener(new SpeechSynthesizerPresenter.OnSpeechSynthesizerPresenterListener() {
            @Override
            public void onRefreshList(List<LiveBean> liveBeens) {
                Logger.d("fhp", "（集合）语音回掉的时间：" + System.currentTimeMillis());
                notifyItemRangeInsertedDecideUnread(liveBeens);
            }

            @Override
            public void onRefreshItem(LiveBean liveBean) {
                Logger.d("fhp", "（条目）语音回掉的时间：" + System.currentTimeMillis());
                notifyItemInsertedDecideUnread(liveBean);
            }
        });
    }

    void jsonToBean(LiveBean mLiveBean) {
        // Server time of every incoming bean becomes the reference for the next 180-second divider
        // check.
        endTime = mLiveBean.time;  //时间校验
        // The message code is the bean's result_code. For 2048 and 2057 the object is replaced
        // with the split form that the handler casts to.
        Message msg = mHandler.obtainMessage();
        msg.what = mLiveBean.result_code;
        msg.obj = mLiveBean;
        switch (mLiveBean.result_code) {
            case 2048:
                MatterEventBean eventBeanGroup = new MatterEventBean();
                List<LiveBean> liveBeanList = LiveDataSplit.getEventBeans(mLiveBean);
                eventBeanGroup.eventBeanList = (List<EventBean>) mLiveBean.data;
                eventBeanGroup.liveBeanList = liveBeanList;
                msg.obj = eventBeanGroup;
                break;
            case 2057: //阵容
                msg.obj = LiveDataSplit.getMatchFormation(mLiveBean);
                break;
        }
        // Posted, not handled inline, so view updates happen on the handler's thread in arrival
        // order.
        mHandler.sendMessage(msg);
    }

    protected void init(@Nullable MatchBean matchBean) {
        if (matchBean != null) {
            Logger.d("fhp", " =============== 直播间初始化操作...\n  AiBallPresenterImpl => init() \n 连接比赛... gsm_match_id=" + matchBean.gsm_match_id + "\t" + matchBean.home_name + ":" + matchBean.away_name + " ===============================");
        } else {
            Logger.d("fhp", " ================ 大厅初始化操作... \n  AiBallPresenterImpl => init() \n  ===============================");
        }

        final int lastMatchID = PersonSharePreference.getMatchId(mContext);

        // The previous match is exited only when the socket is already active, a match id is
        // stored, and the new match differs. This runs before mMatchBean is replaced, so
        // onExitMatch still sees the old match.
        if (WsClient.getInst(mContext).isShouldReConnect() && lastMatchID != 0 && matchBean != null && lastMatchID != matchBean.gsm_match_id) {  //重连时，如果当前所在比赛ID发送改变，需要退出上次比赛
            onExitMatch();
        }
        mMatchBean = matchBean;
        initWebScoket();  //初始化socket
        // One separator instance is kept and found again with lastIndexOf. That lets it be moved
        // instead of duplicated.
        mNewMsgLine = new LiveBean();
        mNewMsgLine.item_type = 9091;  //新消息分隔线
    }

    @Override
    public List<LiveBean> getLiveBeans() {
        return mLiveBeans;
    }

    @Override
    public void changeSpeechState() {
        // The setting only toggles when Tools.isValidClick() returns true. Speech is stopped
        // if the new state is off.
        if (Tools.isValidClick()) {
            PersonSharePreference.saveIsSpeech(mContext, !AiBallManager.getInstance(mContext.getApplicationContext()).isEnableSpeechSynthesis());
            if (!AiBallManager.getInstance(mContext.getApplicationContext()).isEnableSpeechSynthesis()) {
                mSpeechSynthesizerPresenter.stopSpeech();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        isExite = false;
        // -1 is Activity.RESULT_OK. A type 0 command is held in the view; any other type is sent
        // at once and the held one cleared.
        if (resultCode == -1) {
            switch (requestCode) {
                case 444:  //快捷指令
                    FastCommandSection.ItemsBean fastCommand = (FastCommandSection.ItemsBean) data.getSerializableExtra("fast_command");
                    if (fastCommand.type == 0) {
                        mView.setFastCommand(fastCommand);
                    } else {
                        mView.setFastCommand(null);
                        AppJumpUtil.sendPlainText(fastCommand.content, true);
                    }
                    break;
            }
        }
    }

    /**
     * 更新界面
     *
     * @param newData
     */
    protected synchronized void notifyItemRangeInsertedDecideUnread(List<LiveBean> newData) {
        // Nothing happens after destroy or for a null or empty list. Bookkeeping runs before the
        // insert so divider rows precede the new items.
        if (null == mView || newData == null || newData.size() <= 0) {
            return;
        }
        setShowNumberAndShowTime(newData.size());
        mView.notifyItemRangeInserted(newData, isShowEnd);
    }

    protected synchronized void notifyItemInsertedDecideUnread(LiveBean newData) {
        if (null == mView || newData == null) {
            return;
        }
        setShowNumberAndShowTime(1);
        mView.notifyItemInserted(newData,isShowEnd);
    }

    /**
     * 添加时间分割条
     */
    private void setShowNumberAndShowTime(int size) {
        // While the page is away, the first batch moves the new-message line to the end, remembers
        // its position for onStart and adds a timestamp. Later batches only get the 180-second
        // divider.
        if (isExite) {  //退出当前页面
            if (!isAddNewMsg) {
                /** 界面移除再添加一次（移到集合底部） */
                mView.notifyItemRemovedByListPosition(mLiveBeans.lastIndexOf(mNewMsgLine));
                mView.notifyItemInserted(mNewMsgLine,false);
                // This index is what onStart scrolls back to.
                isExitePosition = mLiveBeans.size() - 1;
                addTime();
                isAddNewMsg = true;
            } else {
                addShowTimeDivider();
            }
        } else {
            // A divider is added here only if updateMsgNumber did not already add one.
            if (!updateMsgNumber(size)) {
                //添加时间分割条
                addShowTimeDivider();
            }
        }
    }

    private void addShowTimeDivider() {
        if (mLiveBeans.size() > 0) {
            LiveBean outBean = mLiveBeans.get(mLiveBeans.size() - 1);
            // abs covers an endTime later than the last item. Times are in seconds, e.g. endTime
            // 1000 and last item 1200 give 200 ≥ 180, so a divider is added and the clock reset.
            long onBeanTime = Math.abs(endTime - outBean.time);
            if (onBeanTime >= 180) {
                addTime();
                endTime = System.currentTimeMillis() / 1000;
            }
        }
    }

    /**
     * Adds a synthetic timestamp row stamped with the current second, inserted without forcing a
     * scroll.
     */
    private void addTime() {
        /** 界面添加以自动生成的时间显示　*/
        LiveBean mTime = new LiveBean();
        mTime.time = System.currentTimeMillis() / 1000;
        mTime.item_type = 9092;
        mView.notifyItemInserted(mTime,false);
    }

    /**
     * 页面没有发送消息并且在不是在底部，更新消息数量并提示个数
     * Returns true when it added the time divider itself.
     */
    private synchronized boolean updateMsgNumber(int number) {
        boolean isAddTime = false;
        if (!mView.isScrollBottom(mLiveBeans) && !isSendMsg && mLiveBeans.size() >= 2) {
            if (!mView.isShowNewMsgNumber()) { //防止已经添加新消息条目，不再重复添加
                mView.notifyItemRemovedByListPosition(mLiveBeans.lastIndexOf(mNewMsgLine));//附加在最后一条
                mView.notifyItemInserted(mNewMsgLine,false);
                addShowTimeDivider();
                isAddTime = true;
            }
            mView.showNewsMsgView(number);
            isShowEnd = false;
        } else {
            mView.cancelNewsMsgView();
            isShowEnd = true;
            // Clearing the flag means only the first insert after a send forces the bottom.
            isSendMsg = false;
        }
        return isAddTime;
    }

    /**
     * The map must hold "code". "isShowUI" is removed before sending so it never reaches the
     * socket. Any exception is printed and the message is not sent.
     */
    void sendMsg(TreeMap<String, Object> treeMap) {
        try {
            int code = StrUtil.toInt(treeMap.get("code").toString());
            boolean isShowUI = true;
            if (treeMap.containsKey("isShowUI")) {
                isShowUI = (boolean) treeMap.get("isShowUI");
                treeMap.remove("isShowUI");
            }
            // Reset on every call, so only a shown chat message suppresses the unread counter.
            isSendMsg = false;
            if (280 == code || 273 == code) {  //发消息
                if (isShowUI) {  //判断是否需要在列表里显示
                    isSendMsg = true;
                    LiveBean liveBean = new LiveBean();
                    TreeMap<String, Object> param = (TreeMap<String, Object>) treeMap.get("param");
                    if (mMatchBean != null) {
                        liveBean.ssid = mMatchBean.gsm_match_id;
                    }
                    liveBean.data = param.get("msg");  //需要显示的数据
                    // The local echo gets type 273 while the socket is active, otherwise 9093.
                    liveBean.code = WsClient.getInst(mContext).isShouldReConnect() ? 273 : 9093;
                    liveBean.cacheTime = System.currentTimeMillis();
                    liveBean.time = System.currentTimeMillis() / 1000; //时间校验
                    liveBean.item_type = WsClient.getInst(mContext).isShouldReConnect() ? 273 : 9093;
                    isShowEnd = true;  //发消息到列表后需要跳转到底部
                    notifyItemInsertedDecideUnread(liveBean);
                    if (mMatchBean != null) {
                        // The echo is stored only inside a match.
                        LiveDataSplit.insertMatchData(mContext, liveBean, JsonUtility.obj2JOStr(liveBean));
                    }
                }
            }
            // Every send, shown or not, restarts the divider clock.
            endTime = System.currentTimeMillis() / 1000; //发消息时候的时间校验
            WsClient.getInst(mContext).sendMessage(treeMap, new WsClient.SendMessageCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailed() {
                    mView.showTips(mContext.getString(R.string.cubee_aiball_app_send_msg_fail));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音识别回调接口
     */
    @Override
    public void onSpeakCallBack(String content) {
        if (null == mView) {
            return;
        }
        // Paused speech resumes before the recognized text is sent.
        if (mView.isAllowReadSpeak()) {
            mSpeechSynthesizerPresenter.continueSpeak();   //继续播放
        }

        if (!TextUtils.isEmpty(content)) {

            FastCommandSection.ItemsBean fastCommand = mView.getFastCommand();
            // A pending fast command's title is appended once, then cleared.
            AppJumpUtil.sendPlainText(content + (null == fastCommand ? "" : fastCommand.title), true);
            if (null != fastCommand) {
                mView.setFastCommand(null);
            }
        }
    }

    protected void initWebScoket() {
        // An existing connection is reused by swapping the callback; otherwise a new connect
        // starts.
        if (WsClient.getInst(mContext).isShouldReConnect()) {  //已经在连接socket了，直接获取数据
            WsClient.getInst(mContext).setClientCallBack(this);
        } else {                              //没有在连接socket，需要开启连接
            WsClient.getInst(mContext).connect(this);
        }
    }

    @Override
    public void onSuccess(String content) {
        LiveBean liveBean = LiveDataSplit.getServerToLiveData(mContext, content);  //json解析
        // Unparsed content and beans with this result code stop here.
        if (liveBean == null || liveBean.result_code == 1111111111) {
            return;
        }
        // Receipt time, stamped before subclass handling.
        liveBean.cacheTime = System.currentTimeMillis();  //用于排序
        // Help beans that carry a link open a web page, then still go to onSuccess.
        if (4096 == liveBean.item_type && liveBean.data != null && liveBean.data instanceof HelpBean) {
            HelpBean helpBean = (HelpBean) liveBean.data;
            if (!TextUtils.isEmpty(helpBean.link)) {
                WebViewActivity.show(mContext, helpBean.link, "帮助", true, true);
            }
        }
        onSuccess(liveBean, content);
    }

    @Override
    public void onOpen() {
        // A non-zero count means this open follows errors. A reconnect notice is posted and the
        // match relinked even when mMatchBean is null. A first open links only when a match is
        // set.
        if (connectCount > 0) {
            Message msg = mHandler.obtainMessage();
            msg.what = 10002;
            LiveBean errorLiveBean = new LiveBean();
            errorLiveBean.item_type = 2049;
            errorLiveBean.data = StrUtil.getString(mContext, R.string.cubee_aiball_app_reconnect_success);
            msg.obj = errorLiveBean;
            mHandler.sendMessage(msg);
            onLinkMatch(mMatchBean);
        } else {
            if (mMatchBean != null)
                onLinkMatch(mMatchBean);
        }
        connectCount = 0;
    }

    @Override
    public void onError(Exception e) {
        // At most three error rows appear between successful opens: the first uses error_one, the
        // next two error_two. Later errors stay silent until onOpen resets the count.
        if (connectCount < 3) {
            Message msg = mHandler.obtainMessage();
            msg.what = 10002;
            LiveBean errorLiveBean = new LiveBean();
            errorLiveBean.item_type = 9094;
            errorLiveBean.data = StrUtil.getString(mContext, connectCount == 0 ? R.string.cubee_aiball_app_error_one : R.string.cubee_aiball_app_error_two);
            connectCount++;
            msg.obj = errorLiveBean;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * greenrobot EventBus delivers by the onEvent method name. Events are ignored while the page
     * is paused, stopped or destroyed.
     */
    public void onEvent(TreeMap<String, Object> map) {
        Logger.i("fhp", " 通过Event事件发送消息 onEvent(TreeMap<String, Object> map) \t " + map + "**** isExite =" + isExite + "**** class name =" + mContext.getClass().getSimpleName());
        if (!isExite && !isViewDestory) {
            sendMsg(map);
        }
    }

    public void onEvent(LiveVideoBean videoBean) {
        if (!isExite && !isViewDestory) {
            if (mSpeechSynthesizerPresenter != null) {
                // Speech is switched off before video playback starts.
                mSpeechSynthesizerPresenter.enableSpeechEngine(false);
            }
            mView.goPlay(videoBean);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i("fhp", "onStart() ==>> " + this.getClass().getSimpleName());
        if (!isViewDestory) {
            isExite = false;
            // Zero means no position was saved.
            if (isExitePosition > 0 && isExitePosition < mLiveBeans.size()) {  //离开时候位置保存下来
                mView.scrollToPosition(isExitePosition);
                isExitePosition = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("fhp", "onResume() ==>> " + this.getClass().getSimpleName() + " isViewDestory = " + isViewDestory);
        if (!isViewDestory) {
            isExite = false;
            if (mSpeechSynthesizerPresenter != null) {
                mSpeechSynthesizerPresenter.onResume();
            }
            WsClient.getInst(mContext).setClientCallBack(this);
            // The heartbeat starts only when the socket is neither reconnecting, connected nor
            // connecting.
            if (!WsClient.getInst(mContext.getApplicationContext()).isShouldReConnect() && !WsClient.getInst(mContext.getApplicationContext()).isConnect() && !WsClient.getInst(mContext.getApplicationContext()).isConnecting()) {
                WsClient.getInst(mContext.getApplicationContext()).startHeartHit();
            }
            WsClient.getInst(mContext).onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.i("fhp", "onPause() ==>> " + this.getClass().getSimpleName() + " isViewDestory =" + isViewDestory);
        if (!isViewDestory) {
            isExite = true;
            if (mSpeechSynthesizerPresenter != null) {
                mSpeechSynthesizerPresenter.onPause();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.i("fhp", "onStop() ==>> " + this.getClass().getSimpleName() + " isViewDestory =" + isViewDestory);
        if (!isViewDestory) {
            isExite = true;
            // Lets the new-message line be moved again after the next return.
            isAddNewMsg = false; //离开页面可以在回来的时候重新添加新消息提醒条目
        }
    }

    @Override
    public void onDestory() {
        Logger.i("fhp", "onDestory() ==>> " + this.getClass().getSimpleName() + " isViewDestory =" + isViewDestory);
        // The guard keeps a second call from unregistering twice. Pending messages are removed
        // before super clears mView and mContext.
        if (!isViewDestory) {
            AudioRecordCallBack.getInst().removeObserverAction(mContext.getClass().getSimpleName());
            EventBus.getDefault().unregister(this);
            mHandler.removeCallbacksAndMessages(null);
            super.onDestory();
        }
    }

    @Override
    public void onExitMatch() {
        if (!isViewDestory) {
            TreeMap<String, Object> msg = new TreeMap<>();
            TreeMap<String, Object> param = new TreeMap<>();
            param.put("match", PersonSharePreference.getMatchSsid(mContext));  //比分ssid
            msg.put("code", 275);
            //切换记录channel
            Map<String, Integer> cacheMap = new HashMap<>();
            if (!TextUtils.isEmpty(PersonSharePreference.getSelectChannel(mContext))) {
                cacheMap = JsonUtility.convertJS2Obj(PersonSharePreference.getSelectChannel(mContext), Map.class);
            }
            if (mMatchBean != null && cacheMap != null && cacheMap.containsKey(mMatchBean.gsm_match_id + "")) {
                param.put("channel", cacheMap.get(mMatchBean.gsm_match_id + ""));
            }
            msg.put("param", param);
            sendMsg(msg);
            clearMatchInfo();
        }
    }
}
