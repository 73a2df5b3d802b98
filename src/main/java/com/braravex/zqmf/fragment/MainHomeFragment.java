/*
 * Hosts the app's five bottom tabs in a custom tab host, along with three overlays: a
 * customer-service tip banner, a new-member banner and a coupon notice. onCreate reads the
 * starting tab and registers with EventBus, and onDestroy unregisters. onCreateView fills the tab
 * labels before initview, because initview uses those labels as tab ids. initview resets shared
 * filter state on AppMain, builds the tabs and wires the listeners. The current tab index is
 * written to AppMain on every tab change, and starCountDown and onResume read it back. onResume
 * refreshes the red dots and, on the logged-in tab 2, polls for new-message counts through
 * getNewCount.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.CommonWebViewActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.activity.circle.bean.NewDetaBean;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.mine.AccountCouponActivity;
import com.braravex.zqmf.activity.mine.MyMessageActivity;
import com.braravex.zqmf.activity.score.bean.AppNotice;
import com.braravex.zqmf.bean.FiexdBean;
import com.braravex.zqmf.bean.eventbus.MyUserDataEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.TimeUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.DataResourceTools;
import com.tool.myview.CountDownProgressBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Implements OnClickListener for the banner and service views wired in initview; the public
 * onEvent methods are EventBus handlers, matched by method name and parameter type.
 */
public class MainHomeFragment extends Fragment implements View.OnClickListener {
    private View view;
    private LayoutInflater layoutInflater;
    private Fragment mFragmentContent;
    private LinearLayout llService;
    /**
     * 定义数组来存放Fragment界面
     */
    private Class<?> fragmentArray[] = {ScoreFragment.class, MagicClubFragment.class, IntelligenceNewFragment.class, RankListFragment.class, MineFragment.class};

    /**
     * 定义数组来存放按钮图片
     */
    private int[] mImageViewArray = {R.drawable.main_getup_bg, R.drawable.main_spoil_bg, R.drawable.main_guess_bg, R.drawable.main_recom_bg, R.drawable.main_my_bg};

    /**
     * Tab选项卡的文字
     */
    private String[] tabTexts = new String[5];
    MagicClubFragment magicClubFragment;
    RankListFragment recommendNativeFragment;
    MineFragment mineFragment;
    private MyFragmentTabHost mTabHost;
    /**
     * The tab selected at start, 2 by default; an index_tabnumber argument of 0 is treated as
     * absent and leaves 2.
     */
    private int index_tab = 2;
    private View rl_index_msg;
    private TextView tv_green_new;
    private TextView tvServiceMsg;
    private ImageView ivService;
    /**
     * Reassigned on every pass of initview's tab loop, so afterwards it holds the red-dot view of
     * the last tab, whose tag is 4.
     */
    ImageView iv_red;

