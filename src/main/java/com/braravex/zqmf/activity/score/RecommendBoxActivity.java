/*
 * Shows the recommendation boxes for one match and, when enabled, a list of orders for that match,
 * under tabs whose labels are set by the first successful response. A tab click, the delayed first
 * load, a scroll to the end of the list and the EventBus events all go through initData, which
 * picks the order request or the box request from the stored preferences and the current position.
 * Both requests share pageNO, isCanLoading and isLoadingPage: a refresh caller resets the page to
 * 1 and clears the list, and each parsed success appends rows and advances the page. The send
 * button checks login and account state before fetching user info and opening the release dialog.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ApplyForNextActivity;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.GetRequstSingle;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.market.adapter.MyMarketAdapterNew;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailBean;
import com.braravex.zqmf.activity.market.bean.ScoreDetailOrderFollowBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.bean.eventbus.BoxMesReadEventBean;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.BoxReleaseDailog;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.LoginNewAccountdailog;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered with EventBus from onInitParams until onDestroy, so the three onEvent methods receive
 * posted beans for the whole life of the screen.
 */
public class RecommendBoxActivity extends BasicActivity {
    private LoadingView loadingview;
    private TabsView tabsview;

    /**
     * Tab labels rebuilt by setTabTitles: four entries when the orders tab is shown, three
     * otherwise.
     */
    private ArrayList<String> titles = new ArrayList<String>();

    private static final String ARG_POSITION = "position";
    private CommonTopView topview;
    /**
     * position is the selected tab index; its meaning shifts by one when the orders tab occupies
     * index 0.
     */
    private int position,visibleItemCount,lastVisibleIndex;
    private MyMarketAdapterNew adapternew;

    private MyMarketOrdersAdapter mMyMarketOrdersAdapter;

