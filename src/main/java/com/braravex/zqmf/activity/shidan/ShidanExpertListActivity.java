/*
 * Shows a paged list of experts under three tabs (cumulative, three months, one month), loaded by
 * POSTing the tab type and page number to a server endpoint. The rows are appended to a list that
 * is handed to the adapter. Tapping a tab or the loading view resets the page, clears the list and
 * requests again, while scrolling to the last row when idle requests the next page. isLoading,
 * isCanLoading and pageNO are shared by the request callbacks, the scroll listener and the click
 * handler, so a page is only requested when none is pending and no empty page has come back. Each
 * successful response also sets the tab titles and the rule link opened from the title bar's right
 * text.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.MyWebViewActivity;
import com.braravex.zqmf.activity.shidan.adapter.MyOrderExpertAdapter;
import com.braravex.zqmf.activity.shidan.bean.OrderExpertBean;
import com.braravex.zqmf.activity.shidan.bean.ShidanExpertBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class ShidanExpertListActivity extends BasicActivity implements View.OnClickListener {
    /**
     * Set false once a response brings an empty list; reset to true whenever a tab switch or
     * reload starts again from page 1.
     */
    private boolean isCanLoading = true;//判断是否可以加载
    /**
     * True from the moment getTask sends a request until success or fail runs; the scroll listener
     * checks it so no second page request goes out while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Page sent with the next request; it is incremented after each successful response, so after
     * the first load it is 2.
     */
    private int pageNO = 1;//分页请求页码
    /**
     * Matches the tab index sent as "type"; onClick updates it after issuing the request, and the
     * scroll listener and loading-view reload reuse it.
     */
    private int type = 0;//0累计  1三个月  2一个月
    /**
     * Written in onScrolled from the layout manager and compared with the adapter item count to
     * detect that the last row is visible.
     */
    private int lastVisibleIndex = 0;// 获取最后一个可见项的索引

    private CommonTopView topview;//标题栏
    LinearLayout ll_total;//累计
    LinearLayout ll_3months;//3个月
    LinearLayout ll_1months;//1个月
    TextView tv_total;
    TextView tv_3months;
    TextView tv_1months;
    ImageView im_total;
    ImageView im_3months;
    ImageView im_1months;

    private RecyclerView recycler_view;
    private LoadingView loadingview;//信息加载控件

    MyOrderExpertAdapter mAdapter;
    /**
     * Set only when the response carries both rule and rule_txt non-empty; the title-bar click
     * does nothing while either is null.
     */
    private String link_url;//规则跳转url
    private String link_txt;//规则跳转名称


    /**
     * @param fromActivity 来源页面
     */
    public static void show(Activity fromActivity) {
        // An empty Bundle is attached; onInitParams reads nothing from it.
        Bundle bd = new Bundle();
        Intent toActivity = new Intent(fromActivity, ShidanExpertListActivity.class);
        toActivity.putExtras(bd);
        fromActivity.startActivity(toActivity);
    }

    @Override
    protected void onInitParams(Bundle bundle) {

    }

    /**
     * Holds all pages of the current tab; it is cleared before any page-1 reload and handed to the
     * adapter after each response.
     */
    private List<OrderExpertBean> orderExpertList = new ArrayList<>();

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.shidan_expert_list);
        // init must run before getTask, since the callbacks use loadingview, the tab text views
        // and mAdapter.
        init();
        // The first load uses tab 0, matching the field's initial value and the tab highlighted in
        // init.
        getTask(0);
    }

    //自定义方法，数据填充等
    private void getTask(final int type) {
        JSONObject data = new JSONObject();
        try {
            PersonSharePreference.getUserLogInId();
            data.put("type", type);
            data.put("page", pageNO);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set before sending so that scroll events during the network call do not start another
        // getTask.
        isLoading = true;
        new VolleyTask(this, AppIntefaceUrlConfig.ORDER_EXPERT_LIST).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    isLoading = false;
                    loadingview.setVisibility(View.GONE);
                    ObjectMapper objectMapper = new ObjectMapper();
                    // Jackson maps the response JSON to ShidanExpertBean; a mapping failure lands
                    // in the catch and shows the loading view's fail state.
                    ShidanExpertBean bean = objectMapper.readValue(response, ShidanExpertBean.class);
                    tv_total.setText(bean.getTab_0());
                    tv_3months.setText(bean.getTab_1());
                    tv_1months.setText(bean.getTab_2());
                    if (StrUtil.isNotEmpty(bean.getRule()) && StrUtil.isNotEmpty(bean.getRule_txt())) {
                        link_url = bean.getRule();
                        link_txt = bean.getRule_txt();
                    }
                    // The listener is reassigned on every successful response and reads link_url
                    // and link_txt at click time, so it opens the most recent rule link.
                    topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(link_txt!=null&&link_url!=null) {
                                MyWebViewActivity.show(ShidanExpertListActivity.this, link_url, link_txt);
                            }
                        }
                    });
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        // New rows are appended rather than replacing the list, so page N follows
                        // pages 1 to N-1.
                        orderExpertList.addAll(bean.getList());
                    }
                    // An empty page shows the no-more-data tip and stops paging; for example, if
                    // page 3 comes back empty, later scrolls to the bottom do nothing until a tab
                    // switch or reload.
                    if ((pageNO != 1 && bean.getList() == null) || bean.getList().size() <= 0) {
                        Tips.showTips(ShidanExpertListActivity.this, R.string.common_nomore_data);
                        isCanLoading = false;
                    }
                    mAdapter.setList(orderExpertList);
                    // Incremented even after an empty page; further paging is then blocked by
                    // isCanLoading, and any restart sets it back to 1.
                    pageNO = pageNO + 1;

                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }


            }

            @Override
            public void fail(VolleyTaskError error) {
                isLoading = false;
                error.printStackTrace();
                // Clearing isLoading lets a later scroll or loading-view tap retry; pageNO is
                // unchanged, so a scroll retry asks for the same page.
                loadingview.loadingFail();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 初始化控件
     */
    private void init() {

        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("实单专家");
        // The right text is blank with an icon; its click listener is attached only after the
        // first successful response.
        topview.setRightTextImg("  ", R.drawable.account_detail_explain);
        ll_total = (LinearLayout) findViewById(R.id.ll_total);
        ll_3months = (LinearLayout) findViewById(R.id.ll_3months);
        ll_1months = (LinearLayout) findViewById(R.id.ll_1months);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_3months = (TextView) findViewById(R.id.tv_3months);
        tv_1months = (TextView) findViewById(R.id.tv_1months);
        im_total = (ImageView) findViewById(R.id.im_total);
        im_3months = (ImageView) findViewById(R.id.im_3months);
        im_1months = (ImageView) findViewById(R.id.im_1months);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        mAdapter = new MyOrderExpertAdapter(this);
        recycler_view.setAdapter(mAdapter);

        // The next page loads only when the scroll state becomes idle and the last visible
        // position is the final adapter index; with 20 rows, lastVisibleIndex 19 gives 19+1 == 20
        // and calls getTask(type).
        recycler_view.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Logger.i("----index-111--->" + lastVisibleIndex + "---adapter--->" + mAdapter.getItemCount()
                        + "--flag->" + (newState == RecyclerView.SCROLL_STATE_IDLE));
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleIndex + 1) == mAdapter.getItemCount()) {
                    if (isCanLoading && !isLoading) {
                        getTask(type);
                        Logger.i("------pageNo---44444->" + pageNO);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The cast holds because the layout manager set above is a LinearLayoutManager.
                lastVisibleIndex = ((LinearLayoutManager) recycler_view.getLayoutManager()).findLastVisibleItemPosition();

                Logger.i("----index---->" + lastVisibleIndex);
            }
        });


        ll_total.setOnClickListener(this);
        ll_3months.setOnClickListener(this);
        ll_1months.setOnClickListener(this);
        loadingview.setOnClickListener(this);
        // Highlights the cumulative tab at start; this also sets its arrow icon and tag to the
        // down state.
        setTabTextStatus(tv_total,im_total);


    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onClick(View v) {

        // Tab taps are ignored while the list is scrolling (any state other than 0, the idle
        // state).
        if (v == ll_total) {
            if (recycler_view != null && recycler_view.getScrollState() != 0) {
                return;
            }
            // Runs even when the tapped tab is already active, toggling its arrow; only a change
            // of tab resets paging and requests again.
            setTabTextStatus(tv_total,im_total);
            if (type!=0){
                isCanLoading = true;
                pageNO = 1;
                orderExpertList.clear();
                getTask(0);
            }
            // type is assigned after the comparison above, so that check sees the previous tab.
            type = 0;
        } else if (v == ll_3months) {
            if (recycler_view != null && recycler_view.getScrollState() != 0) {
                return;
            }
            setTabTextStatus(tv_3months,im_3months);

            if (type!=1){
                isCanLoading = true;
                pageNO = 1;
                orderExpertList.clear();
                getTask(1);
            }
            type = 1;
        }else if (v == ll_1months) {
            if (recycler_view != null && recycler_view.getScrollState() != 0) {
                return;
            }
            setTabTextStatus(tv_1months,im_1months);
            if (type!=2){
                pageNO = 1;
                orderExpertList.clear();
                isCanLoading = true;
                getTask(2);
            }
            type = 2;
        }

        // Tapping the loading view reloads page 1 of the highlighted tab with a cleared list.
        if (v.getId() == R.id.loadingview) {//点击无接，重新请求后台数据
            // Unlike the tab taps, no scroll-state check applies here and type keeps its current
            // value.
            pageNO = 1;
            orderExpertList.clear();
            isCanLoading = true;
            getTask(type);

        }


    }

    /**
     * Colors the chosen tab's text red and the other two with the theme font color, then flips the
     * chosen tab's arrow between recommend_down and recommend_on, using the view tag as a Boolean.
     * The first call on an image sets down with tag false, and each later call toggles, so two
     * taps return to the same icon. The arrows of the other tabs keep their state.
     */
    private void setTabTextStatus(TextView tv_now,ImageView img_now){
        int res_red=R.color.red;
        int res_gray=ThemeSwitchUtils.getFontColor1();
        ColorStateList colorStateList = this.getResources().getColorStateList(res_red);
        ColorStateList colorStateList1 = this.getResources().getColorStateList(res_gray);

        tv_total.setTextColor(tv_now.getId()==R.id.tv_total?colorStateList:colorStateList1);
        tv_3months.setTextColor(tv_now.getId()==R.id.tv_3months?colorStateList:colorStateList1);
        tv_1months.setTextColor(tv_now.getId()==R.id.tv_1months?colorStateList:colorStateList1);

        if(img_now.getTag()==null) {
            img_now.setImageResource(R.drawable.recommend_down);
            img_now.setTag(false);
        }else {//点击两次为一个轮回
            boolean i_d_False = (boolean)img_now.getTag();
            if (i_d_False){
                img_now.setImageResource(R.drawable.recommend_down);
                img_now.setTag(false);
            }else {
                img_now.setImageResource(R.drawable.recommend_on);
                img_now.setTag(true);
            }
        }
    }


    /**
     * @param type
     * @param is_up true 升序 false 降序
     */
    private void sort(final int type , final boolean is_up) {

        Collections.sort(orderExpertList, new Comparator<OrderExpertBean>() {
            @Override
            public int compare(OrderExpertBean m, OrderExpertBean mt) {
                // If either row's bonus is empty, both values stay 0.0 and the pair compares
                // equal.
                double m_int = 0.0;
                double n_int = 0.0;

                if (type == 0) {//累计
                    if (StrUtil.isNotEmpty(m.getRecommend_bonus()) &&
                            StrUtil.isNotEmpty(mt.getRecommend_bonus())) {
                        m_int = Double.parseDouble(m.getRecommend_bonus());
                        n_int = Double.parseDouble(mt.getRecommend_bonus());
                    }
                } else if (type == 1) {//三个月
                    if (StrUtil.isNotEmpty(m.getRecommend_bonus()) &&
                            StrUtil.isNotEmpty(mt.getRecommend_bonus())) {
                        m_int = Double.parseDouble(m.getRecommend_bonus());
                        n_int = Double.parseDouble(mt.getRecommend_bonus());
                    }
                } else if (type == 2) {//一个月
                    if (StrUtil.isNotEmpty(m.getRecommend_bonus()) &&
                            StrUtil.isNotEmpty(mt.getRecommend_bonus())) {
                        m_int = Double.parseDouble(m.getRecommend_bonus());
                        n_int = Double.parseDouble(mt.getRecommend_bonus());
                    }
                }
                if (m_int == n_int) {
                    return 0;
                } else {
                    // With is_up true, comparing 5.0 to 3.0 returns 1, which puts 3.0 first
                    // (ascending); with is_up false it returns -1, which puts 5.0 first.
                    return m_int > n_int ? (is_up?1:-1) : (is_up?-1:1);
                }

            }
        });
        mAdapter.setList(orderExpertList);
    }

}