    ScoreFragment scfragment;
    /**
     * True while tab 2 was the last tab chosen by a tap, or is the start tab, so that tapping tab
     * 2 again posts a refresh event instead of only reselecting it.
     */
    private boolean isRefreshIndex = false;
    private CountDownProgressBar cpb;
    private RelativeLayout rlClose;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() is null when no Bundle was supplied, and the catch swallows the resulting
        // exception so the default tab stays.
        try {
            if (getArguments().getInt("index_tabnumber") != 0) {
                index_tab = getArguments().getInt("index_tabnumber");
            }
        } catch (Exception e) {
        }
        // Registration is paired with unregister in onDestroy; without it the onEvent handlers
        // receive nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.main_home_layout, null);
        // Labels must be set before initview, since each tab spec and the tab-change listener use
        // these strings as tab ids.
        tabTexts[0] = getString(R.string.tab_match_text);
        tabTexts[1] = getString(R.string.tab_gift_text);
        tabTexts[2] = getString(R.string.tab_guess_text);
        tabTexts[3] = getString(R.string.tab_recom_text);
        tabTexts[4] = getString(R.string.tab_my_text);
        initview(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Compares the red dot's tag with the last tab index (5 - 1 = 4); only the "mine"
            // tab's dot is driven from unread counts.
            if (tabTexts.length - 1 == StrUtil.toInt(iv_red.getTag().toString())) {
                // Sums unread messages with the notice counts of types 3 and 4; for example 0 + 1
                // + 0 = 1 > 0 shows the dot, but only when logged in.
                boolean b = PersonSharePreference.getIntMessCount() + StrUtil.getAppNoticeCount(3)+StrUtil.getAppNoticeCount(4) > 0;
                if (b && PersonSharePreference.isLogInState(getActivity())) {
                    iv_red.setVisibility(View.VISIBLE);
                } else {
                    iv_red.setVisibility(View.GONE);
                }
                int intmes = PersonSharePreference.getIntmes(PersonSharePreference.customer_mes_un_readnumber);
                // Looks up the MineFragment the tab host actually attached, by the tab tag,
                // instead of relying on the instance created in initview, which is never handed to
                // the tab host.
                Fragment attachedMine = getChildFragmentManager().findFragmentByTag(tabTexts[4]);
                if (attachedMine instanceof MineFragment) {
                    mineFragment = (MineFragment) attachedMine;
                }
                if (null != mineFragment) {
                    mineFragment.setIsRecNewMes(intmes > 0);
                }
            } else {
                iv_red.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-queried on every resume, so the new-member banner follows login state and the server
        // count.
        getMyMemberRedDot();
        if (PersonSharePreference.isLogInState(getActivity())) {
            // Message counts are only polled while the tab 2 page is current and a user is logged
            // in.
            if (AppMain.getApp().getApp_tab_index() == 2) {
                Logger.i("info", "===intelligenceFragment===onResume==" + PersonSharePreference.isLogInState(getActivity()));
                getNewCount();
            }
        }
    }

    public void onEvent(MyUserDataEventBean myUserDataEventBean) {
        // On logout, hides both the mine-tab red dot and the coupon notice; a login event changes
        // nothing here.
        if (!myUserDataEventBean.isLogin()) {
            iv_red.setVisibility(View.GONE);
            rl_index_msg.setVisibility(View.GONE);
        }
    }

    private void initview(View view) {
        // Each case wipes the same six shared collections, then marks menu keys 1 to 3 as "1"; the
        // cases differ only in the lottery value stored for keys 1 to 3 ("1", "2" or "0"). Any
        // other stored race leaves the shared state untouched.
        AppMain.getApp().setScreen_type(1);
        int matchRace = PersonSharePreference.getMatchRace();
        switch (matchRace) {
            case 1:
                AppMain.getApp().getAg0().clear();
                AppMain.getApp().getMenu().clear();
                AppMain.getApp().setType("");
                AppMain.getApp().getLottery().clear();
                AppMain.getApp().getGsm_match_ids().clear();
                AppMain.getApp().getSxleague_id().clear();
                AppMain.getApp().getMenu().put(1, "1");
                AppMain.getApp().getMenu().put(2, "1");
                AppMain.getApp().getMenu().put(3, "1");
                AppMain.getApp().getLottery().put(1, "1");
                AppMain.getApp().getLottery().put(2, "1");
                AppMain.getApp().getLottery().put(3, "1");
                break;
            case 2:
                AppMain.getApp().getAg0().clear();
                AppMain.getApp().getMenu().clear();
                AppMain.getApp().setType("");
                AppMain.getApp().getLottery().clear();
                AppMain.getApp().getGsm_match_ids().clear();
                AppMain.getApp().getSxleague_id().clear();

                AppMain.getApp().getMenu().put(1, "1");
                AppMain.getApp().getMenu().put(2, "1");
                AppMain.getApp().getMenu().put(3, "1");

                AppMain.getApp().getLottery().put(1, "2");
                AppMain.getApp().getLottery().put(2, "2");
                AppMain.getApp().getLottery().put(3, "2");
                break;
            case 3:
                AppMain.getApp().getAg0().clear();
                AppMain.getApp().getMenu().clear();
                AppMain.getApp().setType("");
                AppMain.getApp().getLottery().clear();
                AppMain.getApp().getGsm_match_ids().clear();
                AppMain.getApp().getSxleague_id().clear();
                AppMain.getApp().getMenu().put(1, "1");
                AppMain.getApp().getMenu().put(2, "1");
                AppMain.getApp().getMenu().put(3, "1");
                AppMain.getApp().getLottery().put(1, "0");
                AppMain.getApp().getLottery().put(2, "0");
                AppMain.getApp().getLottery().put(3, "0");
                break;
        }

        scfragment = new ScoreFragment();
        magicClubFragment = new MagicClubFragment();
        recommendNativeFragment = new RankListFragment();
        mineFragment = new MineFragment();
        /**
         * 得到LayoutInflater对象
         */
        layoutInflater = LayoutInflater.from(getActivity());
        mTabHost = (MyFragmentTabHost) view.findViewById(R.id.tabhost);
        rl_index_msg = view.findViewById(R.id.rl_index_msg);
        tv_green_new = (TextView) view.findViewById(R.id.tv_green_new);
        view.findViewById(R.id.img_box_close).setOnClickListener(this);

        rl_index_msg.setOnClickListener(this);
        // The tab host uses the child fragment manager, so tab fragments belong to this fragment
        // and are placed into realtabcontent.
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            View tabItemView = getTabItemView(i);
            TabHost.TabSpec spec = mTabHost.newTabSpec(tabTexts[i]).setIndicator(tabItemView);
            // Each tab item has its own red dot; tagging it with the tab index lets onResume tell
            // which one the field refers to.
            iv_red = (ImageView) tabItemView.findViewById(R.id.iv_red);
            iv_red.setTag(i);
            mTabHost.addTab(spec, fragmentArray[i], null);
            mTabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.transparent);

            final int finalI = i;
            // Replacing the tab widget's click handler routes every tap through this code, so a
            // tab changes only when setCurrentTab is called below.
            mTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mine tab requires login. When logged out, it opens the login screen and
                    // returns, so the tab switches only from the success callback.
                    if (finalI == 4) {
                        isRefreshIndex = false;
                        if (!PersonSharePreference.isLogInState(getContext())) {
                            LoginActivity.show(getActivity(), new LoginActivity.LoginCallback() {
                                @Override
                                public void success() {
                                    mTabHost.setCurrentTab(finalI);
                                }

                                @Override
                                public void onFail() {
                                }
                            }, 1);
                            return;
                        }
                    } else if (finalI == 2) {
                        if (isRefreshIndex) {
                            EventBus.getDefault().post(new CircleIntelligenceMsgBean());
                        }
                    }
                    if (finalI == 2) {
                        isRefreshIndex = true;
                    } else {
                        isRefreshIndex = false;
                    }
                    mTabHost.setCurrentTab(finalI);
                }
            });
        }

        // Keeps the refresh flag consistent when the app starts directly on tab 2, so the first
        // tap there already posts a refresh.
        if (index_tab == 2) {
            isRefreshIndex = true;
        }
        mTabHost.setCurrentTab(index_tab);
        // Recorded before the tab-change listener is installed, so this first selection does not
        // fire the listener's bookkeeping.
        AppMain.getApp().setApp_tab_index(index_tab);
        //初始化新会员信息
        llNewMember = (LinearLayout) view.findViewById(R.id.llNewMember);
        tvMemberNumber = (TextView) view.findViewById(R.id.tvMemberNumber);
        tvNumber1 = (TextView) view.findViewById(R.id.tvNumber1);
        tvNumber2 = (TextView) view.findViewById(R.id.tvNumber2);
        ivNewMemberClose = (ImageView) view.findViewById(R.id.ivNewMemberClose);
        llNewMember.setOnClickListener(this);
        ivNewMemberClose.setOnClickListener(this);

        //初始化客服入口
        ivService = (ImageView) view.findViewById(R.id.ivService);
        tvServiceMsg = (TextView) view.findViewById(R.id.tvServiceMsg);
        cpb = (CountDownProgressBar) view.findViewById(R.id.cpb);
        llService = (LinearLayout) view.findViewById(R.id.llService);
        rlClose = (RelativeLayout) view.findViewById(R.id.rlClose);
        cpb.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        ivService.setOnClickListener(this);
        llService.setOnClickListener(this);


        // Tab ids are the tabTexts strings. Each branch stores the new index in AppMain before
        // starCountDown runs, so the tip shown matches the new tab. The last branch catches tab 4
        // and any unmatched id.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                Logger.i("----------------777777-------->");
                if (tabId.equals(tabTexts[0])) {
                    AppMain.getApp().setApp_tab_index(0);
                    AppMain.getApp().setRefreshAlert(true);

                    MobclickAgent.onEvent(getActivity(), "foot_bifen");
                    AppMain.getApp().setScreen_type(1);
                    // Returning to the scores tab restarts its live-match timer; the other
                    // branches close its connection and stop the timers while it is hidden.
                    scfragment.startUnderWayViewTimer();
                    Tools.homeFragment(getActivity(), getActivity().getResources().getString(R.string.home_score), "ScoreFragment");
                    AppConfig.outSource = getActivity().getResources().getString(R.string.home_score);
                } else if (tabId.equals(tabTexts[1])) {
                    AppMain.getApp().setApp_tab_index(1);
                    AppMain.getApp().setRefreshAlert(true);

                    MobclickAgent.onEvent(getActivity(), "foot_mofang");
                    MobclickAgent.onEvent(getActivity(), "foot_mofangAll");
                    scfragment.closeConnect();
                    AppMain.getApp().setMFbundle(null);
                    scfragment.stopUnderWayViewTimerAll();

                    Tools.homeFragment(getActivity(), getActivity().getResources().getString(R.string.home_magic), "MagicFragment");
                    AppConfig.outSource = getActivity().getResources().getString(R.string.home_magic);
                } else if (tabId.equals(tabTexts[2])) {
                    AppMain.getApp().setApp_tab_index(2);
                    // For tab 2, initFragment performs the same score cleanup together with its
                    // analytics events.
                    initFragment();
                    Tools.homeFragment(getActivity(), getActivity().getResources().getString(R.string.home_index), "IntelligenceFragment");
                    AppConfig.outSource = getActivity().getResources().getString(R.string.home_index);
                } else if (tabId.equals(tabTexts[3])) {
                    AppMain.getApp().setApp_tab_index(3);
                    AppMain.getApp().setRefreshAlert(true);

                    MobclickAgent.onEvent(getActivity(), "foot_tuijian");
                    MobclickAgent.onEvent(getActivity(), "foot_tuijianAll");
                    scfragment.closeConnect();
                    AppMain.getApp().setMFbundle(null);
                    scfragment.stopUnderWayViewTimerAll();

                    Tools.homeFragment(getActivity(), getActivity().getResources().getString(R.string.home_market), "RecommendMarketFragment");
                    AppConfig.outSource = getActivity().getResources().getString(R.string.home_market);
                } else {
                    AppMain.getApp().setApp_tab_index(4);
                    AppMain.getApp().setRefreshAlert(true);

                    MobclickAgent.onEvent(getActivity(), "foot_wo");
                    scfragment.closeConnect();
                    AppMain.getApp().setMFbundle(null);
                    Tools.homeFragment(getActivity(), getActivity().getResources().getString(R.string.home_mine), "MineFragment");
                    AppConfig.outSource = getActivity().getResources().getString(R.string.home_mine);
                }
                // Re-evaluates the service tip for the newly selected tab.
                starCountDown();
            }
        });

        // Initial evaluation for the starting tab; ivService and the other views are bound above,
        // and starCountDown needs them.
        starCountDown();

    }

    /**
     * Shows the service icon when the fixed config enables it, then shows that tab's tip at most
     * once per calendar day. The tip is shown after a 1-second delay, springs up from below and is
     * closed when the countdown ring finishes or the user taps it.
     */
    private void starCountDown() {
        FiexdBean.FiexdItemBean fiexdBean = DataResourceTools.getInst().getFiexdBean();
        if (fiexdBean != null && fiexdBean.getNew_customer_icon() != null) {
            //开关：0：隐藏，1：显示
            if (fiexdBean.getNew_customer_icon().getShow_icon_link() == 0) {
                ivService.setVisibility(View.GONE);
            } else {
                ivService.setVisibility(View.VISIBLE);
                GlideImageUtil.getInstance().glideLoadImage(getActivity(), fiexdBean.getNew_customer_icon().getIcon(), ivService, R.drawable.ic_home_customer_services);

                // The per-tab key means each tab has its own daily allowance, e.g. showing the tip
                // on tab 0 does not stop it from appearing on tab 3 the same day.
                if (TimeUtil.getIsSameDay(PersonSharePreference.getLong("update_home_bottom_tip_show_" + AppMain.getApp().getApp_tab_index()), System.currentTimeMillis())) {
                    return;
                }
                String tip = "";
                // Tabs 0 and 1 share the magic-score tip, tabs 2 and 4 share the home tip, and
                // every other index, in practice 3, gets the market tip.
                if (AppMain.getApp().getApp_tab_index() == 0 || AppMain.getApp().getApp_tab_index() == 1) {
                    tip = fiexdBean.getNew_customer_icon().getMagic_score_tips();
                } else if (AppMain.getApp().getApp_tab_index() == 2 || AppMain.getApp().getApp_tab_index() == 4) {
                    tip = fiexdBean.getNew_customer_icon().getHome_tips();
                } else {
                    tip = fiexdBean.getNew_customer_icon().getMarket_tips();
                }
                tvServiceMsg.setText(tip);
                // Hidden first so the banner appears only when the delayed runnable starts the
                // slide-in.
                llService.setVisibility(View.GONE);
                llService.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The timestamp is saved when the tip is actually shown; the tab index is
                        // read when the runnable runs, one second after scheduling.
                        PersonSharePreference.saveLong("update_home_bottom_tip_show_" + AppMain.getApp().getApp_tab_index(), System.currentTimeMillis());
                        // Starts 300 pixels below the resting place and springs to 0 with an
                        // upward start velocity. A damping ratio of 0.4 is below 1, so the banner
                        // overshoots and bounces before settling.
                        llService.setTranslationY(300);
                        llService.setVisibility(View.VISIBLE);
                        SpringAnimation springAnim = new SpringAnimation(llService, SpringAnimation.TRANSLATION_Y, 0);
                        springAnim.getSpring().setStiffness(1500);
                        springAnim.getSpring().setDampingRatio(0.4f);
                        springAnim.setStartVelocity(-2000);
                        springAnim.start();
                        springAnim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                                // The countdown starts only after the spring settles, and its
                                // finish callback hides the banner through closeHomeTips.
                                cpb.setDuration(14000, new CountDownProgressBar.OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        closeHomeTips();
                                    }
                                });
                            }
                        });
                    }
                }, 1000);
            }
        } else {
            ivService.setVisibility(View.GONE);
        }
    }

    private void getMyMemberRedDot() {
        // Logged-out users never see the new-member banner, and no request is sent.
        if (!PersonSharePreference.isLogInState(getActivity())) {
            llNewMember.setVisibility(View.GONE);
            return;
        }
        // A POST with no body. Failures are ignored, so the banner keeps its previous state.
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MY_MEMBER_RED_DOT).initPOST(null, false, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int count = object.optInt("num");
                    Logger.i("-----count----min---->" + count);
                    String msg = object.optString("msg");
                    // An empty or missing msg falls back to the built-in text.
                    if (TextUtils.isEmpty(msg)) {
                        msg = "点此查看您的专属专家推荐";
                    }
                    // A positive num shows the banner with the count. Otherwise only the message
                    // text is updated and the count views are hidden; llNewMember's visibility is
                    // not changed in that branch.
                    if (count > 0) {
                        llNewMember.setVisibility(View.VISIBLE);
                        tvNumber1.setVisibility(View.VISIBLE);
                        tvNumber1.setText("点击查看您的");
                        tvNumber2.setVisibility(View.VISIBLE);
                        tvMemberNumber.setVisibility(View.VISIBLE);
                        tvMemberNumber.setText(count + "");
                    } else {
                        tvNumber1.setVisibility(View.VISIBLE);
                        tvNumber1.setText(msg);
                        tvNumber2.setVisibility(View.GONE);
                        tvMemberNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
            }
        });

    }


    /**
     * Analytics for entering tab 2, plus closing the score connection and timers while that tab is
     * off screen.
     */
    private void initFragment() {
        MobclickAgent.onEvent(getActivity(), "foot_sucha");
        MobclickAgent.onEvent(getActivity(), "foot_kuaixunAll");
        scfragment.closeConnect();
        scfragment.stopUnderWayViewTimerAll();
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.i("info", "----====--=mainfragment==-onStart===-==");
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabItemView(int index) {
        // Inflated without a parent; the tab host attaches it as the indicator. index must be
        // within 0 to 4 to match both arrays.
        View view = layoutInflater.inflate(R.layout.tab_item_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        imageView.setImageResource(mImageViewArray[index]);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        textView.setText(tabTexts[index]);
        return view;
    }

    public void setTabIndex(int position) {
        // Ignored until initview has created the tab host, for example if an event arrives before
        // onCreateView.
        if (mTabHost != null) mTabHost.setCurrentTab(position);
    }

    public void onEvent(InMineBean inMineBean) {
        // Lets other screens switch tabs by posting InMineBean. This path skips the login check
        // and the refresh-flag update done in the tab click listener.
        setTabIndex(inMineBean.getIndex());
    }

    @Override
    public void onClick(View v) {
        // rlClose and cpb both dismiss the tip; ivService and llService both open the support web
        // page.
        switch (v.getId()) {
            case R.id.rlClose:
            case R.id.cpb:
                closeHomeTips();
                break;
            case R.id.rl_index_msg:
                // Tapping the coupon notice opens the coupon screen and hides the notice; the
                // close button only hides it.
                AccountCouponActivity.show(getActivity());
                rl_index_msg.setVisibility(View.GONE);
                break;
            case R.id.img_box_close:
                rl_index_msg.setVisibility(View.GONE);
                break;
            case R.id.ivNewMemberClose:
                llNewMember.setVisibility(View.GONE);
                break;
            case R.id.llNewMember:
                MyMessageActivity.show(getActivity());
                break;
            case R.id.ivService:
            case R.id.llService:
                // Any exception here, for example a missing fixed config, is caught and printed,
                // so the tap does nothing.
                try {
                    CommonWebViewActivity.show(getActivity(), "客服", DataResourceTools.getInst().getFiexdBean().getCom100_chat_link());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Stops the countdown as well, so a tip closed early does not trigger closeHomeTips again when
     * the ring finishes.
     */
    private void closeHomeTips() {
        llService.setVisibility(View.GONE);
        cpb.stop();
    }

    TextView tvMemberNumber;
    TextView tvNumber1;
    TextView tvNumber2;
    ImageView ivNewMemberClose;
    LinearLayout llNewMember;

    /**
     * Sends the last seen ids for five message categories and receives the number of new items
     * plus the new max ids. Counts are accumulated and ids are replaced, so the stored ids act as
     * a cursor for the next poll.
     */
    public void getNewCount() {
        JSONObject js = new JSONObject();
        // A failed put leaves the key out, and the request is sent anyway.
        try {
            js.put("user_id", PersonSharePreference.getUserLogInId());
            js.put("inter_last_id", PersonSharePreference.getinter_user_max_id());
            js.put("cite_last_id", PersonSharePreference.getcite_user_max_id());
            js.put("collect_last_id", PersonSharePreference.getcollect_user_max_id());
            js.put("comment_last_id", PersonSharePreference.getcomment_user_max_id());
            js.put("train_last_id", PersonSharePreference.gettrain_reward_max_id());
        } catch (Exception e) {
        }
        // getContext() is used here, while the other request uses getActivity(); both resolve to
        // the host activity while attached.
        new VolleyTask(getContext(), AppIntefaceUrlConfig.CIRCLE_INTERACTIVEINFO).initPOST(js, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    JSONObject jsonObject = new JSONObject(result);
                    NewDetaBean.NewsCommBean newsCommBean = mapper.readValue(jsonObject.optString("data"), NewDetaBean.NewsCommBean.class);
                    try {
                        // Parsed in its own try, so a malformed appNotice does not stop the count
                        // updates below; the notice is stored as a JSON string.
                        if(!jsonObject.isNull("appNotice")) {
                            AppNotice appNotice = mapper.readValue(jsonObject.optString("appNotice"), AppNotice.class);
                            if (appNotice != null) {
                                PersonSharePreference.setAppNotice(mapper.writeValueAsString(appNotice));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Worked example: with 3 stored and inter_new_num "2" in the response, 5 is
                    // saved, and inter_user_max_id replaces the stored id.
                    PersonSharePreference.saveinter_new_num(StrUtil.toInt(newsCommBean.getInter_new_num()) + PersonSharePreference.getinter_new_num());
                    PersonSharePreference.saveinter_user_max_id(StrUtil.toInt(newsCommBean.getInter_user_max_id()));

                    PersonSharePreference.savecite_new_num(StrUtil.toInt(newsCommBean.getCite_new_num()) + PersonSharePreference.getcite_new_num());
                    PersonSharePreference.savecite_user_max_id(StrUtil.toInt(newsCommBean.getCite_user_max_id()));

                    PersonSharePreference.savecollect_new_num(StrUtil.toInt(newsCommBean.getCollect_new_num()) + PersonSharePreference.getcollect_new_num());
                    PersonSharePreference.savecollect_user_max_id(StrUtil.toInt(newsCommBean.getCollect_user_max_id()));

                    PersonSharePreference.savecomment_new_num(StrUtil.toInt(newsCommBean.getComment_new_num()) + PersonSharePreference.getcomment_new_num());
                    PersonSharePreference.savecomment_user_max_id(StrUtil.toInt(newsCommBean.getComment_user_max_id()));

                    PersonSharePreference.savetrain_new_num(StrUtil.toInt(newsCommBean.getTrain_new_num()) + PersonSharePreference.gettrain_new_num());
                    PersonSharePreference.savetrain_reward_max_id(StrUtil.toInt(newsCommBean.getTrain_reward_max_id()));
                    // The coupon notice appears at most once per calendar day. It is shown only
                    // when currently hidden and coupon_number > 0, and the yyyy-MM-dd date of the
                    // first showing is stored. On a later poll the same day it stays hidden; on a
                    // new day it shows again and the date is updated.
                    if (rl_index_msg.getVisibility() == View.GONE && newsCommBean.getCoupon_number() > 0) {
                        String couponShowTime = PersonSharePreference.getCouponShowTime();
                        // The current time in whole seconds, passed to the formatter as a long.
                        String timeTA = System.currentTimeMillis() / 1000 + "";
                        String timeTA1 = Tools.mathTimeToFormat(Long.parseLong(timeTA), "yyyy-MM-dd");
                        if (TextUtils.isEmpty(couponShowTime)) {
                            rl_index_msg.setVisibility(View.VISIBLE);
                            PersonSharePreference.setCouponShowTime(timeTA1);
                        } else if (timeTA1.equals(couponShowTime)) {
                            rl_index_msg.setVisibility(View.GONE);
                        } else {
                            rl_index_msg.setVisibility(View.VISIBLE);
                            PersonSharePreference.setCouponShowTime(timeTA1);
                        }
                    }


                    if (newsCommBean.getCoupon_number() > 0) {
                        // Inserts the coupon count, wrapped in a font tag, into the string
                        // resource's format. Html.fromHtml then renders it in color. The text is
                        // updated even when the notice stays hidden.
                        tv_green_new.setText(Html.fromHtml(String.format(getString(R.string.app_coupon_number), "<font color = '#FF9600' >" + newsCommBean.getCoupon_number() + "</font>")));
                    }
                } catch (Exception e) {
                    // Any parse failure, including a missing data object, ends in a single error
                    // tip; updates made before the failure remain saved.
                    Tips.showTips(getActivity(), "数据解析错误");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Network or server errors are printed and shown to the user as a tip.
                error.printStackTrace();
                Tips.showTips(getActivity(), error.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the destroyed fragment no longer receives
        // login or tab events.
        EventBus.getDefault().unregister(this);
    }


}