    private UserInfoAccountBean userInfoBean;
    /**
     * A non-empty value forces the first tab to be selected, both in intTabsView and in
     * setTabTitles.
     */
    private String mLottery_id ="";
    /**
     * Starts the screen with team names for the title; the keys written here are the ones
     * onInitParams reads back.
     */
    public static void show(Activity activity, int position, String match_id, String homename, String awayname, String mLottery_id){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RecommendBoxActivity.class);
        bundle.putInt("position",position);
        bundle.putString("match_id", match_id);
        bundle.putString("homename", homename);
        bundle.putString("awayname", awayname);
        bundle.putString("mLottery_id", mLottery_id);

        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    /**
     * Passes the whole match bean instead of names; setupViews then builds the title from it, and
     * initView uses its match time and server time to decide whether the send button shows.
     */
    public static void show(Activity activity, int position, String match_id, MatchBaseAllBean matchBaseAllBean ,String mLottery_id){
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, RecommendBoxActivity.class);
        bundle.putInt("position",position);
        bundle.putString("match_id", match_id);
        bundle.putSerializable("matchBaseAllBean",matchBaseAllBean);
        bundle.putString("mLottery_id", mLottery_id);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
    @Override
    protected void onInitParams(Bundle savedInstanceState) {
        // This registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        position = savedInstanceState.getInt("position");
        match_id = savedInstanceState.getString("match_id");
        mLottery_id = savedInstanceState.getString("mLottery_id");
        homename = savedInstanceState.getString("homename");
        awayname = savedInstanceState.getString("awayname");
        // Replaces the field's default instance; when the extras came from the names overload this
        // key is absent, so allbaseBean becomes null, which setupViews and initView check for.
        allbaseBean =(MatchBaseAllBean)savedInstanceState.getSerializable("matchBaseAllBean");

    }
    private ClutterFunction cfc ;
    private BoxReleaseDailog boxreleaseDailog;
    private LoginNewAccountdailog  createdialog;
    @Override
    protected void setupViews(Bundle savedInstanceState) {

        setContentView(R.layout.recommend_box_layout);
        topview = (CommonTopView)findViewById(R.id.topview);
        try {
            Logger.i("-----id----->"+homename+"----allbase---->"+allbaseBean);
            // Names from the extras win; otherwise status "1" gives "home VS away" and any other
            // status puts the score between the names. An exception from missing nested data is
            // caught, so the screen still opens without a title.
            if (!TextUtils.isEmpty(homename)){
                topview.setAppTitle(homename+ " VS "+awayname);
            }else if(allbaseBean != null){
                if (allbaseBean.getData().getStatus().equals("1")){//未开始
                    topview.setAppTitle(allbaseBean.getData().getHome_name() + " VS "
                            + allbaseBean.getData().getAway_name());
                }else {
                    topview.setAppTitle(allbaseBean.getData().getHome_name()+" "+
                            allbaseBean.getData().getScore()+" "+allbaseBean.getData().getAway_name());
                }
            }
        }catch (Exception  e){
            e.printStackTrace();
        }
        // Tab labels are set only by the first successful response, so this flag must be true
        // before the first load; paging starts at 1.
        isFirstLoading = true;
        pageNO = 1;
        intTabsView();

        initView();
    }
    private void intTabsView() {
        tabsview = (TabsView)findViewById(R.id.tabv_child_view);
        // A lottery id always starts the screen on tab 0, overriding the position passed by the
        // caller.
        if (!TextUtils.isEmpty(mLottery_id)){
            position =0;
        }

        tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

            // Switching tabs discards both lists and reopens paging, so the following
            // initData(true) shows page 1 of the new tab instead of appending to the old one.
            @Override
            public void onClick(int position) {
                if (listBeans != null) {
                    listBeans.clear();
                }
                if(mOrderFollow != null){
                        mOrderFollow.clear();
                }
                pageNO =1;
                RecommendBoxActivity.this.position = position;
                isCanLoading = true;
                // When the orders tab is shown it sits at index 0 and sends no analytics event, so
                // the three bet-type tabs move to 1 through 3; otherwise they are 0 through 2.
                // Both branches send the same three event ids.
                if (PersonSharePreference.getIntmes("order_follow_white") == 1) {//1推单显示全部的tab
                    switch (position) {
                        case 1://竞彩推单
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_jincai");
                            break;
                        case 2://亚盘推单
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_yapan");
                            break;
                        case 3://大小球推单
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_dxq");
                            break;
                    }
                } else {//不显示全部tab
                    switch (position) {

                        case 0://竞彩
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_jincai");
                            break;
                        case 1://亚盘
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_yapan");
                            break;
                        case 2:
                            MobclickAgent.onEvent(RecommendBoxActivity.this,"foot_tuijian_dxq");
                            break;
                    }
                }
                initData(true);
            }
        });
    }
    /**
     * The load callbacks set this view's visibility from whether any box rows exist; tv_send_mes
     * is the clickable send text, whose own visibility depends on kickoff time.
     */
    private LinearLayout ll_send_mes ;
    private TextView tv_send_mes;
    private  boolean isFirstLoading ;//是否是第一次加载,用来设置标题
    private RecyclerView rv_box;
    private  void initView(){
        loadingview = (LoadingView)findViewById(R.id.loadingview_child);
        rv_box = (RecyclerView) findViewById(R.id.rv_box);
        ll_send_mes = (LinearLayout)findViewById(R.id.ll_send_mes);
        tv_send_mes =  (TextView)findViewById(R.id.tv_send_mes);
        // The send text shows only for a match that has not started: match time parsed to
        // milliseconds is compared with server time, which is in seconds and so multiplied by
        // 1000. Example: server time 1,700,000,000 becomes 1,700,000,000,000 ms. A missing bean,
        // data or time hides it.
        if (allbaseBean != null&&allbaseBean.getData()!= null&& !TextUtils.isEmpty(allbaseBean.getData().getMatch_time())) {
            if (Tools.getStringToLong(allbaseBean.getData().getMatch_time(), "yyyy-MM-dd HH:mm:ss") > allbaseBean.getServer_time() * 1000L) {
                tv_send_mes.setVisibility(View.VISIBLE);
            }else {
                tv_send_mes.setVisibility(View.GONE);
            }
        }else {
            tv_send_mes.setVisibility(View.GONE);
        }
                tv_send_mes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click continues only when Tools.isValidClick() returns true.
                        if (!Tools.isValidClick())
                            return;
                        // Logged-out users log in first; after login and the getFiexd call
                        // succeed, the screen resets to tab 0, page 1 and first-load mode so
                        // labels and data reload for the new user.
                        if (!PersonSharePreference.isLogInState(RecommendBoxActivity.this)){
                            LoginActivity.show(RecommendBoxActivity.this, new LoginActivity.LoginCallback() {

                                        @Override
                                        public void success() {
                                            GetRequstSingle.getInstance().getFiexd(RecommendBoxActivity.this, new GetRequstSingle.GetFixedCallback() {
                                                @Override
                                                public void success() {
                                                    RecommendBoxActivity.this.position =0;
                                                    pageNO = 1;
                                                    isFirstLoading = true;
                                                    initData(true);
                                                }
                                                @Override
                                                public void onFail() {
                                                }
                                            });
                                        }

                                        @Override
                                        public void onFail() {

                                        }
                                    });
                        }else {
                            // Verified accounts fetch user info, which leads on to the release
                            // dialog; others get the new-account dialog instead.
                            if (PersonSharePreference.getverify_account().equals("1")){
                                initUserInfoData();
                            }else {
                                createdialog = new LoginNewAccountdailog( RecommendBoxActivity.this);
                                createdialog.showDialog(RecommendBoxActivity.this, 0, 0);
                            }
                        }
                    }
                });


        rv_box.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Takes the last child attached to the layout manager, which for this
                        // vertical list is the bottom-most visible row; it is null when the list
                        // has no children.
                        View c = recyclerView.getLayoutManager().getChildAt(recyclerView.getLayoutManager().getChildCount()-1);
                        if(c != null) {
                            int lastVisiblePosition = c.getBottom();
                            int bottom = recyclerView.getBottom() - recyclerView.getPaddingBottom();

                            int lastPosition = recyclerView.getLayoutManager().getPosition(c);
                            // The next page loads only when the last laid-out child is the
                            // adapter's final item and its bottom sits exactly on the list's
                            // bottom edge inside the padding. This is checked on every onScrolled
                            // call, so each scroll that ends flush at the bottom requests another
                            // page while no request is pending and more pages remain.
                            if (isCanLoading && !isLoadingPage && lastVisiblePosition == bottom && lastPosition == recyclerView.getLayoutManager().getItemCount() -1) {//视图已经到底部了
                                Logger.i("info", "----滑动到底部了");
                                initData(false);
                            }
                        }
                    }
                });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_box.setLayoutManager(linearLayoutManager);
        //用来标记列表是否固定大小
        rv_box.setHasFixedSize(true);

        cfc= new ClutterFunction(this);
        adapternew = new MyMarketAdapterNew(this);
        // getOrderFollow and getDataTask each put their own adapter on rv_box on refresh, so the
        // list shows whichever request refreshed last.
        mMyMarketOrdersAdapter = new MyMarketOrdersAdapter(this,4);

        // The first load runs 500 ms after setup, through a Handler created on the main thread.
        new Handler().postDelayed(load_data, 500);
    }

    private  Runnable load_data = new Runnable() {
        @Override
        public void run() {
            initData(true);
        }
    };
    /**
     * This default instance is replaced in onInitParams by the extra, which may be null.
     */
    private MatchBaseAllBean allbaseBean = new MatchBaseAllBean();//为了获取准确的信息
    /**
     * Routes every load: AndroidShow "0" always uses the box request; otherwise the order request
     * serves only position 0 when order_follow_white is 1, and every other case goes to the box
     * request. isRefresh only controls whether the matching adapter is reattached; callers reset
     * lists and pageNO themselves.
     */
    private void initData(boolean isRefresh){
        if ("0".equals(PersonSharePreference.getAndroidShow())){
            getDataTask(isRefresh);
        }else{
            if (PersonSharePreference.getIntmes("order_follow_white") ==1){
                if(position ==0){
                    getOrderFollow(isRefresh);
                }else {
                    getDataTask(isRefresh);
                }
            } else {
                getDataTask(isRefresh);
            }
        }
    }


    /**
     * 该场比赛所有的订单
     */
    private void getOrderFollow(final boolean isRefresh){
        VolleyTask details = new VolleyTask(this, AppIntefaceUrlConfig.LAIBETORDER_ORDERBYMATCHID);

        JSONObject jsonbody = new JSONObject();
        if (isRefresh){
            // Reattaching on refresh replaces the box adapter if it was showing; later pages keep
            // the current adapter.
            rv_box.setAdapter(mMyMarketOrdersAdapter);
        }
        try {
                jsonbody.put("match_id", match_id);
                jsonbody.put("page", pageNO);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set before sending so the scroll listener does not request the same page again; both
        // callbacks clear it.
        isLoadingPage = true;
        details.initPOST(jsonbody, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                isLoadingPage = false;
                try {
                    ScoreDetailOrderFollowBean scoreDetailOrderBean = mapper.readValue(response, ScoreDetailOrderFollowBean.class);
                    Logger.i("info","=======第一次加载  处理 切换标题=" + isFirstLoading );
                    if(isFirstLoading){
                        setTabTitles(scoreDetailOrderBean.getTitle());
                    }
                    // Each page is appended to the shared list, and the adapter receives the whole
                    // list.
                    mOrderFollow.addAll(scoreDetailOrderBean.getData());
                    mMyMarketOrdersAdapter.setList(mOrderFollow);
                    if(mOrderFollow != null && mOrderFollow.size() >0){
                        loadingview.setVisibility(View.GONE);
                    }else {
                        loadingview.showNoData();
                    }
                    // Fewer than 10 rows ends paging, except on page 1: a first page with 3 rows
                    // leaves isCanLoading true, so a later scroll still requests page 2.
                    if(scoreDetailOrderBean.getData().size() < 10 && pageNO != 1){
                        isCanLoading = false;
                    }
                    if(isFirstLoading){
                        isFirstLoading = false;
                    }
                    ll_send_mes.setVisibility(View.GONE);//发单的view
                    // The page advances only after a parsed success; a failure or a parse
                    // exception leaves pageNO unchanged, so the next load asks for the same page.
                    pageNO++;
                    Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                isLoadingPage = false;
                Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                // On failure the loading view stays hidden if rows are already shown, and shows
                // the no-data state otherwise.
                if (mOrderFollow.size() > 0) {
                    loadingview.setVisibility(View.GONE);
                } else {
                    loadingview.showNoData();
                }
                Tips.showTips(RecommendBoxActivity.this, e.getMessage());
            }
        });

    }
    /**
     * Order rows accumulated across pages; cleared by tab clicks, the match event and the delayed
     * reload.
     */
    List<MyOrderlBean.OrderFollow> mOrderFollow = new ArrayList<>();

    /**
     * Box rows accumulated across pages; cleared on tab change and on a new match id.
     */
    ArrayList<MyMarketBean.BoxBean> listBeans = new ArrayList<>();
    /**
     * isCanLoading turns false when a page reports the end; isLoadingPage is true while a request
     * is pending; pageNO is the next page to request, starting at 1.
     */
    private boolean isCanLoading =true;
    private boolean isLoadingPage = false;
    private int pageNO =1;
    private void getDataTask( final boolean isRefresh) {
        String ot_type = "0";
        // After the first load a waiting tip covers the list; the first load uses the full loading
        // view instead.
        if (!isFirstLoading){
            Tips.showWaitingTips(this);
        }else {
            loadingview.setVisibility(View.VISIBLE);
        }

        VolleyTask details = new VolleyTask(this, AppIntefaceUrlConfig.SCORE_NEW_MATCH_JY);

        JSONObject jsonbody = new JSONObject();

        try {
            if (PersonSharePreference.isLogInState(this)) {
                jsonbody.put("user_id", PersonSharePreference.getUserLogInId());
            }
            if ("0".equals(PersonSharePreference.getAndroidShow())) {//控制tab的第一项是竞彩还是亚盘 ,0就是  竞 盘 大小
                if(isRefresh) {
                    rv_box.setAdapter(adapternew);
                }
                // With AndroidShow "0" there is no orders tab, so position maps straight to
                // ot_type: 0 to "0", 1 to "1", anything else to "2".
                switch (position) {

                    case 0:ot_type = "0";break;
                    case 1:ot_type = "1";break;
                    default: ot_type = "2";break;

                }
            } else {
                // With the orders tab at index 0 the mapping shifts: position 1 to "0", 2 to "1",
                // anything else to "2". For example, tab 2 sends ot_type "1".
                if (PersonSharePreference.getIntmes("order_follow_white") ==1){
                    if(isRefresh) {
                        rv_box.setAdapter(adapternew);
                    }
                    //推单 竞彩 亚盘 大小球
              switch (position) {
                    case 1:ot_type = "0";break;
                    case 2:ot_type = "1";break;
                    default: ot_type = "2";break;
                  }
                }else {
                    if(isRefresh) {
                        rv_box.setAdapter(adapternew);
                    }
                    //竞彩 亚盘 大小球
                    switch (position) {
                    // Same mapping as the AndroidShow "0" case; the default label comes before
                    // case 0, but a switch still matches case 0 first, so position 0 yields "0".
                    case 1:ot_type = "1";break;
                    default: ot_type = "2";break;
                    case 0:ot_type = "0";break;
                  }

                }
            }
            // Every branch above assigns a non-empty ot_type, so this check always passes.
            if (!TextUtils.isEmpty(ot_type)) {
                jsonbody.put("ot_type", ot_type);
            }
            jsonbody.put("page", pageNO);
            //如果没有比赛id  就不在去加载任何内容
            if(TextUtils.isEmpty(match_id)){
                // Without a match id the method returns before the request is built, so neither
                // callback runs.
                return;
            }
            Logger.i("info","------传过来得match_id=" + match_id);
            jsonbody.put("match_id",match_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marked busy just before sending so the scroll listener cannot start an overlapping
        // request.
        isLoadingPage = true;
        details.initPOST(jsonbody, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                isLoadingPage = false;
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    loadingview.setVisibility(View.GONE);
                    ScoreDetailBean bean = mapper.readValue(response,ScoreDetailBean.class);
                    if(isFirstLoading){
                        setTabTitles(bean.getTitle());
                    }
                    // cfc turns the raw rows into box entries through getBoxIds and
                    // getBoxListBean; the result is appended, and the adapter gets the full
                    // accumulated list.
                    listBeans.addAll(cfc.getBoxListBean(cfc.getBoxIds(bean.getData()), bean.getData()));
                    adapternew.setList(listBeans);
                    // An empty page other than the first ends paging and shows the no-more-data
                    // tip; an empty page 1 instead leaves the send view visible below.
                    if(bean.getData().size() <1 && pageNO != 1 ){
                        Tips.showTips(RecommendBoxActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                    }
                    if (isFirstLoading){
                        isFirstLoading = false;
                    }
                    // The send view appears only while no box rows have been loaded.
                    if(listBeans == null || listBeans.size() <=0){
                        ll_send_mes.setVisibility(View.VISIBLE);//发单的view
                    }else {
                        ll_send_mes.setVisibility(View.GONE);//发单的view
                    }
                    pageNO++;
                    Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                isLoadingPage = false;
                Tips.hiddenWaitingTips(RecommendBoxActivity.this);
                if (listBeans.size() > 0) {
                    loadingview.setVisibility(View.GONE);
                } else {
                    loadingview.showNoData();
                }
                Tips.showTips(RecommendBoxActivity.this, e.getMessage());
            }
        });


    }
    /**
     * Builds labels from stored strings; the passed title bean is not read here. An extra first
     * entry is added under the same condition that puts the orders request at position 0 in
     * initData, which keeps tab indexes aligned with position.
     */
    private void  setTabTitles(ScoreDetailBean.TitleBean titleBean){
        if (titles != null){
            titles.clear();
        }
        if (!"0".equals(PersonSharePreference.getAndroidShow())
                && PersonSharePreference.getIntmes("order_follow_white") ==1) {
            titles.add(sd);
        }
        titles.add(getJc());
        titles.add(getYp());
        titles.add(getDxq());
        tabsview.setTitles(titles, false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
        // With a lottery id the highlighted tab is always 0, matching the position reset in
        // intTabsView.
        if (!TextUtils.isEmpty(mLottery_id)){
            tabsview.setActionTab(0,R.color.odds_tabs_lins_text,R.color.odds_tab_unselect);
        }else{
            tabsview.setActionTab(position,R.color.odds_tabs_lins_text,R.color.odds_tab_unselect);
        }

    }
    private String match_id;
    private String homename;
    private String awayname;

    /**
     * Reloads page 1 for the match id carried by the event; isFirstLoading is not reset, so the
     * tab labels stay as they are.
     */
    public void onEvent(MyScoreDetailEventBean eventBean) {
        if (eventBean != null) {

            match_id = eventBean.getMatch_id();//推单成功后跳转过来的更新的部分
            eventBean.getMatch_time();
            listBeans.clear();
            mOrderFollow.clear();
            isCanLoading = true;
            pageNO = 1;
            initData(true);

        }
    }


    /**
     * Holds only the black flag, box flag and status copied from the account response;
     * checkNotBlack reads it.
     */
    private RDmarketsIndexBean.UserBean userbean = new RDmarketsIndexBean.UserBean();
    /**
     * Fetches the logged-in user's account data and, on a parsed success, copies the fields
     * checkNotBlack needs, then continues to sendListener. A failure only prints the error, so the
     * button shows no response.
     */
    private void initUserInfoData (){
        VolleyTask details = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_NEW_GETUSERINFOACCOUNT);

        JSONObject jsonbody = new JSONObject();

        try {
            if (PersonSharePreference.isLogInState(this)) {
                jsonbody.put("user_id", PersonSharePreference.getUserLogInId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        details.initPOST(jsonbody, true, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    userInfoBean = mapper.readValue(response, UserInfoAccountBean.class);
                    userbean.setIs_black(userInfoBean.getData().isIs_black());
                    userbean.setIs_box(userInfoBean.getData().getIs_box());
                    // User status is copied only when present, so a null in the response keeps the
                    // previous value.
                    if (userInfoBean.getData().getUser_status() != null) {
                        userbean.setUser_status(userInfoBean.getData().getUser_status());
                    }
                    sendListener();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError e) {
                e.printStackTrace();
                e.getMsg_code();
            }
        });
    }
    /**
     * Clears the cache of ApplyForNextActivity before deciding whether to open the dialog; the
     * expert_vest preference "1" selects the true form of the dialog's second argument.
     */
    private void sendListener() {
        ApplyForNextActivity.clearCache();

        // A blacklisted user gets the alert from checkNotBlack() instead of the release dialog.
        if (checkNotBlack()) {
            if (PersonSharePreference.getexpert_vest().equals("1")) {
                boxreleaseDailog = new BoxReleaseDailog(this, true, userInfoBean);
            } else {
                boxreleaseDailog = new BoxReleaseDailog(this, false, userInfoBean);

            }
            boxreleaseDailog.showDialog("");
        }
    }

    /*用户被拉黑时弹出提示并返回false*/
    private boolean checkNotBlack() {
        if (userbean != null && userbean.isIs_black()) {
            Tips.showAlert(RecommendBoxActivity.this, userbean.getIs_black_msg());
            return false;
        }
        return true;
    }
    /*刷新列表显示*/
    public void onEvent(BoxMesReadEventBean eventBean) {
        try {
            // Only the box adapter is refreshed; this event does not notify the orders adapter.
            adapternew.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Every message delivered to this handler, whatever its what value, clears the order rows and
     * reloads page 1 with the orders adapter reattached.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            mOrderFollow.clear();
            isCanLoading = true;
            pageNO =1;//生单成功后，重新加载
            getOrderFollow(true);
        }
    };

    public void onEvent(GenDanCallBackEventBean eventBean) {
        if (!"0".equals(PersonSharePreference.getAndroidShow())
                && PersonSharePreference.getIntmes("order_follow_white") ==1 && position == 0) {
            // Runs only when the orders tab exists and is selected; the reload waits 1000 ms on
            // the handler.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), 1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends delivery of the three event types to this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Does nothing beyond the superclass, so returning to the screen does not reload data.
        super.onResume();
    }
}
