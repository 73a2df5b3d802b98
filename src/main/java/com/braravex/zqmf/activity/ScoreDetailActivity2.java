/*
 * Shows the detail screen of one match: a header with the match status, an advert, a first-run
 * guide overlay, a bottom menu and a six-tab pager whose tabs are icons. setupViews reads the
 * match and routing values from the launching intent, then initData posts the match id to the
 * match base detail endpoint. Only after the reply parses does it build the pager adapter, fill
 * the bottom menu and pick the opening tab from the push type or match status. Match-change events
 * from EventBus are stored and applied on the next onResume, which reloads with isEvent true. The
 * magic tab hands share data back through a Handler for the share button.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloudwise.agent.app.mobile.events.MobileDispatcher;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.AnalysisFragmentActivity;
import com.braravex.zqmf.activity.score.AnalysisNewsFragment;
import com.braravex.zqmf.activity.score.LiveFragmentNew;
import com.braravex.zqmf.activity.score.MagicClubFragment;
import com.braravex.zqmf.activity.score.RecommendedFragment;
import com.braravex.zqmf.activity.score.ScoreAlertFragment;
import com.braravex.zqmf.activity.score.ScoreDetailBottomMenuView;
import com.braravex.zqmf.activity.score.ScoreStatusTopView;
import com.braravex.zqmf.activity.score.odds.OddsFragment;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 比分直播/详情
 */
public class ScoreDetailActivity2 extends BasicActivity implements View.OnClickListener {

    private CommonTopView topView;
    private ViewPager view_pager;
    private SmartTabLayout smart_tab;
    private ScoreStatusTopView sstv_top_view;
    private ScoreDetailBottomMenuView sdb_vew;
    private AdvertView adv_view;
    /**
     * Match data from the last successful load; it stays null until then, so every reader checks
     * it first.
     */
    private MatchBaseBean baseBean;
    /**
     * The whole parsed reply, kept so the recommended tab can be given it when that fragment is
     * built.
     */
    MatchBaseAllBean allbaseBean;
    private ImageView iv_ranking;
    /**
     * Filled only by magicHandler; the share button shows a tip instead while it is null.
     */
    private ShareDataBean shareBean = null;
    /**
     * Time of the last share-button press, compared with the current time to drop presses that
     * come too close together.
     */
    private long last_time = 0;

    private Activity mContext;
    private String mMatchID = "";
    private String mStatus = "";
    /**
     * These routing values come from the intent and are replaced by a pending event in onResume
     * before a reload.
     */
    private String mLottery_id = "";
    private int mPush_type = 0;
    /**
     * Defaults to "1", but setupViews replaces it with the intent extra, which can be null when
     * the extra is absent.
     */
    private String is_mf = "1";

    private String home_team, away_team;
    private int is_redirect_magic;
    /**
     * Elapsed-minute text passed to the live fragment; a successful load replaces the intent value
     * with the server's value.
     */
    private String minute;

    /*********************************
     * 静态init
     **************************************/
    public static void show(Activity mContext, String match_id, String status, String lottery_id, String homeTeammane, String awayTeamname, String is_mf, String minute, int push_type, String isLineUp) {
        // Each show overload passes its arguments straight to ScoreDetailActivity3.show, so these
        // entry points open that screen rather than this one.
        ScoreDetailActivity3.show(mContext, match_id, status, lottery_id, homeTeammane, awayTeamname, is_mf, minute, push_type, isLineUp);
    }

    public static void show(Activity mContext, String match_id, String status, String lottery_id, String homeTeammane, String awayTeamname, String is_mf, String minute, int push_type) {
        ScoreDetailActivity3.show(mContext, match_id, status, lottery_id, homeTeammane, awayTeamname, is_mf, minute, push_type);
    }

    public static void show(Activity mContext, String match_id, String status, String lottery_id, String homeTeamID, String awayTeamID, String is_mf) {
        ScoreDetailActivity3.show(mContext, match_id, status, lottery_id, homeTeamID, awayTeamID, is_mf);
    }

    /*********************************
     * onInitParams
     **************************************/
    @Override
    protected void onInitParams(Bundle arg0) {

    }

