/*
 * Shows the detail screen for one football match. A caller starts it through one of the show
 * helpers, which put the match id and optional status, lottery, team, minute, magic and lineup
 * extras into an Intent. setupViews reads those extras, binds the views and calls initData, which
 * POSTs the match id to the score-detail endpoint and maps the JSON reply with Jackson into
 * MatchBaseAllBean. That reply fills the title, header, pager, bottom menu, chat bar and banner
 * map, and it overwrites the status, minute, lottery and id fields that later reloads read.
 * EventBus events, onResume and the drawer match list trigger further initData calls, and
 * starCountDown shows a service tip once per day that a countdown bar closes.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.animation.DynamicAnimation;
import android.support.animation.SpringAnimation;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.childview.ExpandableExampleFragment_bf;
import com.braravex.zqmf.activity.score.LiveFragmentNew1;
import com.braravex.zqmf.activity.score.ScoreDetailBottomMenuView;
import com.braravex.zqmf.activity.score.ScoreStatusTopView;
import com.braravex.zqmf.activity.score.ScoreTeamDetailsActivity;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.view.LiveChatBottomView;
import com.braravex.zqmf.bean.BanBean;
import com.braravex.zqmf.bean.FiexdBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreLiveStatisticsEventBean;
import com.braravex.zqmf.bean.eventbus.SelMatchEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.TimeUtil;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.db.DataResourceTools;
import com.braravex.zqmf.receiver.AppBarStateChangeListener;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.MatchTeamStatusView;
import com.braravex.zqmf.views.MatchlivesView;
import com.tool.myview.CountDownProgressBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the share text, the live entry, the service tip and its two
 * close controls all go through the single onClick switch on view id.
 */
public class ScoreDetailActivity3 extends BasicActivity implements View.OnClickListener {
    /**
     * Full parsed reply from the latest successful initData. It is passed to the pager fragments,
     * the bottom menu and SelMatchEventBean, and is replaced on every reload.
     */
    MatchBaseAllBean   allbaseBean;
    /**
     * Stays null until magicHandler receives a message. While it is null, the share action shows a
     * tip instead of opening ShareActivity.
     */
    private ShareDataBean shareBean        = null;

    private CommonTopView topView;
    private AppBarLayout        mAppBarLayout;
    private Activity            mContext;
    private ImageView           view0;
    private ImageView           view00;
    private DrawerLayout        drawerLayout;
    private LinearLayout        llService;
    private ImageView           im_teamleft;
    private CountDownProgressBar cpb;
    private LoginNewAccountdailog createdialog;

    private long          last_time         = 0;
    private RelativeLayout drawer_right;
    private ViewPager      view_pager;
    private MatchlivesView match_lives;
    private MatchTeamStatusView match_team_view;
    public  ScoreStatusTopView  sstv_top_view;
    private boolean        firstEnter     = true;
    /**
     * onClick picks the share branch when this is 0 and the post branch when it is 1. It starts at
     * 0.
     */
    private int            currentPage    = 0;

    /**
     * Starts as the intent's match id, but initData replaces it with the gsm match id whenever the
     * reply carries one. Later reloads, the bottom menu and the live fragment then use that id.
     */
    private String                              mMatchID      = "";
    private String                              mStatus       = "";
    private String                              minute;
    private String                              mLottery_id   = "";
    /**
     * Read from the push_type extra, defaulting to 0. The value 13 makes initData select pager
     * item 2 whenever tabs are checked.
     */
    private int                                 mPush_type    = 0;
    private List<String>                        tablist;
    private EPInternalPriceBean                 mEPInternalPriceBean;
    private RelativeLayout                      rl_xinshou_bottom, rl_xinshou;
    private AdvertView                          adv_view;
    private MatchBaseBean                       baseBean;
    /**
     * When true, the next onResume clears it and returns before any reload or pending-event
     * handling.
     */
    private boolean                             isToAiBall    = false;
    /**
     * String flag handed to the bottom menu. Each reply overwrites it with getIs_zqmf.
     */
    private String                              is_mf         = "1";
    /**
     * True until the first initData reply has been handled, whether parsing succeeds or fails (set
     * in finally). onResume skips its quiet reload while it is still true.
     */
    private Boolean                             is_frist      = true;
    public  ScoreDetailBottomMenuView           sdb_vew;
    /**
     * Link taken from the reply. When it is empty, the right menu button opens the match-list
     * drawer; otherwise the button opens this link.
     */
    private String                              lecture;
    /**
     * The value 10 makes setBottomMenu request train data once and then reset this to 0, so later
     * reloads do not repeat the request.
     */
    private int                                 is_redirect_magic;
    private LoadingView                         loadingView;
    public  LiveChatBottomView                  mLiveChatBottomView;
    private String                              home_team;
    private String                              away_team;
    private TextView                            tvLive;
    private TextView                            tvServiceMsg;
    private RelativeLayout                      rlClose;
    /**
     * A non-empty value other than "0" makes initData pick pager item 0 for any status except "3".
     */
    private String isLineup;

