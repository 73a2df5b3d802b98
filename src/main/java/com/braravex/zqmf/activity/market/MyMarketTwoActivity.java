/*
 * Runs the user's market screen: a header filled from the account request, a top tab bar with four
 * modes (followed items, consumption, recommendations, orders) and paged POST requests whose
 * results fill pull-to-refresh lists. Modes 1 and 2 share one view pager whose page index equals
 * the ot_type sent to the server. All pages share one MyMarketRecommAdapter and one accumulation
 * list, all_recom, so the mode tabs, the sub-tabs and page changes clear it and reset pageNO
 * before reloading. Mode 0 uses its own list, listBeans and RDFreeboxAdapter. EventBus handlers
 * patch items in place, and setLoadData records the mode in kind so the retry and no-data buttons
 * know what to reload or open.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForActivity;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.magic.MyWebViewForumActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.fragment.MarketOrderChildFragment;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.mine.SelfCardActivity;
import com.braravex.zqmf.activity.mine.SendMesBoxStep2Activity;
import com.braravex.zqmf.activity.score.RDMarketsVipDetailsActivity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsSTeadyBean;
import com.braravex.zqmf.adapter.AlertsNewPagerAdapter;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreBuyEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesFreEventBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as the click listener for the header views, the page-change listener of the shared pager
 * and the handler of the loading view's no-data buttons, so these callbacks all read and write the
 * same mode, page and list fields below.
 */
public class MyMarketTwoActivity extends BasicActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, LoadingView.LoadingNoDataClickLinstener {
    private LinearLayout stickyLayout;
    private PullToRefreshListView lv_recommend_my_attention;
    private MyMarketRecommAdapter recommenAdapter;
    private CommonTopView topView;
    private TextView rightTextView;
    private ImageView recom_apply;

    /**
     * Next page number to request. The followed-items loader and the income loader both use it, so
     * each fresh load resets it to 1 before calling. The income loader adds one after each parsed
     * response (page 1 → 2 → 3). The followed loader adds one only when its list is non-empty.
     */
    private int pageNO = 1;
    /**
     * Followed items gathered across pages. Pull-down and the mode-0 paths clear it; pull-up
     * appends to it.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();
    private TextView fans;
    private TextView title;
    private TextView attention;
    private ImageView header, im_vip, im_jc, im_open;
    private RDmarketsSTeadyBean myFocusBean;
    private TextView mark_money;
    private TabsView tabsView;
    private TabsView tabsview_jy;
    private TabsView tabsview_order;
    private View v_recomm_my_market;
    private ClutterFunction cfc;
    private JazzyViewPager my_market_viewpager;
    private JazzyViewPager my_market_order_viewpager;
    private ArrayList<View> views;
    private ListView attentionListView;

    private LinearLayout ll_tab_jc_or_yp;
    /**
     * Current top mode, 0 to 3. The pager's refresh listeners and onPageSelected pass it as the
     * request type, so the pages reload the consumption list in mode 1 and the recommendation list
     * in mode 2.
     */
    private int custom_recomm = 0;
    private View v_recom_market_bottom;
    private PullToRefreshListView lv_recommend_dxq;
    private ListView lv_dxq;
    private PullToRefreshListView lv_recommend_jc;
    private ListView lv_jc;
    private PullToRefreshListView lv_recommend_yp;
    private ListView lv_yp;
    /**
     * Index of the selected pager page, which is also the ot_type. Mode tab clicks and the retry
     * button reuse it, so switching between modes 1 and 2 keeps the same sub-tab.
     */
    private int jc_yp = 0;
    private RDFreeboxAdapter attentionAdapter;
    private LoginNewAccountdailog createdialog;
    private BoxReleaseDailog boxreleaseDailog;
    /**
     * Followed item last tapped. It is kept in a field so the login callback can still open it
     * after the user signs in.
     */
    private RDmarketsIndexBean.ListBean boxBean;
    /**
     * Time of the last accepted or rejected item tap. It is shared by every list, so the tap
     * debounce spans all of them.
     */
    private long last_time = 0;
    private TextView tv_recomm_my_market_money, tv_recomm_my_market_yp, tv_recomm_my_market_rate, tv_recomm_my_market_money_key, tv_recomm_my_market_yp_key, tv_recomm_my_market_rate_key;

    ArrayList<String> titles = new ArrayList<>();
    private UserInfoAccountBean userInfoBean;
    private LoadingView loadingview;
    private MyMarketBean dataBean;
    private int type_1 = 0;
    private int ot_type_2 = 0;
    /**
     * Box items gathered for the pager page being loaded. One list serves all three pages because
     * only one page is loaded at a time.
     */
    ArrayList<MyMarketBean.BoxBean> all_recom = new ArrayList<>();

    /**
     * Box item last tapped in a pager list. The read and counts events update this object
     * directly.
     */
    private MyMarketBean.BoxBean box = null;
    /**
     * Mode stored by setLoadData when a load ends empty. It starts at 3, the followed-items mode,
     * so a retry before any empty result reloads followed items.
     */
    private int kind = 3;
    /**
     * Starting tab passed through the intent extras; setfirstView and the top tab highlight both
     * read it.
     */
    private int number;
    private ImageView vipImg;

    /**
     * Opens the screen on tab 0, the followed items.
     */
    public static void show(Activity act) {
        show(act, 0);
    }

