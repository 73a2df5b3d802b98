/*
 * Queues live cards (LiveBean) for text-to-speech and speaks them one at a time through the shared
 * SpeechSynthesizerUtil. Cards that are shown rather than spoken go to a listener through a
 * Handler. New cards enter through sortSpeakList, which sorts the queue, may cut off the current
 * utterance for a more urgent power level, and starts speaking when idle. The engine callback
 * installed in onResume drives the rest: a finished or failed utterance posts WHAT_START_SPEAK,
 * which takes the next queued card. isStartSpeak and currentPower are the shared state that tell
 * whether speech is idle and how urgent the card being spoken is.
 */
package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.bdutil.SpeechSynthesizerUtil;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.NewsListBean;
import com.braravex.deepcube.live.listener.SpeechSynthesisDataCheckInterface;
import com.braravex.deepcube.live.listener.SpeechSynthesisInterface;
import com.braravex.deepcube.util.PersonSharePreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeechSynthesizerPresenter {
    private Context mContext;
    /**
     * Pending cards, sorted by LiveBean's own ordering, with sortSpeech taking from index 0;
     * handing this same list to refreshList lets the WHAT_REFRESH_UI handler clear it.
     */
    private List<LiveBean> speakList = new ArrayList<>();
    private SpeechSynthesizerUtil mSpeechSynthesizerUtil;
    /**
     * Power of the card being spoken, reset to 0 when speech ends or fails; sortSpeakList compares
     * each incoming power against it to decide whether to interrupt.
     */
    private int currentPower;
    /**
     * News list being read part by part; while it reports a next part, onSpeechFinish speaks that
     * part instead of taking a new card from the queue.
     */
    private NewsListBean speakNewsListBean;

    private final SpeechSynthesisDataCheckInterface mDataCheckInterface;
    private OnSpeechSynthesizerPresenterListener mOnSpeechSynthesizerPresenterListener;

    /**
     * True while no utterance is in progress, so the next card may be started; sortSpeech sets it
     * false only when it hands non-empty text to the engine.
     */
    private boolean isStartSpeak = true;

    public SpeechSynthesizerPresenter(Context context, SpeechSynthesisDataCheckInterface
            dataCheckInterface) {
        this.mDataCheckInterface = dataCheckInterface;
        mContext = context.getApplicationContext();
        mSpeechSynthesizerUtil = SpeechSynthesizerUtil.getInst(context.getApplicationContext());
    }

    public void setOnSpeechSynthesizerPresenterListener(OnSpeechSynthesizerPresenterListener
            onSpeechSynthesizerPresenterListener) {
        this.mOnSpeechSynthesizerPresenterListener = onSpeechSynthesizerPresenterListener;
    }

    public interface OnSpeechSynthesizerPresenterListener {
        public void onRefreshList(List<LiveBean> list);

        public void onRefreshItem(LiveBean liveBean);
    }

    private static final int WHAT_REFRESH_UI = 523;

    /**
     * Called from onResume; onPause replaces the callback with null, so engine events between
     * pause and resume never reach this presenter.
     */
    private void initSpeechCallback() {
        mSpeechSynthesizerUtil.setSpeechSynthesizerCallBack(new SpeechSynthesizerUtil
                .SpeechSynthesizerCallBack() {

            @Override
            public void onSpeechFinish(String utteranceId) {
                // A news list with parts left speaks its next title and leaves isStartSpeak false,
                // so new cards keep waiting.
                if (speakNewsListBean != null && speakNewsListBean.isHasNext()) {
                    mSpeechSynthesizerUtil.speak(speakNewsListBean.getNeedSpeanData().title);
                } else {
                    isStartSpeak = true;
                    // 10100 equals WHAT_START_SPEAK, so the handler then starts the next queued
                    // card if speech is enabled.
                    Message msg = mHandler.obtainMessage(10100, utteranceId);
                    mHandler.sendMessage(msg);
                    currentPower = 0;
                }
            }

            @Override
            public void onError(String utteranceId, SpeechError speechError) {
                // A failed utterance is handled like a finished one so the queue keeps moving.
                isStartSpeak = true;
                Message msg = mHandler.obtainMessage(10100, utteranceId);
                mHandler.sendMessage(msg);
                currentPower = 0;
            }

            @Override
            public void onStop() {
               // Stopping only marks the engine idle and posts nothing, so the next card waits for
               // a later sortSpeakList or continueSpeak call.
               isStartSpeak = true;
            }
        });
    }

    /**
     * Accepts either a List of LiveBean, whose power is taken from its first element only, or a
     * single LiveBean. Example: with currentPower 3, a single card of power 2 stops the current
     * speech, keeps queued cards of power 1 and 2, sends cards of power 3 and above to the UI,
     * then speaks the queue head if speaking is allowed.
     */
    public void sortSpeakList(Object obj) {
        if (obj == null) return;

        int resultPower;
        if (obj instanceof List) {
            List<LiveBean> tempList = (List<LiveBean>) obj;
            if (tempList.size() == 0) return;

            resultPower = tempList.get(0).power;
            speakList.addAll(tempList);
        } else {
            LiveBean tempLiveBean = (LiveBean) obj;
            // A single card rejected by the data check is only shown, never queued for speech.
            if (mDataCheckInterface != null
                    && !mDataCheckInterface.checkDataType(tempLiveBean)) {
                refreshListItem(tempLiveBean);
                return;
            }
            resultPower = tempLiveBean.power;
            speakList.add(tempLiveBean);
        }

        Logger.i("fhp", "currentPower = " + currentPower + "  -------  resultPower = " + resultPower);

        Collections.sort(speakList);

        // Interrupts for power 1, or for a power below the one being spoken, but only if it is 2
        // or less; e.g. power 3 arriving while power 5 plays does not interrupt.
        if (resultPower == 1 || resultPower < currentPower) { //更换卡片
           if (resultPower <= 2) {
                if (speakNewsListBean != null && speakNewsListBean.isHasNext()) {//是新闻...
                    // Dropping the news list keeps onSpeechFinish from chaining its remaining
                    // parts after the stop.
                    speakNewsListBean.clearSpeakNewsList();
                    speakNewsListBean = null;
                }
                mSpeechSynthesizerUtil.stop();
                isStartSpeak = true;
           }
        }

        // Cards less urgent than the incoming one (higher power) leave the queue and are shown
        // instead of spoken.
        if (resultPower <= 2) {
            List<LiveBean> needSpeakList = new ArrayList<>();
            List<LiveBean> needShowList = new ArrayList<>();

            for (int i = 0; i < speakList.size(); i++) {
                LiveBean bean = speakList.get(i);
                if (resultPower < bean.power) {
                    needShowList.add(bean);
                } else {
                    needSpeakList.add(bean);
                }
            }

            speakList.clear();
            speakList.addAll(needSpeakList);

            refreshList(needShowList);
        }

        Logger.i("fhp", "isStartSpeak = " + isStartSpeak + "  ------  mSpeechSynthesizerUtil.getIsAllowSpeak() = " + mSpeechSynthesizerUtil.getIsAllowSpeak());
        // Starts speaking at once only when idle; otherwise the queued card waits for the current
        // utterance to end.
        if (isStartSpeak) {
            sortSpeech();
        }
    }

    private static final int  WHAT_START_SPEAK = 10100;
    private static final int  WHAT_CONTINUE_SPEAK = 10101;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter, so the
     * listener is called on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_SPEAK://自动播报...
                    if (PersonSharePreference.isSpeech(mContext)) {
                        //开始检查一次...
                        if (isStartSpeak && speakList != null && speakList.size() > 0) {
                            sortSpeech();
                        }
                    } else {
                        // With speech turned off in preferences, the whole queue is handed to the
                        // listener for display and then emptied.
                        if (mOnSpeechSynthesizerPresenterListener != null && speakList.size
                                () > 0) {
                            mOnSpeechSynthesizerPresenterListener.onRefreshList(speakList);
                        }
                        speakList.clear();
                    }
                    break;
                case WHAT_CONTINUE_SPEAK://继续播报...
                    sortSpeech();
                    break;
                case WHAT_REFRESH_UI:

                    Object obj = msg.obj;


                    if (obj != null) {
                        if (obj instanceof List) {
                            List<LiveBean> liveBeanList = (List<LiveBean>) obj;
                            if (mOnSpeechSynthesizerPresenterListener != null && liveBeanList.size() > 0) {
                                mOnSpeechSynthesizerPresenterListener.onRefreshList(liveBeanList);
                            }
                            // When obj is speakList itself, as posted by sortSpeech or stopSpeech,
                            // this clear also empties the speech queue.
                            liveBeanList.clear();
                        } else if (obj instanceof LiveBean) {
                            LiveBean liveBean = (LiveBean) obj;
                            if (mOnSpeechSynthesizerPresenterListener != null) {
                                mOnSpeechSynthesizerPresenterListener.onRefreshItem(liveBean);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Takes and speaks the queue head only when the engine allows speaking and the preference is
     * on; in either disallowed case the queue goes to the UI instead. The taken card is always
     * sent to onRefreshItem, even when it yields no text.
     */
    private void sortSpeech() {
        Logger.i("fhp", "  ------  mSpeechSynthesizerUtil.getIsAllowSpeak() = " + mSpeechSynthesizerUtil.getIsAllowSpeak());
        if (mSpeechSynthesizerUtil.getIsAllowSpeak()) {
            Logger.i("fhp","speakList.size() = " + speakList.size() );
            if (speakList != null && speakList.size() > 0) {
                Logger.i("fhp", "PersonSharePreference.isSpeech(mContext)" + PersonSharePreference.isSpeech(mContext));
                if (PersonSharePreference.isSpeech(mContext)) {
                    LiveBean liveBean = speakList.remove(0);

                    String speak =  getSynthesizerText(liveBean);

                    currentPower = liveBean.power;

                    refreshListItem(liveBean);

                    // With no text the card is only shown and the presenter stays idle, but
                    // nothing starts the next card here; that waits for a later sortSpeakList or
                    // continueSpeak.
                    if (TextUtils.isEmpty(speak)) {
                        isStartSpeak = true;
                    } else {
                        isStartSpeak = false;
                        Logger.i("fhp", " --------------- 开始播报..... content = " + speak + "    -------- isStartSpeak =  " + isStartSpeak);
                        mSpeechSynthesizerUtil.speak(speak);
                    }

                } else {
                    refreshList(speakList);
                }
            }
        } else {
            refreshList(speakList);
        }
    }

    /**
     * 获取需要播报的文字...
     */
    private String getSynthesizerText(LiveBean liveBean) {
        String speak = "";

        if (liveBean.data instanceof String) {
            speak = (String)liveBean.data;
        } else if (liveBean.data instanceof NewsListBean) {

            NewsListBean eventBean = (NewsListBean) liveBean.data;

            // Remembered so onSpeechFinish can go on with the list's following parts after this
            // first message.
            speakNewsListBean = eventBean;

            eventBean.initSpeakList();
            speak = eventBean.getMsg();

        } else if (liveBean.data instanceof SpeechSynthesisInterface) {
            speak = (((SpeechSynthesisInterface) liveBean.data).getSpeechContent());
        }
        return speak;
    }

    /**
     * 一组列表...
     */
    private void refreshList(List<LiveBean> liveBeens) {
        if (liveBeens != null && liveBeens.size() > 0) {
            Message msg = mHandler.obtainMessage(WHAT_REFRESH_UI, liveBeens);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 一个卡片...
     */
    private void refreshListItem(LiveBean liveBeen) {
        if (liveBeen != null) {
            Message msg = mHandler.obtainMessage(WHAT_REFRESH_UI, liveBeen);
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Disabling stops speech first, which also posts the queue to the UI, and then keeps
     * sortSpeech from speaking.
     */
    public void enableSpeechEngine(boolean isEnable) {
        if (isEnable) {
            mSpeechSynthesizerUtil.setIsAllowSpeak(true);
        } else {
            stopSpeech();
            mSpeechSynthesizerUtil.setIsAllowSpeak(false);
        }
    }

    /**
     * 清空播放列表...
     */
    public void clearSpeakList() {
        speakList.clear();
    }

    /**
     * Unlike WHAT_START_SPEAK, the continue message calls sortSpeech without checking
     * isStartSpeak, so it can start a card even while another is marked as speaking.
     */
    public void continueSpeak() {
        mSpeechSynthesizerUtil.setIsAllowSpeak(true);
        Message msg = mHandler.obtainMessage(WHAT_CONTINUE_SPEAK);
        mHandler.sendMessage(msg);

    }

    /**
     * Resets to idle and drops any news list in progress; queued cards are posted to the UI, where
     * the handler shows them and clears the queue.
     */
    public void stopSpeech() {
        isStartSpeak = true;
        speakNewsListBean = null;
        mSpeechSynthesizerUtil.stop();
        if (speakList != null && speakList.size() > 0) {
            Message msg = mHandler.obtainMessage(WHAT_REFRESH_UI, speakList);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Pairs with onPause: resuming re-enables speaking and reinstalls the engine callback that
     * moves the queue forward.
     */
    public void onResume() {
        enableSpeechEngine(true);
        initSpeechCallback();
    }

    public void onPause() {
        enableSpeechEngine(false);
        mSpeechSynthesizerUtil.setSpeechSynthesizerCallBack(null);
    }


    /**
     * Removes every pending message so no refresh or speak runs after teardown, then releases the
     * shared engine.
     */
    public void onDestory() {
        mHandler.removeCallbacksAndMessages(null);
        mSpeechSynthesizerUtil.onDestory();
    }
}