    /**
     * 跳转 给MatchId就行
     *
     * @param context
     * @param mMatch_id
     */

    public static void show(Activity context, String mMatch_id) {
        // Sends only the match id. setupViews then gets null for the other string extras and 0 for
        // push_type and magic, and the reply supplies status, minute and team names. NEW_TASK
        // together with CLEAR_TOP lets the start proceed outside an existing task stack and, if an
        // instance is already in the task, closes the activities above it.
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", mMatch_id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void show(Activity context, String mMatch_id, String status, String lottery_id, String homeTeammane, String awayTeamname, String is_mf) {
        // Adds status, lottery id and is_mf extras, which setupViews copies into the matching
        // fields until the first reply overwrites them.
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", mMatch_id);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeamID", homeTeammane);
        intent.putExtra("awayTeamID", awayTeamname);
        intent.putExtra("awayTeamID", awayTeamname);
        intent.putExtra("is_mf", is_mf);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    public static void show(Activity context, String mMatch_id, String status, String lottery_id, int push_type) {
        // The push_type extra added here is what lets initData open pager item 2 when it equals
        // 13.
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", mMatch_id);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("push_type", push_type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    public static void show(Activity context, String mMatch_id, String status, String lottery_id, String homeTeammane, String awayTeamn, String is_mf, String minute, int magic) {
        // magic set to 10 triggers one train-data request in setBottomMenu. minute is what the
        // live fragment receives until a reply replaces it.
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", mMatch_id);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeammane", homeTeammane);
        intent.putExtra("awayTeamname", awayTeamn);
        intent.putExtra("is_mf", is_mf);
        intent.putExtra("minute", minute);
        intent.putExtra("magic", magic);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void show(Activity context, String mMatch_id, String status, String lottery_id, String homeTeammane, String awayTeamn, String is_mf, String minute, int magic, String isLineup) {
        // Same extras as the previous overload plus isLineup, which only affects which tab
        // initData selects first.
        Intent intent = new Intent(context, ScoreDetailActivity3.class);
        intent.putExtra("match_id", mMatch_id);
        intent.putExtra("status", status);
        intent.putExtra("lottery_id", lottery_id);
        intent.putExtra("homeTeammane", homeTeammane);
        intent.putExtra("awayTeamname", awayTeamn);
        intent.putExtra("is_mf", is_mf);
        intent.putExtra("minute", minute);
        intent.putExtra("isLineup", isLineup);
        intent.putExtra("magic", magic);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Registers before any request is sent so onEvent handlers can receive events from the
        // start. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.score_detail_layout3);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        AppMain.getApp().setIs_refresh_scroe(false);
        mContext = ScoreDetailActivity3.this;
        // Must run before initNeckView, which attaches a click listener to topView's right menu
        // that this call looks up.
        initHeardView();
        // Extras missing from the chosen show overload come back as null for strings and as the
        // given default 0 for ints.
        if (getIntent() != null) {
            this.mMatchID = getIntent().getStringExtra("match_id");
            this.mStatus = getIntent().getStringExtra("status");
            this.mLottery_id = getIntent().getStringExtra("lottery_id");
            this.mPush_type = getIntent().getIntExtra("push_type", 0);
            this.is_mf = getIntent().getStringExtra("is_mf");
            this.home_team = getIntent().getStringExtra("homeTeammane");
            this.away_team = getIntent().getStringExtra("awayTeamname");
            this.is_redirect_magic = getIntent().getIntExtra("magic", 0);
            this.minute = getIntent().getStringExtra("minute");
            isLineup = getIntent().getStringExtra("isLineup");
            Logger.i("info", "===push=mMatchID" + mMatchID + ";mStatus=" + mStatus + ";mPush_type=" + mPush_type + ";mLottery_id=" + mLottery_id + "===is_redirect_magic=" + is_redirect_magic);
        }

        // Order matters: initView binds loadingView, view_pager, match_lives, sdb_vew, llService
        // and cpb, which the initData callback and starCountDown use.
        initNeckView();
        initAdvertising();
        initView();
        initAppBarLayoutLinstener();
        //打开赛事详情的界面时,就调用 其中的 initGameWebview 方法
       
        if (null != sstv_top_view.game_webview) {
        	sstv_top_view.game_webview.initGameWebview(sstv_top_view.progressBar);        	
		}	     
        // First load. is_event false posts no SelMatchEventBean, is_match_list true loads the
        // drawer list and builds the pager, and is_check_tab true picks the starting tab.
        initData(mMatchID, false, true, true);
       
        starCountDown();
    }

