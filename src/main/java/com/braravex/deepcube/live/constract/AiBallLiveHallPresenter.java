/*
 * Presenter for the home hall list, which follows no single match. At construction it clears the
 * stored match info and initialises with no match. It turns pushed LiveBeans and the welcome feed
 * into list items through the inherited jsonToBean, and it leaves the match-specific hooks empty.
 * On destroy it stops the shared play service, the speech synthesizer and the WebSocket client
 * before the base cleanup.
 */
package com.braravex.deepcube.live.constract;

import android.content.Context;
import android.text.TextUtils;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.deepcube.config.LiveDataSplit;
import com.braravex.deepcube.live.AiBallManager;
import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.deepcube.live.bean.LiveBean;
import com.braravex.deepcube.live.bean.MatchBean;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.ws.WsClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AiBallLiveHallPresenter extends AiBallPresenterImpl {

    public AiBallLiveHallPresenter(AiBallConstract.IAiBallView view, Context context, SpeechSynthesizerPresenter speechSynthesizerPresenter) {
        super(view, context, speechSynthesizerPresenter);
        // 清空比赛数据
        clearMatchInfo();
        init(null);
    }

    @Override
    public void setMatchInfo(MatchBean matchBean, String question) {
        // 首页不执行此方法
    }

    @Override
    public void loadMore() {

    }

    @Override
    void onSuccess(LiveBean liveBean, String json) {
        // Messages with result_code 2048 are dropped here. Of the rest, only those with scene 1 or
        // with code 2184 or 2186 reach the list; for example, scene 0 with code 2184 is shown.
        if (liveBean.result_code != 2048) {
            if (liveBean.scene == 1 || liveBean.code == 2184 || liveBean.code == 2186) {
                jsonToBean(liveBean);
            }
        }
    }

    @Override
    protected void onLinkMatch(MatchBean matchBean) {
        // 首页不执行此方法
    }

    @Override
    protected void setMatchMsg(LiveBean liveBean) {
        // 首页不执行此方法
    }

    @Override
    protected void setEventMsg(List<EventBean> eventBeans) {
        // 首页不执行此方法
    }

    /**
     * Builds the welcome request parameters. first_in=1 is sent only while the first-launch flag
     * is set. The flag is cleared before the request goes out, so a failed request does not send
     * it again. The stored news ids and sort value are added only when they are non-empty.
     */
    public void loadWelcome() {
        Map<String, String> parms = new HashMap<>();
        if (PersonSharePreference.isFirstApp(mContext)) {
            PersonSharePreference.saveFirstApp(mContext, false);
            parms.put("first_in", "1");
        }

        if (!TextUtils.isEmpty(PersonSharePreference.getStringMes(mContext, PersonSharePreference.PS_NEWS_IDS))) {
            parms.put("last_news_list_ids", PersonSharePreference.getStringMes(mContext, PersonSharePreference.PS_NEWS_IDS));
        }
        if (!TextUtils.isEmpty(PersonSharePreference.getStringMes(mContext, PersonSharePreference.WELCOME_SORT))) {
            parms.put("sort", PersonSharePreference.getStringMes(mContext, PersonSharePreference.WELCOME_SORT));
        }

        mRequestTask.setUrl("http://app.sportchat.example/api/v2/app/welcome").initPOST(parms, new DataTaskListener() {
            @Override
            public void success(String s) {
                try {
                    JSONObject json = new JSONObject(s);
                    JSONArray jarray = json.optJSONArray("list");
                    // Each entry of the list array is a JSON string that LiveDataSplit converts
                    // and jsonToBean adds, in array order. A missing list adds nothing. A parse
                    // error stops at the failing entry and keeps the entries already added.
                    // Request failures are ignored.
                    for (int i = 0; jarray != null && i < jarray.length(); i++) {
                        String lbStr = jarray.getString(i);
                        LiveBean liveBean = LiveDataSplit.getServerToLiveData(mContext, lbStr);
                        jsonToBean(liveBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(TaskError taskError) {

            }
        });

    }

    @Override
    public void onDestory() {
        // The play service, speech synthesizer and shared WebSocket client are released before
        // super.onDestory; the whole block is skipped once isViewDestory is set.
        if (!isViewDestory) {
            AiBallManager mAiBallManager = AiBallManager.getInstance(mContext.getApplicationContext());
            // getPlayService can return null, so quit is called only when a service exists.
            if (mAiBallManager.getPlayService() != null) {
                mAiBallManager.getPlayService().quit();
            }
            mSpeechSynthesizerPresenter.onDestory();
            WsClient.getInst(mContext.getApplicationContext()).onDestroy();
            super.onDestory();
        }
    }

}