    /*********************************
     * setupViews
     **************************************/
    @Override
    protected void setupViews(Bundle arg0) {
        // Registered before any view work so events posted while the screen is building are
        // received; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.score_detail_layout2);
        mContext = this;
        initHeardView();
        // Extras missing from the intent give null strings and zero ints, so an empty match id
        // later makes initData skip the request.
        if (getIntent() != null) {
            mMatchID = getIntent().getStringExtra("match_id");
            mStatus = getIntent().getStringExtra("status");
            mLottery_id = getIntent().getStringExtra("lottery_id");
            mPush_type = getIntent().getIntExtra("push_type", 0);
            is_mf = getIntent().getStringExtra("is_mf");
            home_team = getIntent().getStringExtra("homeTeammane");
            away_team = getIntent().getStringExtra("awayTeamname");
            is_redirect_magic = getIntent().getIntExtra("magic", 0);
            minute = getIntent().getStringExtra("minute");
            Logger.i("info", "===push=mMatchID" + mMatchID + ";mStatus=" + mStatus + ";mPush_type=" + mPush_type + ";mLottery_id=" + mLottery_id + "===is_redirect_magic=" + is_redirect_magic);
        }
        // A placeholder alert fragment with empty team ids exists before the first load, so a
        // successful load only needs to call setTeamID on it.
        scoreAlertFragment = ScoreAlertFragment.newInstance("", "");
        initNeckView();
        initAdvertising();
        initView();
        // The first load uses isEvent false: existing fragments are not refreshed, because none
        // have been shown yet.
        initData(mMatchID, false);
    }

    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        // The status view and the share button must both exist before the pager listener and the
        // load touch them.
        topView.setTopViewBg(R.drawable.score_detail_head);
        sstv_top_view = (ScoreStatusTopView) findViewById(R.id.sstv_top_view);
        setShareState();
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 17, 4);
    }

    /**
     * 设置分享按钮状态
     */
    private void setShareState() {
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not show.
        Drawable imgleft = getResources().getDrawable(R.drawable.fenxiang_1x);// 相应的图片，分享按钮的图片
        imgleft.setBounds(0, 0, imgleft.getMinimumWidth(), imgleft.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(imgleft, null, null, null);
        // Hidden at start; the page listener makes it visible only while tab 1 is selected.
        topView.getRightTextView().setVisibility(View.GONE);
        topView.getRightTextView().setOnClickListener(this);
    }

    View view0;
    RelativeLayout rl_xinshou_bottom;
    RelativeLayout rl_xinshou;

    /**
     * Wires the two-step guide: tapping the bottom part hides it and shows the full part, and
     * tapping the full part hides it and stores 1 so onResume keeps both hidden from then on.
     */
    private void initNeckView() {
        view0 = findViewById(R.id.view0);
        //提示秘法新手
        rl_xinshou_bottom = (RelativeLayout) findViewById(R.id.rl_xinshou_bottom);
        rl_xinshou_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                // Reports the click, with the listener's class and method descriptor, to the
                // monitoring dispatcher before the handler's own work; the other click handlers
                // here do the same.
                MobileDispatcher.monitorListener(list, "com/braravex/zqmf/activity/ScoreDetailActivity2$1", "onClick",
                        "onClick(Landroid/view/View;)V");
                rl_xinshou_bottom.setVisibility(View.GONE);
                rl_xinshou.setVisibility(View.VISIBLE);

            }
        });
        rl_xinshou = (RelativeLayout) findViewById(R.id.rl_xinshou);
        rl_xinshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Object> list = new ArrayList<>();
                list.add(view);
                MobileDispatcher.monitorListener(list, "com/braravex/zqmf/activity/ScoreDetailActivity2$2", "onClick",
                        "onClick(Landroid/view/View;)V");
                rl_xinshou.setVisibility(View.GONE);
                PersonSharePreference.savefirstscoredetails279(1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        List<Object> list = new ArrayList<>();
        list.add(view);
        MobileDispatcher.monitorListener(list, "com/hhb/zqmf/activity/ScoreDetailActivity2", "onClick",
                "onClick(Landroid/view/View;)V");
        if (view == topView.getRightTextView()) {
            // If Tools.LongSpace reports false for the current time and the previous press, the
            // time is still updated and this press is dropped, so rapid taps keep pushing the next
            // allowed press back.
            if (!Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                last_time = System.currentTimeMillis();
                return;
            }
            last_time = System.currentTimeMillis();
            if (Tools.isValidClick()) {
                if (PersonSharePreference.isLogInState(this)) {
                    if (shareBean != null) {
                        // A screenshot of the whole window is saved to screen.png on external
                        // storage; the height passed is the button height plus the status bar
                        // height, and the path goes into shareBean only when the save succeeds.
                        String shotPath = DeviceUtil.getSDPath() + "/screen.png";
                        Bitmap bitmap = Tools.getViewBitmap(getWindow().getDecorView(), view.getHeight() + DeviceUtil.getStatusBarHeight());
                        boolean result = Tools.savePic(bitmap, shotPath);
                        if (result) {
                            shareBean.setShare_image_path(shotPath);
                        }
                    } else {
                        Tips.showTips("暂无数据!");
                    }
                } else {
                    // A signed-out user is sent to login; both callbacks are empty, so after login
                    // the user must press share again.
                    LoginActivity.show(this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {

                        }

                        @Override
                        public void onFail() {

                        }
                    });
                }
            }
        }
        switch (view.getId()) {
            case R.id.iv_ranking:

                // The ranking icon does nothing until match data has loaded; the 2 passed with the
                // match, team and league ids selects the analysis screen's mode.
                if (baseBean != null) {
                    AnalysisFragmentActivity.show(this, baseBean.getGsm_match_id(), baseBean.getHome_team_id(),
                            baseBean.getAway_team_id(), 2, baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                }
                break;
            default:
                break;
        }
    }

    private void initView() {
        sdb_vew = (ScoreDetailBottomMenuView) findViewById(R.id.sdb_view);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        smart_tab = (SmartTabLayout) findViewById(R.id.smart_tab);
        iv_ranking = (ImageView) findViewById(R.id.iv_ranking);
        iv_ranking.setOnClickListener(this);
        // The tab icon provider is set here, before setViewPagerData binds the pager, so the
        // layout builds its tabs from the icons.
        setTabBarImg();
    }

    /**
     * 设置viewpager
     */
    private void setViewPagerData() {
        // A new adapter is set on every successful load. Tab order matches tabBarRes: 0 live, 1
        // magic, 2 alerts, 3 recommended, 4 odds, 5 analysis.
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                // With six tabs and getCount equal to tabBarRes.length, position is always below
                // 6, so the modulo leaves it unchanged.
                switch (position % tabBarRes.length) {
                    case 0: {//直播
                        MobclickAgent.onEvent(mContext, "foot_zhibo");
                        // liveFragment and magicFragment keep the arguments from their
                        // creation. An event reload clears them so they are rebuilt here.
                        if (liveFragment == null)
                            liveFragment = LiveFragmentNew.newInstance(position, mMatchID, mStatus, minute);
                        fragment = liveFragment;
                    }
                    break;
                    case 1: {//秘法
                        // Each time the adapter asks for a tab, the matching analytics event is
                        // sent along with building or reusing the fragment.
                        MobclickAgent.onEvent(mContext, "foot_mofangDetail");
                        MobclickAgent.onEvent(mContext, "foot_mofangAll");
                        if (magicFragment == null) {
                            magicFragment = MagicClubFragment.newInstance(is_mf, mMatchID, mLottery_id, topView.getRightTextView());
                            // The handler lets the magic fragment send ShareDataBean objects back
                            // for the share button.
                            magicFragment.setHandler(magicHandler);
                        }
                        fragment = magicFragment;
                    }
                    break;
                    case 2: {//快讯
                        MobclickAgent.onEvent(mContext, "foot_kuaixunDetail");
                        MobclickAgent.onEvent(mContext, "foot_kuaixunAll");
                        fragment = scoreAlertFragment;
                    }
                    break;
                    case 3: {//推荐
                        MobclickAgent.onEvent(ScoreDetailActivity2.this, "foot_tuijianDetail");
                        MobclickAgent.onEvent(ScoreDetailActivity2.this, "foot_tuijianAll");
                        // The recommended fragment is built new on each call, from the current
                        // match id and the full reply.
                        fragment = RecommendedFragment.newInstance(3, mMatchID, allbaseBean, mLottery_id);
                    }
                    break;
                    case 4: {//赔率
                        MobclickAgent.onEvent(ScoreDetailActivity2.this, "foot_peilv");
                        if (oddsFragment != null) {
                            // An existing odds fragment is reused and given the current match id
                            // and team names rather than being rebuilt.
                            oddsFragment.setMatchBean(mMatchID, home_team, away_team);
                        } else {
                            oddsFragment = OddsFragment.newInstance(position, mMatchID, home_team, away_team);
                        }
                        fragment = oddsFragment;
                    }
                    break;
                    case 5: {//分析
                        MobclickAgent.onEvent(ScoreDetailActivity2.this, "foot_fenxin");
                        if (analysisNewsFragment != null) {
                            // The analysis fragment is built or refreshed only when baseBean is
                            // set, and needs the gsm match and league ids from it.
                            if (baseBean != null)
                                analysisNewsFragment.setMatchBean(mMatchID, baseBean.getGsm_match_id(), baseBean.getLeague_name(),
                                        baseBean.getGsm_league_id(), baseBean.getIs_league());
                        } else {
                            if (baseBean != null)
                                analysisNewsFragment = AnalysisNewsFragment.newInstance(mMatchID, baseBean.getGsm_match_id(),
                                        baseBean.getLeague_name(), baseBean.getIs_league(), baseBean.getGsm_league_id());
                        }
                        fragment = analysisNewsFragment;
                    }
                    break;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return tabBarRes.length;
            }

            @Override
            public long getItemId(int position) {
                // FragmentPagerAdapter tags each cached fragment by this id. Putting the match
                // id's hash in the high 32 bits gives tabs 0 and 1 new ids when the match changes,
                // so getItem is asked for fresh fragments; for a hash of 5 and position 1 the id
                // is (5 << 32) | 1 = 21474836481. Other tabs keep their position as id and reuse
                // the cached fragment.
                if (position <= 1)
                    return ((long) mMatchID.hashCode() << 32) | position;
                return position;
            }
        });
        smart_tab.setViewPager(view_pager);
        smart_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                Logger.i("info", "=====onPageScrolled==" + position);

            }

            @Override
            public void onPageSelected(int position) {
                Logger.i("info", "===push==setOnPageChangeListener=position=" + position + "==view+show=" + topView.getRightTextView().getVisibility());
                // Only the magic tab, index 1, shows the share button.
                topView.getRightTextView().setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                switch (position) {
                    case 2:
                        if (baseBean != null)
                            scoreAlertFragment.setTeamID(baseBean.getHome_team_id(), baseBean.getAway_team_id(), true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Logger.i("info", "=====onPageScrollStateChanged==" + state);

            }
        });
    }

    /**
     * Picks the opening tab after a load. Push types: 1 opens magic and forces is_mf to "1", 3 and
     * 12 open live, 7 opens odds, and any other positive type opens live. With no push type,
     * status "2" or "3" opens live, another non-empty status opens odds for a match whose is_mf is
     * set and not "1" and magic otherwise, and an empty status opens live.
     */
    private void initPushTypeData() {
        Logger.i("info", "====push==initPushTypeData===mPush_type=" + mPush_type);
        if (mPush_type > 0) {
            if (mPush_type == 1) {
                //秘法
                is_mf = "1";
                view_pager.setCurrentItem(1);
            } else if (mPush_type == 3) {
                view_pager.setCurrentItem(0);
                // Keeps any live fragment the adapter already made; otherwise it builds one whose
                // first argument is 1 for push type 3 and 2 for push type 12, and getItem returns
                // that one for tab 0.
                if (liveFragment == null)
                    liveFragment = LiveFragmentNew.newInstance(1, mMatchID, mStatus, minute);
            } else if (mPush_type == 12) {
                view_pager.setCurrentItem(0);
                if (liveFragment == null)
                    liveFragment = LiveFragmentNew.newInstance(2, mMatchID, mStatus, minute);
            } else if (mPush_type == 7) {
                //赔率页
                view_pager.setCurrentItem(4);
            } else {
                view_pager.setCurrentItem(0);
            }

        } else {
            if (!TextUtils.isEmpty(mStatus)) {
                if ("2".equals(mStatus)) {
                    view_pager.setCurrentItem(0);
                    if (liveFragment == null)
                        liveFragment = LiveFragmentNew.newInstance(1, mMatchID, mStatus, minute);
                } else if ("3".equals(mStatus)) {
                    view_pager.setCurrentItem(0);
                } else {
                    //非秘法比赛跳到赔率界面，否则跳到秘法
                    if (!TextUtils.isEmpty(is_mf) && !"1".equals(is_mf)) {
                        view_pager.setCurrentItem(4);
                    } else {
                        view_pager.setCurrentItem(1);
                    }

                }

            } else {
                view_pager.setCurrentItem(0);
            }
        }


    }

    /**
     * The icon for each tab, in tab order; its length is also the tab count, so a new tab needs an
     * icon here and a case in getItem.
     */
    private int[] tabBarRes = {R.drawable.score_detail_live, R.drawable.score_detail_cube, R.drawable.score_detail_heart, R.drawable.score_detail_tips, R.drawable.score_detail_graph, R.drawable.score_detail_display};

    /**
     * setImageResource viewpager
     */
    private void setTabBarImg() {
        smart_tab.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup viewGroup, int position, PagerAdapter pagerAdapter) {
                // Both provider variants give the same icon view, chosen only by position.
                return setImageLayout(position, viewGroup);
            }

            @Override
            public View createTabView(ViewGroup viewGroup, int position, List<String> strings) {
                return setImageLayout(position, viewGroup);
            }
        });
    }

    private MagicClubFragment magicFragment;
    private LiveFragmentNew liveFragment;
    private OddsFragment oddsFragment;
    private ScoreAlertFragment scoreAlertFragment;

    private AnalysisNewsFragment analysisNewsFragment;

    private ImageView setImageLayout(int position, ViewGroup viewGroup) {
        // Inflated with the tab strip as parent for its layout params but not attached, since the
        // tab layout adds the returned view itself.
        ImageView iconView = (ImageView) LayoutInflater.from(this).inflate(R.layout.custom_tab_icon2, viewGroup, false);
        iconView.setImageDrawable(getResources().getDrawable(tabBarRes[position]));
        return iconView;
    }

    /**
     * 加载比赛基本信息
     */
    private void initData(String match_id, boolean isEvent) {
        Logger.i("info", "===push==ismf=====" + is_mf + "==initData=0000000rightview=show=" + topView.getRightTextView().getVisibility());
        // Nothing is requested for an empty match id, so the pager and bottom menu stay empty.
        if (!TextUtils.isEmpty(match_id)) {
            JSONObject obj = new JSONObject();
            try {

                obj.put("match_id", match_id);
                // A JSON error here is only printed; the request is still sent with whatever
                // fields were added.
                obj.put("user_id", PersonSharePreference.getUserLogInId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            VolleyTask task = new VolleyTask(ScoreDetailActivity2.this, "https://app.example/app/score/match_base_detail");
            task.initPOST(obj, true, new DataTaskListener() {
                @Override
                public void success(String soap) {
                    // Any exception in this block, such as a null data object, is logged and a tip
                    // is shown. The pager, bottom menu and initial tab are then never set up.
                    try {
                        ObjectMapper objectMapper = new ObjectMapper();
                        // The mapper is lenient: unknown fields are ignored, empty strings become
                        // null objects and unknown enum values become null, so small changes in
                        // the reply do not fail the parse.
                        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                        objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                        allbaseBean = objectMapper.readValue(soap, MatchBaseAllBean.class);
                        baseBean = allbaseBean.getData();
                        // Minute and team names are taken from the reply, replacing the intent
                        // values, before any fragment is built with them.
                        minute = baseBean.getMinute();
                        home_team = baseBean.getHome_name();
                        away_team = baseBean.getAway_name();

                        topView.setAppTitle(baseBean.getLeague_name());
                        sstv_top_view.setData(mContext, baseBean, baseBean.getStatus());

                        minute = baseBean.getMinute();

                        if (scoreAlertFragment != null) {
                            // A reload from an event sends the team ids with the true flag; the
                            // first load uses the two-argument form.
                            if (isEvent)
                                scoreAlertFragment.setTeamID(baseBean.getHome_team_id(), baseBean.getAway_team_id(), true);
                            else
                                scoreAlertFragment.setTeamID(baseBean.getHome_team_id(), baseBean.getAway_team_id());
                        } else {
                            scoreAlertFragment = ScoreAlertFragment.newInstance(baseBean.getHome_team_id(), baseBean.getAway_team_id());
                        }
                        if (oddsFragment != null) {
                            // Existing odds and analysis fragments get the new match only on an
                            // event reload, because the new adapter reuses them by id.
                            if (isEvent) {
                                oddsFragment.setMatchBean(mMatchID, home_team, away_team);
                            }
                        }
                        if (analysisNewsFragment != null) {
                            if (isEvent) {
                                analysisNewsFragment.setMatchBean(mMatchID, baseBean.getGsm_match_id(),
                                        baseBean.getLeague_name(), baseBean.getGsm_league_id(), baseBean.getIs_league());
                            }
                        }

                        if (isEvent) {
                            // Cleared so getItem builds them again for the new match, matching the
                            // new item ids for tabs 0 and 1.
                            liveFragment = null;
                            magicFragment = null;
                        }
                        // Adapter, bottom menu and opening tab are set in this order because
                        // initPushTypeData changes the pager's current item.
                        setViewPagerData();
                        setBottomMenu();
                        //路由处理
                        initPushTypeData();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tips.showTips("暂无数据!");
                    }
                }

                @Override
                public void fail(VolleyTaskError error) {
                    // A failed request is only printed; the screen stays as it was and no tip is
                    // shown.
                    error.printStackTrace();
                }
            });

        }
    }

    /**
     * 底部按钮数据加载
     */
    private void setBottomMenu() {
        // The bottom menu gets the loaded match plus the routing values; its own behaviour is
        // inside ScoreDetailBottomMenuView.
        sdb_vew.setData(this, baseBean, mStatus, mMatchID, mLottery_id, is_mf);
        //秘法跳转
        if (is_redirect_magic == 10) {
            // An intent extra "magic" of 10 asks the bottom menu to load its data at once with the
            // true flag.
            sdb_vew.getTrainData(mMatchID, true);
        }
    }

    /**
     * Comment events are received but ignored.
     */
    public void onEvent(ScoreCommentEventBean messageEvent) {

    }

    private MyScoreDetailEventBean eventBean;
    /**
     * Overrides dispatchMessage rather than handleMessage, so every message, whatever its what
     * value, is taken as share data from msg.obj.
     */
    private Handler magicHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            shareBean = (ShareDataBean) msg.obj;
        }
    };

    /**
     * The event is only stored here; onResume applies it. If several arrive before then, only the
     * last is applied.
     */
    public void onEvent(MyScoreDetailEventBean messageEvent) {
        Logger.i("info", "=============onEvent(MyScoreDetailEventBean eventBean)====获到 需要更新的数据" + messageEvent.getMatch_id());
        eventBean = messageEvent;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);

        // A stored value of 0 means the guide has not been dismissed. The spacer above it is 85 dp
        // when the advert shows and 45 dp when it does not, so the guide sits below that area.
        if (PersonSharePreference.firstscoredetails279() == 0) {
            ViewGroup.LayoutParams params = view0.getLayoutParams();
            if (adv_view.getVisibility() == View.VISIBLE) {
                params.height = DeviceUtil.dip2px(85);
            } else {
                params.height = DeviceUtil.dip2px(45);
            }
            view0.setLayoutParams(params);
            rl_xinshou_bottom.setVisibility(View.VISIBLE);
        } else {
            rl_xinshou.setVisibility(View.GONE);
            rl_xinshou_bottom.setVisibility(View.GONE);
        }

        // A pending match event replaces the match id, status, lottery id, push type and is_mf,
        // then reloads with isEvent true. It is cleared afterwards so the reload runs once, though
        // minute and team names come only from the reply.
        if (eventBean != null) {
            mMatchID = eventBean.getMatch_id();
            mStatus = eventBean.getmStatus();
            mLottery_id = eventBean.getmLottery_id();
            mPush_type = eventBean.getmPush_type();
            is_mf = eventBean.getIs_mf();
            initData(mMatchID, true);
            Logger.i("info", "===push==onResume() 。mLottery_id==" + mLottery_id);
            eventBean = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared AppConfig.tempData value to 0 and unregisters from EventBus, pairing
        // the register call in setupViews.
        AppConfig.tempData = 0;
        EventBus.getDefault().unregister(this);
    }


}