    private void initAppBarLayoutLinstener() {
        mAppBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // The compact team bar shows only when the app bar is fully collapsed and hides when it is
        // fully expanded. Any other state leaves its visibility unchanged.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (match_team_view != null) {
                    if (state == State.EXPANDED) {
                        match_team_view.setVisibility(View.GONE);
                    } else if (state == State.COLLAPSED) {
                        match_team_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        sstv_top_view = (ScoreStatusTopView) findViewById(R.id.sstv_top_view);
        match_team_view = (MatchTeamStatusView) findViewById(R.id.match_team_view);

        setShareState();
    }

    private void initAdvertising() {
        adv_view = (AdvertView) findViewById(R.id.adv_view);
    }

    private void setShareState() {

        Drawable img = getResources().getDrawable(R.drawable.fenxiang_1x);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(img, null, null, null);
        topView.getRightTextView().setVisibility(View.VISIBLE);
        // Clicks on the right text go to this activity's onClick, which chooses between sharing
        // and posting.
        topView.getRightTextView().setOnClickListener(this);
    }

    private void setRightMenu() {
        // Both branches show the button and only the icon differs. The click listener in
        // initNeckView makes the same empty-lecture check to decide what the tap does.
        if (TextUtils.isEmpty(lecture)) {
            topView.getIv_right_menu().setVisibility(View.VISIBLE);
            topView.getIv_right_menu().setImageResource(R.drawable.xuanchang);
        } else {
            topView.getIv_right_menu().setVisibility(View.VISIBLE);
            topView.getIv_right_menu().setImageResource(R.drawable.icon_go_api);
        }
    }

    private void initNeckView() {
        view0 = (ImageView) this.findViewById(R.id.view0);
        view00 = (ImageView) this.findViewById(R.id.view00);
        im_teamleft = (ImageView) findViewById(R.id.im_teamleft);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        drawer_right = (RelativeLayout) findViewById(R.id.drawer_right);

        rl_xinshou_bottom = (RelativeLayout) findViewById(R.id.rl_xinshou_bottom);

        // rl_xinshou is assigned a few lines below. This listener only reads it at click time,
        // after that assignment.
        rl_xinshou_bottom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // First step of the guide: the bottom layer hides and the second layer appears.
                rl_xinshou_bottom.setVisibility(View.GONE);
                rl_xinshou.setVisibility(View.VISIBLE);

            }
        });
        rl_xinshou = (RelativeLayout) findViewById(R.id.rl_xinshou);
        rl_xinshou.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                rl_xinshou.setVisibility(View.GONE);
                // Stores 1 once the guide is dismissed. The same value is saved when the home team
                // icon is tapped in initData.
                PersonSharePreference.savefirstscoredetails279(1);

            }
        });
        ///打开侧边球队信息
        topView.getIv_right_menu().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    // Without a lecture link the right drawer with the match list opens; otherwise
                    // the link goes to ClutterFunction.pageShow. Any exception is printed and the
                    // tap has no further effect.
                    if (TextUtils.isEmpty(lecture)) {
                        drawerLayout.openDrawer(drawer_right);
                    } else {
                        ClutterFunction.pageShow(mContext, lecture);
                        ClutterFunction.pageShow(mContext, lecture, "", 0, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks go on only when isValidClick returns true.
        if (!Tools.isValidClick()) return;
        switch (v.getId()) {
            case R.id.tv_topRightText:
                // Other currentPage values do nothing on this click.
                if (currentPage == 0) {
                    // Sharing needs both a login and a shareBean from magicHandler. When the user
                    // is not logged in, LoginActivity opens with empty callbacks, so the user has
                    // to tap share again after logging in.
                    if (PersonSharePreference.isLogInState(this)) {
                        if (shareBean != null) {
                            ShareActivity.show(this, shareBean);
                        } else {
                            Tips.showTips("暂无数据!");
                        }
                    } else {
                        LoginActivity.show(this, new LoginActivity.LoginCallback() {
                            @Override
                            public void success() {

                            }

                            @Override
                            public void onFail() {

                            }
                        });
                    }
                } else if (currentPage == 1) {
                    // 发帖接口
                    new PublishInfoBox(this, baseBean).executeBox(this);
                }
                break;
            case R.id.tvLive:
                // Returns quietly unless the reply carried a live entrance with a non-empty link.
                if (baseBean == null || baseBean.getLiveEntrance() == null || TextUtils.isEmpty(baseBean.getLiveEntrance().getLink())) return;
                ClutterFunction.pageShow(mContext, baseBean.getLiveEntrance().getLink(), "",0, "");
                break;
            case R.id.llService:
                // The try also covers a missing fixed config or chat link; the exception is
                // printed and the tap does nothing.
                try {
                    CommonWebViewActivity.show(this, "客服", DataResourceTools.getInst().getFiexdBean()
                            .getCom100_chat_link());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The close button and the countdown bar both hide the tip early.
            case R.id.rlClose:
            case R.id.cpb:
                closeHomeTips();
                break;
        }
    }

    private void initView() {
        mLiveChatBottomView = (LiveChatBottomView) findViewById(R.id.layout_live_chat_bottom);
        sdb_vew = (ScoreDetailBottomMenuView) findViewById(R.id.sdb_view);
        loadingView = (LoadingView) findViewById(R.id.loadingview);
        // Retry repeats the first-load request with the same flags, so it also reloads the drawer
        // list and rebuilds the pager.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                initData(mMatchID, false, true,true);
            }
        });
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tvLive=(TextView)findViewById(R.id.tvLive);
        // Keeps up to four pages on each side of the current one alive, so swiping does not
        // recreate their fragments.
        view_pager.setOffscreenPageLimit(4);
        match_lives = (MatchlivesView) findViewById(R.id.match_lives);
        // Picking a match in the drawer reloads with is_event true, so a SelMatchEventBean is
        // posted, and with is_match_list false, so the pager is kept. It then closes the drawer.
        // The status, lottery id and minute passed in are not used, because the reply supplies
        // them.
        match_lives.setTabsOnClickLinstener(new MatchlivesView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(String match_id, String status, String lottery_id, String minute) {
                initData(match_id, true, false,true);
                drawerLayout.closeDrawer(drawer_right);
            }
        });

        tvLive.setOnClickListener(this);
        tvServiceMsg=(TextView)findViewById(R.id.tvServiceMsg);
        cpb=(CountDownProgressBar) findViewById(R.id.cpb);
        llService = (LinearLayout) findViewById(R.id.llService);
        rlClose = (RelativeLayout) findViewById(R.id.rlClose);
        cpb.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        llService.setOnClickListener(this);
    }

    private void setViewPagerData() {

        // Rebuilds tablist before the adapter reads it, so getCount and the modulo in getItem use
        // the fresh list.
        setTabBarImg();
        FragmentPagerAdapter mSectionsPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is reduced modulo the tab count before a fragment is chosen. Each
                // creation also logs an analytics event for that tab.
                switch (position % tablist.size()) {
                    case 0:
                        MobclickAgent.onEvent(mContext, "foot_saishiyaodian");
                        ExpandableExampleFragment_bf mExpandableExampleFragment_bf = ExpandableExampleFragment_bf.newInstance(position, allbaseBean, mEPInternalPriceBean);
                        // Only this fragment gets magicHandler, so shareBean is set only through
                        // it.
                        mExpandableExampleFragment_bf.setHandler(magicHandler);
                        return mExpandableExampleFragment_bf;

                    case 1:
                        MobclickAgent.onEvent(mContext, "foot_shendufenxi");
                        return ExpandableExampleFragment_bf.newInstance(position, allbaseBean, mEPInternalPriceBean);
                    case 2:
                        MobclickAgent.onEvent(mContext, "foot_zhibochangliao");
                        // The live fragment gets the match id, status and minute current at
                        // creation time; a later reload does not update an already created
                        // fragment.
                        return LiveFragmentNew1.newInstance(position, mMatchID, mStatus, minute);
                }
                // Any other remainder yields no fragment.
                return null;
            }

            @Override
            public void setPrimaryItem(ViewGroup pager, int position, Object object) {
                super.setPrimaryItem(pager, position, object);
            }

            @Override
            public int getCount() {
                return tablist.size();
            }
        };
        // A new adapter is set on every call. setViewPagerData only runs when initData has
        // is_match_list true and isByLoadMatchList false.
        view_pager.setAdapter(mSectionsPagerAdapter);
    }
	private void hideSdbView(){
		// Acts only when the bottom menu is currently gone: it shows the menu and hides the chat
		// bar. Otherwise nothing changes.
		if (sdb_vew.getVisibility()== View.GONE){
			sdb_vew.setVisibility(View.VISIBLE);
			mLiveChatBottomView.setVisibility(View.GONE);
		}
	}
    // 接收分享数据
    private Handler magicHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            shareBean = (ShareDataBean) msg.obj;
        }
    };
    private void setTabBarImg() {
        tablist = new ArrayList<>();
        tablist.add("赛事要点");
    }

    private void initData(final String mMatchID, final boolean is_event, final boolean is_match_list, final boolean is_check_tab) {
        // Convenience overload with isByLoadMatchList fixed to false, so the drawer and pager
        // branch depends only on is_match_list.
        initData(mMatchID, is_event, is_match_list, is_check_tab, false);  // isByLoadMatchList = false
    }

    /**
     * The flags work as follows. is_event posts SelMatchEventBean. is_match_list reloads the
     * drawer list and rebuilds the pager. is_check_tab picks the current tab. isByLoadMatchList
     * reloads only the drawer list, without rebuilding the pager, and takes precedence over
     * is_match_list.
     */
    private void initData(String s, final boolean is_event, final boolean is_match_list, final boolean is_check_tab, final boolean isByLoadMatchList) {
        Logger.i("info", "===push==ismf=====" + is_mf + "==initData=0000000rightview=show=" + topView.getRightTextView().getVisibility());

        // A null or empty id sends no request and leaves the loading view as it is.
        if (TextUtils.isEmpty(s)) return;

        // For id "123" the body is {"match_id":"123","type":["17","33","34"],"user_id":<stored
        // login id>}. A failing put is only printed, and the request still goes out with whatever
        // was added.
        JSONObject object = new JSONObject();
        try {
            object.put("match_id", s);
            object.put("type", new JSONArray("[\"17\",\"33\",\"34\"]"));
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.SCORE_DETAIL_URL).initPOST(object, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // Hides the loading view before parsing. A parse or binding failure below
                    // calls loadingFail, which shows the failure state with its retry click.
                    loadingView.hiddenLoadingView();
                    ObjectMapper objectMapper = new ObjectMapper();
                    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);//很重要,防止解析失败
                    // Empty strings map to null objects and unknown enum names to null, so replies
                    // with unexpected values still map instead of throwing.
                    objectMapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    objectMapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    allbaseBean = objectMapper.readValue(result, MatchBaseAllBean.class);
                    // If data is missing, the first getter below throws. The catch then turns it
                    // into loadingFail.
                    baseBean = allbaseBean.getData();

                    lecture = baseBean.getLecture();
                    setRightMenu();
                    minute = baseBean.getMinute();
                    home_team = baseBean.getHome_name();
                    away_team = baseBean.getAway_name();
                    // 头部赛事名字
                    topView.setAppTitle(baseBean.getLeague_name());
                    //内容头部
                    sstv_top_view.setData(mContext, baseBean, baseBean.getStatus());

                    // Rebuilt on every reply. Only pager fragments created after this point
                    // receive it, because getItem reads the field at creation time.
                    mEPInternalPriceBean = new EPInternalPriceBean(baseBean.getMofang_fee(), baseBean.getMagiccube_fee_text(),
                    		baseBean.getMagiccube_click_open(), baseBean.getMagiccube_alert_text(), baseBean.getGsm_match_id(),
                    		baseBean.getGsm_league_id(), baseBean.getLeague_name(), baseBean.getHome_name(), baseBean.getAway_name(),
                    		baseBean.getIs_exit_coupon());


                    // Replaced on each reply. baseBean is a field, so a tap reads the latest
                    // reply's home team, not the one current when the listener was set.
                    im_teamleft.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            ScoreTeamDetailsActivity.show(ScoreDetailActivity3.this, baseBean.getHome_team_id(), baseBean.getHome_name(), baseBean.getHome_img(), baseBean.getSeason_id());
                            rl_xinshou.setVisibility(View.GONE);
                            PersonSharePreference.savefirstscoredetails279(1);
                        }
                    });

                    //比赛状态
                    mStatus = baseBean.getStatus();
                    minute = baseBean.getMinute();
                    // The gsm id is preferred when present. For example, an intent id "A" with gsm
                    // id "B" leaves mMatchID as "B", and statistics events and onResume reloads
                    // then post "B". An empty gsm id keeps the current id.
                    if (!TextUtils.isEmpty(baseBean.getGsm_match_id())) {
                        mMatchID = baseBean.getGsm_match_id();
                    }
                    mLottery_id = baseBean.getLottery_id();
                    is_mf = baseBean.getIs_zqmf();
                    //主队名字
                    home_team = baseBean.getHome_name();
                    away_team = baseBean.getAway_name();
                    // isByLoadMatchList only refreshes the drawer list. is_match_list also
                    // rebuilds the pager, which is why the tab selection further down follows it.
                    if (isByLoadMatchList) {
                        match_lives.setMatchId(ScoreDetailActivity3.this, mMatchID, baseBean.getMatch_time());
                    } else if (is_match_list) {
                        //请求赛程列表
                        match_lives.setMatchId(ScoreDetailActivity3.this, mMatchID, baseBean.getMatch_time());
                        //初始化 内容 赛程界面
                        setViewPagerData();
                    }
                    match_team_view.setDataForView(ScoreDetailActivity3.this, baseBean);
                    // Must come after the assignments above, because setBottomMenu reads mStatus,
                    // mMatchID, mLottery_id and is_mf from them.
                    setBottomMenu();
                    if (is_event) {
                        EventBus.getDefault().post(new SelMatchEventBean(allbaseBean));
                    }
                    mLiveChatBottomView.setMatchBean(baseBean);
                    // Tab choice works in this order. Push type 13 selects item 2. Otherwise, with
                    // a non-empty status: a status other than "3" with isLineup non-empty and not
                    // "0" selects 0; status "3" or "2" selects 0; otherwise is_zqmf "1" selects 0
                    // and anything else selects 1. An empty status selects 1. For example, status
                    // "1", isLineup "0" and is_zqmf "0" give item 1.
                    if (is_check_tab) {
                 if (13 == mPush_type) {
                     view_pager.setCurrentItem(2);
                     }else if (!TextUtils.isEmpty(mStatus)) {
						if (mStatus.equals("3")==false&&StrUtil.isNotEmpty(isLineup)&&!isLineup.equals("0")) {
							view_pager.setCurrentItem(0);
						}else if ("3".equals(mStatus) || "2".equals(mStatus)) {
							view_pager.setCurrentItem(0);
						} else {
							if (baseBean.getIs_zqmf()!=null&&baseBean.getIs_zqmf().equals("1")) {
								view_pager.setCurrentItem(0);
							}else {
								view_pager.setCurrentItem(1);
							}
						}
                      } else {
						view_pager.setCurrentItem(1);
					}
                }
                    // Each banner is stored under its flag, so a later banner with the same flag
                    // replaces an earlier one. Flag 17 also feeds the advert view. A null list
                    // throws here, and the catch turns that into loadingFail after the views above
                    // have already been filled.
                    List<BanBean> getBanner = baseBean.getBanner();
                    Map<Integer, BanBean> mMap = new HashMap<>();
                    for (int i = 0; i < getBanner.size(); i++) {
                        BanBean mBanBean = getBanner.get(i);
                        if (17 == mBanBean.getFlag()) {
                            adv_view.setImageBean(ScoreDetailActivity3.this,17,4,mBanBean);
                            StrUtil.hideView(adv_view);
                        }
                        mMap.put(mBanBean.getFlag(), mBanBean);
                    }
                    // Publishes the flag-to-banner map app-wide through AppMain, replacing the
                    // previous map.
                    AppMain.getApp().setScore_detial_ad_map(mMap);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingView.loadingFail();
                } finally {
                    // Runs after both success and parse failure, which enables onResume's quiet
                    // reloads. The network fail path below does not reach this line.
                    is_frist = false;
                }

            }

            @Override
            public void fail(VolleyTaskError error) {
                // A network failure shows the retry state and leaves is_frist unchanged, so
                // onResume does not reload on its own until some reply has been handled.
                error.printStackTrace();
                loadingView.loadingFail();
            }
        });
    }

    private void setBottomMenu() {

        // Passes the whole reply plus the status, ids and is_mf just taken from it.
        sdb_vew.setData(ScoreDetailActivity3.this, allbaseBean, mStatus, mMatchID, mLottery_id, is_mf);

        if(is_redirect_magic == 10){
            sdb_vew.getTrainData(mMatchID, true);
            is_redirect_magic = 0;
        }
        // 出小角标
        if (StrUtil.toInt(baseBean.getJinghua_count()) > 0) {
            sdb_vew.setAnimation();
        }
   

        // The stronger team maps to a tag: "home" gives 1, "away" gives 2 and any other string
        // gives 0. A null value skips the animation.
        String team = baseBean.getStronger_team();
		if (team != null) {
			int	tag = 1;
			if (team.equals("home"))
				tag = 1;
			else if (team.equals("away"))
				tag = 2;
			else
				tag = 0;

			// The header animation runs once per activity instance, even though setBottomMenu runs
			// on every reply.
			if (firstEnter) {
				sstv_top_view.setAnimation(tag);
				firstEnter = false;
			}
        }


    }

    // ------------------------------------------------------------------------------
    // 监听是否有统计数据更新
    public void onEvent(ScoreLiveStatisticsEventBean mBean) {
        // A statistics update triggers a quiet reload: no event is posted, the drawer list and
        // pager stay, and the tab is not changed.
        initData(mMatchID, false, false, false);
    }

    // 抽奖 更新砖石
    public void onEvent(LuckDrawEventBean mBean) {
        // Only luck-draw types 2 and 4 refresh the menu. The refresh goes through runOnUiThread
        // because EventBus calls onEvent on whatever thread posted the event.
        if (null != mBean && (2 == mBean.getLuckDrawType() || 4 == mBean.getLuckDrawType())) {
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    sdb_vew.RefreshTrai();
                }
            });
        }
    }

    // ------------------------------------------------------------------------------------------
    private MyScoreDetailEventBean eventBean;

    // 监听是否需要更新数据
    public void onEvent(MyScoreDetailEventBean mEventBean) {
        Logger.i("info", "=============onEvent(MyScoreDetailEventBean eventBean)====获到 需要更新的数据" + mEventBean.getMatch_id());
        // Stored and applied at the next onResume rather than immediately. A newer event arriving
        // before then replaces the older one.
        this.eventBean = mEventBean;
    }

    public void onEvent(ScoreCommentEventBean mEvent) {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Page-start and session timing for analytics, called on every resume.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());// 统计页面
        MobclickAgent.onResume(this);// 统计时长

        if (isToAiBall) {
            isToAiBall = false;
            return;
        }
        // A pending event switches the screen to its match, status, lottery id, push type and
        // is_mf, then reloads with the event posted and the tab rechecked. The event is cleared
        // afterwards so it is applied only once.
        if (eventBean != null) {
            mMatchID = eventBean.getMatch_id();
            mStatus = eventBean.getmStatus();
            mLottery_id = eventBean.getmLottery_id();
            mPush_type = eventBean.getmPush_type();
            is_mf = eventBean.getIs_mf();
            initData(mMatchID, true, false, true);
            Logger.i("info", "===push==onResume() 。mLottery_id==" + mLottery_id);
            eventBean = null;
        } else {
            // Without a pending event, a quiet reload happens only after the first reply has been
            // handled and when the status is not "2".
            if (!is_frist && !"2".equals(mStatus)) {
                initData(mMatchID, false, false, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void starCountDown() {

        FiexdBean.FiexdItemBean money = DataResourceTools.getInst().getFiexdBean();

        // A missing fixed config or icon hides the service icon in the bottom menu and shows no
        // tip.
        if (money == null || money.getNew_customer_icon() == null) {
            sdb_vew.ivServiceIsShow(false);
            return;
        }

        // A show_icon_link of 0 also hides the icon.
        if (money.getNew_customer_icon().getShow_icon_link() == 0) {
            sdb_vew.ivServiceIsShow(false);
            return;
        }
        sdb_vew.ivServiceIsShow(true);

        // The tip shows at most once per calendar day, judged by the timestamp stored when it was
        // last shown.
        if (TimeUtil.getIsSameDay(PersonSharePreference.getLong("update_home_bottom_tip_show_score"), System.currentTimeMillis()))
            return;

        String mMessageTip;
        // The text depends on the app's tab index: 0 or 1 use the magic-score tip, 2 or 4 use the
        // home tip, and any other index, including 3, uses the market tip.
        if (AppMain.getApp().getApp_tab_index() == 0 || AppMain.getApp().getApp_tab_index() == 1) {
            mMessageTip = money.getNew_customer_icon().getMagic_score_tips();
        } else if (AppMain.getApp().getApp_tab_index() == 2 || AppMain.getApp().getApp_tab_index() == 4) {
            mMessageTip = money.getNew_customer_icon().getHome_tips();
        } else {
            mMessageTip = money.getNew_customer_icon().getMarket_tips();
        }

        tvServiceMsg.setText(mMessageTip);
        // Hidden now and revealed after the 1000 ms delay below.
        llService.setVisibility(View.GONE);
        llService.postDelayed(new Runnable() {
            @Override
            public void run() {

                // The day's timestamp is written only when the tip is actually revealed, not when
                // the delay is scheduled.
                PersonSharePreference.saveLong("update_home_bottom_tip_show_score", System.currentTimeMillis());

                // Starts 300 px below its place and springs to 0 with stiffness 1500 and damping
                // ratio 0.4. That is below 1, so it overshoots and settles, starting at 2000 px/s
                // upward.
                llService.setTranslationY(300.0f);
                llService.setVisibility(View.VISIBLE);
                SpringAnimation anim = new SpringAnimation(llService, SpringAnimation.TRANSLATION_Y, 0f);
                anim.getSpring().setStiffness(1500f);
                anim.getSpring().setDampingRatio(0.4f);
                anim.setStartVelocity(-2000f);
                anim.start();
                anim.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(DynamicAnimation dynamicAnimation, boolean b, float v, float v1) {
                        // Once the spring settles, the bar counts 14000 ms and then closes the
                        // tip. Tapping the bar or rlClose closes it earlier.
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

    private void closeHomeTips() {
        // Shared close path for the close button, the bar itself and the countdown finish: it
        // hides the tip and stops the bar.
        llService.setVisibility(View.GONE);
        cpb.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared AppConfig.tempData to 0 when this screen is destroyed.
        AppConfig.tempData = 0;
        // Unregisters so the bus no longer delivers events to, or holds on to, this finished
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    @Override
    public void finish() {
        super.finish();
    }
}
