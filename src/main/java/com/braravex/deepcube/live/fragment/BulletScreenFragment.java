/*
 * Shows barrage questions as floating keywords in a RandomCloud and sends a tapped keyword onward
 * as an EventBus event. Questions are fetched by a POST in refreshMarquee when setOpenState opens
 * the screen, and on each BarrageBean event while isShow is true. A successful reply replaces
 * mList, and refreshBulletScreen draws it if the screen is open. mIsOpen follows only
 * setOpenState, while isShow also follows the fragment's lazy start and stop; both paths set the
 * TimeTaskLoopSingle bullet-screen value to 30 when active and -1 when not.
 */
package com.braravex.deepcube.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braravex.commonlib.net.okgo.DataTaskListener;
import com.braravex.commonlib.net.okgo.TaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.deepcube.basefragment.BaseLoadingFragment;
import com.braravex.deepcube.live.bean.BarrageBean;
import com.braravex.deepcube.live.views.RandomCloud;
import com.braravex.deepcube.util.PersonSharePreference;
import com.braravex.deepcube.util.TimeTaskLoopSingle;
import com.braravex.xiaoning.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BulletScreenFragment extends BaseLoadingFragment {

    private RandomCloud mRandomCloud;
    private boolean mIsOpen;
    private ArrayList<String> mList;
    private boolean isShow;
    /**
     * Starts at -1 so the first tap always passes the one-second throttle.
     */
    private long lastClickTime = -1;

    public static BulletScreenFragment newInstance() {
        Bundle args = new Bundle();

        BulletScreenFragment fragment = new BulletScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutIdRes() {
        return R.id.randomCloud;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.cubee_aiball_fragment_bullet_screen);

        hideLoading();
        initView();
        initData();
    }

    private void initView() {
        mRandomCloud = (RandomCloud) findViewById(R.id.randomCloud);
        TimeTaskLoopSingle.getInstance().setBulletScreen(30);
    }

    private void initData() {
        mList = new ArrayList<>();

        mRandomCloud.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long clickTime = System.currentTimeMillis();
                long realTime = clickTime - lastClickTime;
                // Taps less than one second after the last accepted tap are dropped; e.g. taps at
                // 0 ms, 800 ms and 1200 ms send two events, since only accepted taps update
                // lastClickTime.
                if (realTime > 1 * 1000) {
                    // The cast requires each keyword view to be a TextView; its text becomes msg
                    // in the nested param map.
                    String msg = ((TextView) v).getText().toString();
                    TreeMap<String, Object> treeMap = new TreeMap<>();
                    TreeMap<String, Object> param = new TreeMap<String, Object>();
                    param.put("msg", msg);
                    treeMap.put("code", 273);
                    treeMap.put("isShowUI", true);
                    treeMap.put("param", param);
                    EventBus.getDefault().post(treeMap);
                    lastClickTime = clickTime;
                }
            }
        });
    }

    /**
     * Opening starts the float animation and fetches fresh questions; closing stops the animation
     * and sets the bullet-screen value to -1.
     */
    public void setOpenState(boolean isOpen) {
        mIsOpen = isOpen;
        isShow = isOpen;
        if (mIsOpen) {
            mRandomCloud.startFloatAnim();

            Logger.d("fhp", "setOpenState");
            refreshMarquee();
            TimeTaskLoopSingle.getInstance().startHandler();
            TimeTaskLoopSingle.getInstance().setBulletScreen(30);
        } else {
            mRandomCloud.cancelFloatAnim();
            TimeTaskLoopSingle.getInstance().setBulletScreen(-1);
        }
    }

    /**
     * EventBus delivers BarrageBean posts to onEvent on registered subscribers; the bean's content
     * is unused and only triggers a new fetch while isShow.
     */
    public void onEvent(BarrageBean bean) {
        if (isShow) {
            Logger.i("WsClient", "刷新弹幕");
            refreshMarquee();
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        TimeTaskLoopSingle.getInstance().setBulletScreen(30);
        // isShow becomes true even when the screen is closed, so a fetch can run, but
        // refreshBulletScreen still draws nothing unless mIsOpen.
        isShow = true;
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        TimeTaskLoopSingle.getInstance().setBulletScreen(-1);
        isShow = false;
    }

    private void refreshMarquee() {
        Map<String, String> params = new HashMap<>();
        Map<String, Integer> cacheMap = new HashMap<>();
        // Selected channels are stored as a JSON map keyed by match id; a channel is sent only
        // when one is saved for the current match.
        if (!TextUtils.isEmpty(PersonSharePreference.getSelectChannel(mActivity))) {
            cacheMap = JsonUtility.convertJS2Obj(PersonSharePreference.getSelectChannel(mActivity), Map.class);
        }

        if (cacheMap.containsKey("" + PersonSharePreference.getMatchSsid(mActivity))) {
            params.put("channel", "" + String.valueOf(cacheMap.get("" + PersonSharePreference.getMatchSsid(mActivity))));
        }
        params.put("match_id", (PersonSharePreference.getMatchSsid(mActivity) == 0 ? "0" : "" +
                PersonSharePreference.getMatchSsid(mActivity)));
        // mTask is inherited from the base class; when it is null no request is made.
        if (mTask != null) {
            mTask
                    .setUrl("http://app.sample.example/api/barrage")
                    .initPOST(params, new DataTaskListener() {
                        @Override
                        public void success(String content) {
                            BarrageBean bean = JsonUtility.convertJS2Obj(content, BarrageBean.class);
                            // An empty or unparsable reply leaves the current questions in place.
                            if (bean == null || bean.questions == null || bean.questions.size() <=
                                    0 || mList == null) {
                                return;
                            }
                            mList.clear();
                            mList.addAll(bean.questions);
                            refreshBulletScreen();
                        }

                        @Override
                        public void fail(TaskError error) {

                        }
                    });
        }
    }

    public void refreshBulletScreen() {
        // Nothing is drawn while the screen is closed or before any questions have loaded.
        if (mIsOpen && mList.size() > 0) {
            mRandomCloud.addKeywords(mList);
            mRandomCloud.go2Show(1);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestCallBack(String code) {


    }
}