    /**
     * Stores the starting tab under the "number" key that onInitParams reads back.
     */
    public static void show(Activity act, int number) {
        Intent intent = new Intent(act, MyMarketTwoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("number", number);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, which selects the followed-items tab.
        number = bundle.getInt("number");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the onEvent methods below receive posted events. onDestroy pairs it
        // with unregister, so the activity receives no events after it is destroyed.
        EventBus.getDefault().register(this);
        //注册eventbus
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Order matters. initHeardView finds recom_apply, initView binds the lists and tabs, cfc
        // must exist before an income response is converted, and initViewPager creates the pager
        // lists and recommenAdapter that setfirstView's first load needs.
        setContentView(R.layout.recommend_my_market);
        initHeardView();
        initView();
        cfc = new ClutterFunction(MyMarketTwoActivity.this);
        initViewPager(true);
        // Header icon that starts the box-sending flow; onClick handles it by its view id.
        recom_apply.setVisibility(View.VISIBLE);
        recom_apply.setImageResource(R.drawable.recom_apply);
        recom_apply.setPadding(10, 5, 10, 5);
        recom_apply.setOnClickListener(this);
        setfirstView();
    }

    /**
     * Applies the starting mode without a tab click, mirroring the top tab switch for modes 0 to
     * 2. Any number other than 0, 1 or 3 (for example 2) opens the recommendation mode.
     */
    private void setfirstView() {
        /*******设置头部跳入界面**********/
        if (number == 0) {
            // Mode 0 hides the income summary and pager, shows the followed list and loads its
            // first page with the full loading view.
            v_recomm_my_market.setVisibility(View.GONE);
            v_recom_market_bottom.setVisibility(View.GONE);
            custom_recomm = 0;
            lv_recommend_my_attention.setVisibility(View.VISIBLE);
            tabsview_jy.setVisibility(View.GONE);
            ll_tab_jc_or_yp.setVisibility(View.GONE);
            my_market_viewpager.setVisibility(View.GONE);
            pageNO = 1;
            listBeans.clear();
            initAttentionData(true);
        } else if (number == 1) {
            // Mode 1 shows the summary and pager and loads consumption data for the current
            // sub-tab.
            v_recomm_my_market.setVisibility(View.VISIBLE);
            v_recom_market_bottom.setVisibility(View.VISIBLE);
            custom_recomm = 1;
            lv_recommend_my_attention.setVisibility(View.GONE);
            my_market_viewpager.setVisibility(View.VISIBLE);
            tabsview_jy.setVisibility(View.VISIBLE);
            ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
            Logger.i("----------------进入  我的消费----------------》");
            all_recom.clear();
            pageNO = 1;
            initGetincomelist(1, jc_yp, true);
        } else if (number == 3) {//订单
            // Only records the order mode. No loader runs, and the views keep the state initView
            // gave them.
            custom_recomm = 3;
        } else {
            // Recommendation mode: the same layout as mode 1, but it requests type 2.
            v_recomm_my_market.setVisibility(View.VISIBLE);
            v_recom_market_bottom.setVisibility(View.VISIBLE);
            custom_recomm = 2;
            lv_recommend_my_attention.setVisibility(View.GONE);
            tabsview_jy.setVisibility(View.VISIBLE);
            my_market_viewpager.setVisibility(View.VISIBLE);
            ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
            Logger.i("----------------进入  我的推荐----------------》");
            all_recom.clear();
            pageNO = 1;
            initGetincomelist(2, jc_yp, true);
        }
    }

    /**
     * Inflates the pager pages in the order jc, yp, then dxq when isviviable is true, so a page's
     * position equals the ot_type it loads. When the dxq page is not added, lv_recommend_dxq and
     * lv_dxq stay null, and initGetincomelist checks lv_dxq before using them.
     */
    private void initViewPager(boolean isviviable) {
        views = new ArrayList<>();
        views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_jc, null));
        views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_yp, null));
        if (isviviable) {
            views.add(LayoutInflater.from(this).inflate(R.layout.recomm_my_market_dxq, null));
        }
        my_market_viewpager.setAdapter(new AlertsNewPagerAdapter(views, my_market_viewpager));
        my_market_viewpager.setOnPageChangeListener(this);
        // Reads the adapter back to get each page's inflated root, where the page's list is found
        // by id.
        AlertsNewPagerAdapter pagerAdapter = (AlertsNewPagerAdapter) my_market_viewpager.getAdapter();
        View jc = pagerAdapter.getItemAtPosition(0);
        View yp = pagerAdapter.getItemAtPosition(1);
        if (isviviable) {
            View dxq = pagerAdapter.getItemAtPosition(2);
            lv_recommend_dxq = (PullToRefreshListView) dxq.findViewById(R.id.lv_recomm_my_market_dxq);
            lv_dxq = lv_recommend_dxq.getRefreshableView();
            // Pull-down clears the gathered items and restarts at page 1. Pull-up keeps them and
            // asks for pageNO, the page after the last success. Both pass false so only the list's
            // own indicator shows.
            lv_recommend_dxq.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                    all_recom.clear();
                    pageNO = 1;
                    initGetincomelist(custom_recomm, 2, false);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                    initGetincomelist(custom_recomm, 2, false);

                }
            });
        }
        lv_recommend_jc = (PullToRefreshListView) jc.findViewById(R.id.lv_recomm_my_market_jc);
        lv_jc = lv_recommend_jc.getRefreshableView();
        lv_recommend_yp = (PullToRefreshListView) yp.findViewById(R.id.lv_recomm_my_market_yp);
        lv_yp = lv_recommend_yp.getRefreshableView();
        // Same pull-down and pull-up handling for the ot_type 0 page.
        lv_recommend_jc.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageNO = 1;
                all_recom.clear();
                initGetincomelist(custom_recomm, 0, false);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initGetincomelist(custom_recomm, 0, false);
            }
        });

        // Same handling for the ot_type 1 page.
        lv_recommend_yp.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                all_recom.clear();
                pageNO = 1;
                initGetincomelist(custom_recomm, 1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initGetincomelist(custom_recomm, 1, false);
            }
        });
        // Created once here and attached to a page's list only when that page is loaded in
        // initGetincomelist.
        recommenAdapter = new MyMarketRecommAdapter(MyMarketTwoActivity.this);
    }


    /**
     * Configures the title bar, then starts the account request that fills the header and the
     * box-permission flags.
     */
    private void initHeardView() {
        topView = (CommonTopView) findViewById(R.id.topview);
        rightTextView = topView.getRightTextView();
        rightTextView.setOnClickListener(this);
        topView.setAppTitle(getString(R.string.my_marekt));
        topView.getRightTextView().setVisibility(View.VISIBLE);
        Drawable leftdrawable = getResources().getDrawable(R.drawable.recom_wo_2);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first or the icon would have no size.
        leftdrawable.setBounds(0, 0, leftdrawable.getMinimumWidth(), leftdrawable.getMinimumHeight());
        topView.getRightTextView().setCompoundDrawables(leftdrawable, null, null, null);
        topView.getRightTextView().setVisibility(View.VISIBLE);
        topView.getRightTextView().setOnClickListener(this);

        // Found here, but its image, padding and click listener are set in setupViews.
        recom_apply = (ImageView) findViewById(R.id.iv_play_pptv);
        // Runs separately from the list loads; sendListener and checkNotBlack read its result once
        // it arrives.
        initUserInfoData(true);
    }

    private void initView() {
        // Binds the body views, installs the retry, refresh and tab listeners, and sets the
        // opening visibility: followed list shown, summary, pagers, sub-tabs and order tabs
        // hidden.
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        v_recomm_my_market = findViewById(R.id.v_recomm_my_market);
        v_recom_market_bottom = findViewById(R.id.v_recom_market_bottom);
        vipImg = (ImageView) findViewById(R.id.vip_img);
        v_recomm_my_market.setVisibility(View.GONE);
        v_recom_market_bottom.setVisibility(View.GONE);
        ll_tab_jc_or_yp = (LinearLayout) findViewById(R.id.ll_tab_jc_or_yp);
        lv_recommend_my_attention = (PullToRefreshListView) findViewById(R.id.lv_recommend_my_attention);
        attentionListView = lv_recommend_my_attention.getRefreshableView();
        RelativeLayout head = (RelativeLayout) findViewById(R.id.sticky_header);
        head.setOnClickListener(this);
        my_market_viewpager = (JazzyViewPager) findViewById(R.id.my_market_viewpager);
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        lv_recommend_my_attention.setMode(PullToRefreshBase.Mode.BOTH);
        my_market_order_viewpager = (JazzyViewPager) findViewById(R.id.my_market_order_viewpager);
        // 点击重新加载
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            public void onClick(View v) {
                switch (kind) {
                    case 1://消费
                        all_recom.clear();
                        pageNO = 1;
                        initGetincomelist(1, jc_yp, true);
                        break;
                    case 2://推荐
                        all_recom.clear();
                        pageNO = 1;
                        initGetincomelist(2, jc_yp, true);
                        break;
                    case 3://我的关注
                        pageNO = 1;
                        listBeans.clear();
                        initAttentionData(true);
                        break;
                    default:
                        break;
                }
            }
        });
        attentionAdapter = new RDFreeboxAdapter(this);
        lv_recommend_my_attention.setAdapter(attentionAdapter);
        // Pull-down empties listBeans and restarts at page 1. Pull-up appends the next page.
        lv_recommend_my_attention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                listBeans.clear();
                pageNO = 1;
                initAttentionData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initAttentionData(false);
            }
        });
        lv_recommend_my_attention.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
        fans = (TextView) findViewById(R.id.tv_recom_new_header_fans);
        title = (TextView) findViewById(R.id.tv_recom_new_header_title);
        attention = (TextView) findViewById(R.id.tv_recom_new_header_attention);
        header = (ImageView) findViewById(R.id.iv_recomm_market_head);
        im_open = (ImageView) findViewById(R.id.im_open);
        im_vip = (ImageView) findViewById(R.id.im_vip);
        im_jc = (ImageView) findViewById(R.id.im_jc);
        mark_money = (TextView) findViewById(R.id.tv_recom_new_money);
        tabsView = (TabsView) findViewById(R.id.tabsview_mymarket);
        // Title order from initTitles makes a tab's index equal the mode number used in the switch
        // below and in setfirstView.
        tabsView.setTitles(initTitles(), true, ThemeSwitchUtils.getscore_item_bg(), ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        // Highlights the starting tab to match the mode setfirstView applies.
        tabsView.setActionTab(number, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor3());
        tabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            @Override
            public void onClick(int selected) {

                // Each branch sets visibility for every section. A missed view would stay visible
                // from the previous mode. Modes 0 to 2 hide the order pager, and modes 0 and 3 hide
                // the shared pager.
                switch (selected) {

                    case 0://0我的关注;
                        v_recomm_my_market.setVisibility(View.GONE);
                        v_recom_market_bottom.setVisibility(View.GONE);
                        custom_recomm = 0;
                        lv_recommend_my_attention.setVisibility(View.VISIBLE);
                        tabsview_jy.setVisibility(View.GONE);
                        ll_tab_jc_or_yp.setVisibility(View.GONE);
                        pageNO = 1;
                        listBeans.clear();
                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);
                        my_market_viewpager.setVisibility(View.GONE);
                        initAttentionData(true);
                        break;
                    // The load uses jc_yp, so the previously chosen sub-tab is kept.
                    case 1: //1我的消费

                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 1;
                        lv_recommend_my_attention.setVisibility(View.GONE);
                        my_market_viewpager.setVisibility(View.VISIBLE);
                        tabsview_jy.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
                        Logger.i("----------------进入  我的消费----------------》");
                        all_recom.clear();
                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);
                        pageNO = 1;
                        initGetincomelist(1, jc_yp, true);
                        break;
                    case 2: //2我的推荐
                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 2;
                        lv_recommend_my_attention.setVisibility(View.GONE);
                        tabsview_jy.setVisibility(View.VISIBLE);
                        my_market_viewpager.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
                        Logger.i("----------------进入  我的推荐----------------》");
                        all_recom.clear();
                        tabsview_order.setVisibility(View.GONE);
                        my_market_order_viewpager.setVisibility(View.GONE);
                        pageNO = 1;
                        initGetincomelist(2, jc_yp, true);
                        break;
                    case 3://3我的订单
                        // Order mode swaps the shared pager and sub-tabs for the order pager and
                        // order tabs. It does not touch pageNO or all_recom.
                        v_recomm_my_market.setVisibility(View.VISIBLE);
                        v_recom_market_bottom.setVisibility(View.VISIBLE);
                        custom_recomm = 3;
                        lv_recommend_my_attention.setVisibility(View.GONE);
                        tabsview_jy.setVisibility(View.GONE);
                        my_market_viewpager.setVisibility(View.GONE);
                        tabsview_order.setVisibility(View.VISIBLE);
                        my_market_order_viewpager.setVisibility(View.VISIBLE);
                        ll_tab_jc_or_yp.setVisibility(View.VISIBLE);
                        // A new fragment adapter is set on each selection of this tab.
                        initGetOrder();
                        break;
                    default:
                        break;
                }

            }
        });
        stickyLayout = (LinearLayout) findViewById(R.id.sl_sticky);
        lv_recommend_my_attention.setVisibility(View.VISIBLE);
        // Found after the top tab listener is installed; that listener only reads it on a later
        // click, when it is already bound.
        tabsview_jy = (TabsView) findViewById(R.id.tabsview_jy);
        tabsview_jy.setVisibility(View.GONE);
        tabsview_order = (TabsView) findViewById(R.id.tabsview_order);
        tabsview_order.setVisibility(View.GONE);
        ArrayList<String> ordertitrles = new ArrayList<>();
        ordertitrles.add("实单跟单");
        ordertitrles.add("实单推荐");
        // Two fixed order tab titles. The last argument scales 4 by the screen density, so a
        // density of 2.0 gives 8 pixels.
        tabsview_order.setTitles(ordertitrles, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
        tabsview_order.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
        my_market_viewpager.setVisibility(View.GONE);
        my_market_order_viewpager.setVisibility(View.GONE);
        ll_tab_jc_or_yp.setVisibility(View.GONE);
        tabsview_order.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int selected) {
            }
        });
        // In modes 1 and 2 a sub-tab tap records the ot_type, clears the gathered items, resets
        // the page and moves the pager. The request itself starts from onPageSelected when the
        // pager moves. In other modes the tap changes nothing.
        tabsview_jy.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int selected) {
                if (custom_recomm == 1) {
                    switch (selected) {
                        case 0://竞彩
                            jc_yp = 0;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(0);
                            break;
                        case 1://盘
                            jc_yp = 1;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(1);
                            break;
                        case 2://对赌
                            jc_yp = 2;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(2);
                            break;
                        default:
                            break;
                    }
                } else if (custom_recomm == 2) {
                    switch (selected) {
                        case 0://竞彩
                            jc_yp = 0;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(0);
                            break;
                        case 1://盘
                            jc_yp = 1;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(1);
                            break;
                        case 2://对赌
                            jc_yp = 2;
                            pageNO = 1;
                            all_recom.clear();
                            my_market_viewpager.setCurrentItem(2);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Summary value and label views that the income response fills.
        tv_recomm_my_market_rate = (TextView) findViewById(R.id.tv_recomm_my_market_rate);
        tv_recomm_my_market_money = (TextView) findViewById(R.id.tv_recomm_my_market_money);
        tv_recomm_my_market_yp = (TextView) findViewById(R.id.tv_recomm_my_market_yp);
        tv_recomm_my_market_rate_key = (TextView) findViewById(R.id.tv_recomm_my_market_rate_key);
        tv_recomm_my_market_money_key = (TextView) findViewById(R.id.tv_recomm_my_market_money_key);
        tv_recomm_my_market_yp_key = (TextView) findViewById(R.id.tv_recomm_my_market_yp_key);

    }

    @Override
    public void onClick(View v) {
        // Right title text opens the logged-in user's home page, the header card opens the user's
        // card screen, and the apply icon starts sending a box only when the stored verify flag is
        // "1". Otherwise it shows the account dialog.
        switch (v.getId()) {
            case R.id.tv_topRightText:
                PersonalHomePageActivity.show(MyMarketTwoActivity.this, PersonSharePreference.getUserLogInId(), "", 0);
                break;
            case R.id.sticky_header:
                SelfCardActivity.show(MyMarketTwoActivity.this);
                break;
            case R.id.iv_play_pptv:
                if (PersonSharePreference.getverify_account().equals("1")) {
                    sendListener();
                } else {
                    createdialog = new LoginNewAccountdailog(this);
                    createdialog.showDialog(this, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start and resume are paired with page end and pause in onPause, keyed
        // by the class's simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    /**
     * Handles a posted JSON object carrying the counts for the box last tapped. Both top_nums and
     * step_nums must be present and non-null. The values are parsed to ints, then the list is
     * handed to the adapter again. Any failure is printed and the list stays as it was.
     */
    public void onEvent(JSONObject json) {
        if (json != null) {
            if (!json.isNull("top_nums") && !json.isNull("step_nums")) {
                try {
                    box.setTop_num(StrUtil.toInt(json.getString("top_nums")));
                    box.setStep_num(StrUtil.toInt(json.getString("step_nums")));
                    recommenAdapter.setList(all_recom, custom_recomm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.i("-----json--------->" + json);
    }

    @Override
    protected void onDestroy() {
        // Unregisters so events are no longer delivered to this activity once it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 拿到title集合
     */
    private ArrayList<String> initTitles() {
        // The order of these titles defines the tab indexes 0 to 3 that the mode switch relies on.
        ArrayList<String> titlesList = new ArrayList<>();
        titlesList.add(getString(R.string.my_market_subscribe));
        titlesList.add(getString(R.string.my_market_consume));
        titlesList.add(getString(R.string.my_marekt_recommend));
        titlesList.add(getString(R.string.my_market_order));
        return titlesList;

    }

    /**
     * 获取订单信息
     */
    private void initGetOrder() {
        // Two instances of the same child fragment, one per order tab; the adapter maps pager
        // positions 0 and 1 to them.
        ArrayList<Fragment> announces = new ArrayList<>();
        announces.add(new MarketOrderChildFragment());
        announces.add(new MarketOrderChildFragment());
        CircleFragmentAdapter reportFragmentAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), announces);
        my_market_order_viewpager.setAdapter(reportFragmentAdapter);
    }

    /**
     * @param type 1：消费   2：推荐
     */
    private void initGetincomelist(final int type, final int ot_type, boolean is) {
        // Loads one page of box items for a type (1 consumption, 2 recommendation) and an ot_type
        // (0, 1, 2 = pager page). It first attaches the shared adapter and an item listener to
        // that page's list, then posts the request. On success it appends the converted boxes to
        // all_recom and advances pageNO. is selects the full-screen loading view. Any other type
        // sends an empty URL.
        Logger.i("----------------胜平负 -------亚盘----------------》" + ot_type);
        if (ot_type == 0) {
            lv_recommend_jc.setAdapter(recommenAdapter);
            lv_jc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // The list's position runs one ahead of all_recom, so row 1 maps to item 0.
                    box = all_recom.get(position - 1);
                    // The tap counts only when Tools.LongSpace accepts the gap since last_time.
                    // Both branches record the current time, so a burst of quick taps keeps being
                    // rejected.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                    } else {
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    //预约投注||预约竞彩投注
                    if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4") && box.getPre_box_status().equals("1")) {
                        SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                    } else {
                        new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                    }
                }
            });
        } else if (ot_type == 1) {
            lv_recommend_yp.setAdapter(recommenAdapter);
            lv_yp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                    // Same mapping and debounce as the jc page, for the yp page.
                    box = all_recom.get(position - 1);
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                    } else {
                        last_time = System.currentTimeMillis();
                        return;
                    }
                    //预约投注||预约竞彩投注
                    if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4") && box.getPre_box_status().equals("1")) {
                        SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                    } else {
                        new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                    }
                }
            });
        } else {
            // The dxq page exists only when initViewPager added it, so it is skipped when lv_dxq
            // is null.
            if (lv_dxq != null) {
                lv_recommend_dxq.setAdapter(recommenAdapter);
                lv_dxq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        // Same mapping and debounce for the dxq page.
                        box = all_recom.get(position - 1);
                        if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                            last_time = System.currentTimeMillis();
                        } else {
                            last_time = System.currentTimeMillis();
                            return;
                        }
                        //预约投注||预约竞彩投注
                        if (!TextUtils.isEmpty(box.getBox_types()) && box.getBox_types().equals("4") && box.getPre_box_status().equals("1")) {
                            SendMesBoxStep2Activity.show(MyMarketTwoActivity.this, 0, box.getMatch_id(), box.getBox_id(), StrUtil.toInt(box.getMoney()), box.getBox_type(), 1);
                        } else {
                            new BoxItemClickListener(box, MyMarketTwoActivity.this).checkItem();
                        }
                    }
                });
            }
        }
        // Tab and page changes pass true; pull refreshes pass false and rely on the list's own
        // indicator.
        if (is) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.loading();
        }
        String url = type == 1 ? AppIntefaceUrlConfig.MYMARKET_NEW_CONSUME_LIST : type == 2 ? AppIntefaceUrlConfig.MYMARKET_NEW_BOX_LIST : "";
        VolleyTask volleyTask = new VolleyTask(MyMarketTwoActivity.this, url);
        JSONObject json = new JSONObject();
        try {
            // user_id is sent only when logged in; page and ot_type are always sent.
            if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                json.put("user_id", PersonSharePreference.getUserLogInId());
            }
            json.put("page", pageNO);
            json.put("ot_type", ot_type);//盘口类型 0竞彩 1对盘 2对赌
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    dataBean = mapper.readValue(json, MyMarketBean.class);
                    // The summary is filled only when cnt, money and rate are all present. The
                    // count value gets a suffix, and each value is paired with its label from the
                    // same bean.
                    if (dataBean.getData() != null) {
                        if (dataBean.getData().getBasic() != null) {//基本信息
                            MyMarketBean.CntBean cnt_bean = dataBean.getData().getBasic().getCnt();
                            MyMarketBean.MoneyBean money_bean = dataBean.getData().getBasic().getMoney();
                            MyMarketBean.RateBean rate_bean = dataBean.getData().getBasic().getRate();
                            if (cnt_bean != null && money_bean != null && rate_bean != null) {//基本信息
                                tv_recomm_my_market_yp.setText(cnt_bean.getV() + "场");
                                tv_recomm_my_market_yp_key.setText(cnt_bean.getK());
                                tv_recomm_my_market_rate.setText(rate_bean.getV());
                                tv_recomm_my_market_rate_key.setText(rate_bean.getK());
                                tv_recomm_my_market_money.setText(money_bean.getV());
                                tv_recomm_my_market_money_key.setText(money_bean.getK());
                            }
                        }
                        // The sub-tab titles are rebuilt on each response that has data. The
                        // highlight is set to the ot_type just loaded so it matches the visible
                        // page.
                        titles.clear();
                        titles.add(getJc());
                        titles.add(getYp());
                        titles.add(getDxq());
                        tabsview_jy.setTitles(titles, false, R.color.yellow, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1(), (int) (4 * DeviceUtil.getScreenDensity()));
                        tabsview_jy.setActionTab(ot_type, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                    }
                    // The boxes are converted through cfc using their ids, appended to what
                    // earlier pages gathered, and given to the adapter with the current mode.
                    if (dataBean.getData() != null && dataBean.getData().getBox() != null && dataBean.getData().getBox().size() > 0) {
                        String ids = cfc.getBoxIds(dataBean.getData().getBox());
                        ArrayList<MyMarketBean.BoxBean> listrecom = cfc.getBoxListBean(ids, dataBean.getData().getBox());
                        all_recom.addAll(listrecom);
                        recommenAdapter.setList(all_recom, custom_recomm);
                    }
                    Logger.i("----------------all_recom--size-------------->" + all_recom.size());
                    // The empty check uses the gathered list, not this page. An empty later page
                    // keeps earlier items visible, while an empty first page shows the no-data
                    // view for the type.
                    if (all_recom != null && all_recom.size() > 0) {
                        loadingview.hiddenLoadingView();
                    } else {
                        setLoadData(type);
                    }
                    type_1 = type;
                    ot_type_2 = ot_type;
                    Logger.i("-----list.size------->" + all_recom.size());
                    // Advances even when this page returned no boxes, so an empty page 3 still
                    // leads to a request for page 4.
                    pageNO = pageNO + 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadData(type);
                } finally {
                    // Whatever the outcome of parsing, the refresh indicator of the page that was
                    // loaded is stopped.
                    switch (ot_type) {
                        case 0:
                            lv_recommend_jc.onRefreshComplete();
                            break;
                        case 1:
                            lv_recommend_yp.onRefreshComplete();
                            break;
                        case 2:
                            lv_recommend_dxq.onRefreshComplete();
                            break;
                    }
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Logger.i("info", "======sss=" + error.getMessage());
                // On failure kind is not changed, so retry reloads the mode last recorded by
                // setLoadData.
                loadingview.loadingFail();
                switch (ot_type) {
                    case 0:
                        lv_recommend_jc.onRefreshComplete();
                        break;
                    case 1:
                        lv_recommend_yp.onRefreshComplete();
                        break;
                    case 2:
                        lv_recommend_dxq.onRefreshComplete();
                        break;
                }
            }
        });
    }

    /**
     * 获取关注数据
     */
    private void initAttentionData(boolean is) {
        // Loads one page of followed items. It first installs the item tap handler on the inner
        // list, then posts the page request. On success it appends the items, marks them followed,
        // and hands the list to the adapter. is selects the full-screen loading view.
        attentionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Row 1 maps to item 0. The item is stored in boxBean so the login callback below
                // can read it.
                boxBean = listBeans.get(position - 1);
                if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                    last_time = System.currentTimeMillis();
                } else {
                    last_time = System.currentTimeMillis();
                    return;
                }

                // Expert items (is_expert "1") open the expert detail screen; others open the
                // owner's home page with the item's ot_type. Logged-out users sign in first and
                // then reach the same screens.
                if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                    if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1")) {
                        RDMarketsVipDetailsActivity.show(MyMarketTwoActivity.this, boxBean.getExpert().getExpert_id(), false);
                    } else {
                        PersonalHomePageActivity.show(MyMarketTwoActivity.this, boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
                    }
                } else {
                    LoginActivity.show(MyMarketTwoActivity.this, new LoginActivity.LoginCallback() {
                        @Override
                        public void success() {//查看动态详情
                            if (boxBean.getExpert() != null && boxBean.getExpert().getIs_expert().equals("1")) {
                                RDMarketsVipDetailsActivity.show(MyMarketTwoActivity.this, boxBean.getExpert().getExpert_id(), false);
                            } else {
                                PersonalHomePageActivity.show(MyMarketTwoActivity.this, boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
                            }
                        }

                        @Override
                        public void onFail() {
                        }
                    });
                }
            }
        });

        VolleyTask volleyTask = new VolleyTask(MyMarketTwoActivity.this, AppIntefaceUrlConfig.MYMARKET_NEW_ATTENTION);
        JSONObject json = new JSONObject();
        if (is) {
            loadingview.setVisibility(View.VISIBLE);
            loadingview.loading();
        }
        try {
            if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                json.put("user_id", PersonSharePreference.getUserLogInId());
            }
            json.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    myFocusBean = mapper.readValue(json, RDmarketsSTeadyBean.class);
                    //实体类判断
                    if (myFocusBean.getData() != null && myFocusBean.getData().size() > 0) {
                        listBeans.addAll(myFocusBean.getData());
                    }
                    // Marks each gathered item as followed, including items from earlier pages.
                    for (RDmarketsIndexBean.ListBean listBean : listBeans) {
                        listBean.setIs_focus(1);
                    }
                    Logger.i("----------------listBean--size-------------->" + listBeans.size());
                    // Only a non-empty list hides the loader, updates the adapter and advances the
                    // page. An empty result shows the mode-3 no-data view with pageNO unchanged.
                    if (listBeans != null && listBeans.size() > 0) {
                        loadingview.hiddenLoadingView();
                        attentionAdapter.setList(listBeans, 11, 0);
                        pageNO = pageNO + 1;
                    } else {
                        setLoadData(3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadData(3);
                } finally {
                    // Runs whether parsing succeeded or not, so the pull indicator never stays
                    // spinning after a response.
                    lv_recommend_my_attention.onRefreshComplete();

                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
                lv_recommend_my_attention.onRefreshComplete();
            }
        });
    }

    /**
     * 实体类跟新
     *
     * @param bean
     */
    public void onEvent(BoxMesReadEventBean bean) {
        // Marks the box last tapped as read and redraws the list. Nothing happens before any box
        // has been tapped.
        try {
            if (box != null) {
                box.setIs_read(true);
                recommenAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds items by box_id and turns a reserved box free (status "0"). no_reason becomes 0 when
     * the event has a general reason and 1 when it does not. The type becomes 1 when jc or jc_rq
     * holds more than one entry; for example, two jc entries set box_type 1.
     */
    public void onEvent(BoxMesFreEventBean bean) {
        if (bean != null) {
            try {
                // The loop variable shadows the box field, so only matching list items change, not
                // the last-tapped reference.
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(bean.getBox_id())) {
                        box.setPre_box_status("0");//预约置为0，变成免费
                        if (!TextUtils.isEmpty(bean.getGeneral_reason()) && bean.getGeneral_reason().length() > 0) {
                            box.setNo_reason(0);
                        } else {
                            box.setNo_reason(1);
                        }
                        if (bean.getJc().size() > 1 || bean.getJc_rq().size() > 1) {
                            box.setBox_type(1);
                        }
                    }
                }
                recommenAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets status "3" on each item whose box_id matches the event, then redraws the list.
     */
    public void onEvent(BoxMesFreBuyEventBean bean) {
        if (bean != null) {
            try {
                for (MyMarketBean.BoxBean box : all_recom) {
                    if (box.getBox_id().equals(bean.getBox_id())) {
                        box.setPre_box_status("3");//预约置为3
                    }
                }
                recommenAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /***
     * 拿到新的接口信息
     */
    private void initUserInfoData(boolean is) {
        // Fetches the account info for the header. It copies the open-market, box and black flags
        // from the data object to the top-level bean, where sendListener reads is_box. It then
        // fills the avatar, name, VIP badge, fan and follow counts and the money total.
        VolleyTask volleyTask = new VolleyTask(MyMarketTwoActivity.this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);
        JSONObject json = new JSONObject();
        try {
            if (PersonSharePreference.isLogInState(MyMarketTwoActivity.this)) {
                json.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        volleyTask.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String json) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    userInfoBean = mapper.readValue(json, UserInfoAccountBean.class);
                    UserInfoAccountBean.InfoAc ac = userInfoBean.getData();
                    userInfoBean.setIs_open_market(ac.getIs_open_market());
                    userInfoBean.setIs_box(ac.getIs_box());
                    userInfoBean.setIs_black(ac.isIs_black());
                    Logger.i("---------------->" + userInfoBean);
                    Logger.i("-------ac--------->" + ac.getProfile_image_url());
                    //姓名头像等等
                    GlideImageUtil.getInstance().glideLoadImage(MyMarketTwoActivity.this, ac.getProfile_image_url(), header);
                    title.setText(ac.getNick_name());

                    String role = ac.getRole();
                    // A role above 1 shows the VIP badge; "2" shows it and "1" hides it. An empty
                    // role leaves the badge's current visibility.
                    if (StrUtil.isNotEmpty(role)) {
                        if (StrUtil.toInt(role) > 1) {
                            vipImg.setVisibility(View.VISIBLE);
                        } else {
                            vipImg.setVisibility(View.GONE);
                        }
                    }
                    //关注和粉丝相关信息
                    String fansText = String.format(getResources().getString(R.string.my_market_new_header_fans), ac.getFans_count());
                    // The shown text joins the server's description and count with a colon.
                    fans.setText(ac.getFans_desc() + ": " + ac.getFans_count());
                    String attentionText = String.format(getResources().getString(R.string.my_market_new_header_attention), ac.getFocus_count());
                    attention.setText(ac.getFocus_desc() + ": " + ac.getFocus_count());
                    String money = "";
                    money = ac.getMoney();
                    // An empty money value is treated as "0.00" before parsing.
                    if (TextUtils.isEmpty(money)) {
                        money = "0.00";
                    }

                    double user_money = StrUtil.toDouble(money);
                    double user_balance = StrUtil.toDouble(ac.getWallet_money());
                    // Money and wallet balance are combined by Tools. An empty or "0" result is
                    // shown as "0.00"; anything else is shown as returned.
                    if (!"".equals(Tools.getUserMoneyaddWalletMoney(user_money, user_balance))
                            && !"0".equals(Tools.getUserMoneyaddWalletMoney(user_money, user_balance))) {
                        mark_money.setText(Tools.getUserMoneyaddWalletMoney(user_money, user_balance));
                    } else {
                        mark_money.setText("0.00");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                error.getMsg_code();

            }
        });


    }

    /***
     * 发盒子监听
     */
    private void sendListener() {
        // Clears ApplyForNextActivity's cache first. A blacklisted user only gets the alert. A
        // user with is_box "1" gets the release dialog, with the expert_vest flag choosing its
        // variant. Anyone else, including a user whose account info has not arrived yet, is sent
        // to the apply screen.
        ApplyForNextActivity.clearCache();
        if (checkNotBlack()) {//判断是否在黑名单
            if (userInfoBean != null && (userInfoBean.getIs_box().equals("1"))) {//有发盒子权限
                if (PersonSharePreference.getexpert_vest().equals("1")) {
                    boxreleaseDailog = new BoxReleaseDailog(MyMarketTwoActivity.this, true);

                } else {
                    boxreleaseDailog = new BoxReleaseDailog(MyMarketTwoActivity.this, false);

                }
                boxreleaseDailog.showDialog("");
            } else { //没有权限
                ApplyForActivity.show(MyMarketTwoActivity.this, 2);
            }
        }
    }

    /**
     * 是否黑名单操作（true-->不为黑名单 false-->黑名单）
     */
    private boolean checkNotBlack() {
        // Returns false and shows the server's message only when the account data says the user is
        // blacklisted. With no account data yet it returns true.
        if (userInfoBean != null && userInfoBean.getData() != null && userInfoBean.getData().isIs_black()) {
            Tips.showAlert(MyMarketTwoActivity.this, userInfoBean.getData().getIs_black_msg());
            return false;
        }
        return true;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Each page change highlights the matching sub-tab, records jc_yp, clears the gathered items
     * and loads page 1 for the current mode with the full loading view.
     */
    @Override
    public void onPageSelected(int current) {
        switch (current) {
            case 0:
                tabsview_jy.setActionTab(0, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                all_recom.clear();
                pageNO = 1;
                jc_yp = 0;
                initGetincomelist(custom_recomm, 0, true);
                break;
            case 1:
                all_recom.clear();
                jc_yp = 1;
                tabsview_jy.setActionTab(1, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                pageNO = 1;
                initGetincomelist(custom_recomm, 1, true);
                break;
            case 2:
                all_recom.clear();
                jc_yp = 2;
                tabsview_jy.setActionTab(2, ThemeSwitchUtils.getFontColor1(), ThemeSwitchUtils.getFontColor1());
                pageNO = 1;
                initGetincomelist(custom_recomm, 2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Records the empty mode in kind for retry and noDataClick, registers this activity as the
     * button handler, and sets the image, text and button labels for that mode. Mode 2 passes null
     * as the second label, so only one label is given. Other values skip the setup, but the
     * no-data view is still shown.
     */
    private void setLoadData(int action) {
        kind = action;
        loadingview.setNoDataClickLisnter(this);
        switch (action) {
            case 1:
                loadingview.setNoDataImageRes(R.drawable.ic_order_nodata);
                loadingview.setNoDataText(getString(R.string.market_consume));
                loadingview.setNoDataBtnText(getString(R.string.market_consume_left), getString(R.string.market_consume_right), 30);
                break;
            case 2:
                loadingview.setNoDataImageRes(R.drawable.ic_take_nodata);
                loadingview.setNoDataText(getString(R.string.market_recomm));
                loadingview.setNoDataBtnText(getString(R.string.market_recomm_left), null, 30);
                break;
            case 3:
                loadingview.setNoDataImageRes(R.drawable.ic_analyst_nodata);
                loadingview.setNoDataText(getString(R.string.market_attention));
                loadingview.setNoDataBtnText(getString(R.string.market_attention_left), getString(R.string.market_attention_right), 10);
                break;
        }
        loadingview.showNoData();
    }


    @Override
    public void noDataClick(int index) {
        switch (index) {
            case 1:
                switch (kind) {
                    case 1:
                        Logger.i("-----dataBean--tuijian->" + dataBean);
                        if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_tuijian())) {
                            ClutterFunction.pageShow(MyMarketTwoActivity.this, dataBean.getLink_tuijian(), "", 0, "", false);
                        }
                        break;
                    case 2:
                        // Same verify-flag check as the header icon: verified users go to
                        // sendListener, others see the account dialog.
                        if (PersonSharePreference.getverify_account().equals("1")) {
                            sendListener();
                        } else {
                            createdialog = new LoginNewAccountdailog(this);
                            createdialog.showDialog(this, 0, 0);
                        }
                        break;
                    case 3:
                        if (myFocusBean != null && StrUtil.isNotEmpty(myFocusBean.getLink())) {
                            ClutterFunction.pageShow(MyMarketTwoActivity.this, myFocusBean.getLink(), "", 0, "", false);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (kind) {
                    case 1:
                        if (dataBean != null && StrUtil.isNotEmpty(dataBean.getLink_jinghua())) {
                            ClutterFunction.pageShow(MyMarketTwoActivity.this, dataBean.getLink_jinghua(), "", 0, "", false);
                        }
                        break;
                    case 3:
                        // The forum URL is read from the stored preferences, not from a loaded
                        // bean.
                        MyWebViewForumActivity.show(MyMarketTwoActivity.this, PersonSharePreference.getStringMes(PersonSharePreference.forum_h5_url), 10, "", "", "", "1", "");
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                if (kind == 2) {
                    // Same verify check as the header icon, reached through index 3 while the
                    // recommendation empty view is shown.
                    if (PersonSharePreference.getverify_account().equals("1")) {
                        sendListener();
                    } else {
                        createdialog = new LoginNewAccountdailog(this);
                        createdialog.showDialog(this, 0, 0);
                    }
                }
                break;
        }
    }
}
