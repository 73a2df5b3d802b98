/*
 * Lists the user's invite rewards page by page and shows the reward total in tv_many. Setup
 * fetches page 1, and each later page is requested when scrolling stops on the last row. Three
 * fields govern paging: pageNO is the page to request, isLoading blocks overlapping requests, and
 * isCanLoading stops paging after an empty later page. Successful rows are appended to listBeans
 * and handed to the adapter, and failures roll the page back through onLoadFailed. The loading
 * view shows a no-data state and restarts from page 1 when tapped.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.MyinviteRewarAdapter;
import com.braravex.zqmf.activity.train.bean.MyinviteRewardBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 邀请奖励
 */
public class MyInviteRewardActivity extends BasicActivity implements View.OnClickListener {
    public static void show(Activity context) {
        Intent intent = new Intent(context, MyInviteRewardActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    private CommonTopView topview;
    private TextView tv_many;
    private MyinviteRewarAdapter myinviteRewarAdapter;
    private ListView listview_reward;
    private LoadingView loadingview;
    /**
     * 1-based page sent with each request; it is advanced before a scroll-triggered load and
     * stepped back by onLoadFailed, so the next attempt asks for the same page.
     */
    private int pageNO = 1;
    /**
     * Turns false once a later page comes back empty, stopping further scroll loads until a retry
     * from the loading view resets it.
     */
    private boolean isCanLoading = true;
    /**
     * True while a request is in flight; it keeps the scroll listener from starting a second load.
     */
    private boolean isLoading = false;
    private int lastVisibleIndex = 0;
    private int visibleItemCount = 0;
    /**
     * Accumulates the rows of all loaded pages; the whole list is handed to the adapter after each
     * successful page.
     */
    ArrayList<MyinviteRewardBean.listBean> listBeans = new ArrayList<MyinviteRewardBean.listBean>();
    @Override
    protected void onInitParams(Bundle bundle) {

    }
    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.circle_myinviteaward_layout);
        initview();
        getMyInvite();
    }
    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        tv_many = (TextView) findViewById(R.id.tv_many);
        listview_reward = (ListView) findViewById(R.id.listview_rewards);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {

            @Override
            public void onClick(View view) {
                // Retry restarts from page 1 with an empty list and paging enabled again.
                pageNO = 1;
                listBeans.clear();
                isCanLoading = true;
                getMyInvite();
            }
        });
        myinviteRewarAdapter = new MyinviteRewarAdapter(this);
        listview_reward.setAdapter(myinviteRewarAdapter);
        topview.setAppTitle("邀请奖励");
        listview_reward.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                int lastIndex = myinviteRewarAdapter.getCount() - 1;// 数据集最后一项的索引
                // Loads the next page only when scrolling stops with the last adapter row visible.
                // Example: with 20 rows lastIndex is 19; if rows 12 to 19 are visible,
                // lastVisibleIndex is 19, so pageNO goes to 2 and a request starts.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && lastVisibleIndex == lastIndex && isCanLoading && !isLoading) {
                    pageNO++;
                    getMyInvite();
                }

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                MyInviteRewardActivity.this.visibleItemCount = visibleItemCount;
                // Index of the last visible row: firstVisibleItem 12 with 8 rows visible gives 19.
                lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
            }
        });
    }
    /**
     * Clears the in-flight flag and hides the waiting tip; page 1 is never stepped below 1.
     */
    private void onLoadFailed() {
        isLoading = false;
        if (pageNO > 1) {
            pageNO--;
        }
        Tips.hiddenWaitingTips(this);
    }
    private void getMyInvite() {
        // Set before the request so a scroll that stops during the load cannot start another one.
        isLoading = true;
        Tips.showWaitingTips(this);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
            json.put("page", pageNO);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_MYINVITATIONREWARD);
        task.initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String strData) {
                try {
                    ObjectMapper om = new ObjectMapper();
                    MyinviteRewardBean bean = om.readValue(strData, MyinviteRewardBean.class);
                    if ("9004".equals(bean.getMsg_code())) {
                        isLoading = false;
                        loadingview.setVisibility(View.GONE);
                        listview_reward.setVisibility(View.VISIBLE);
                        // The reward total is rewritten from every successful page, not only the
                        // first.
                        tv_many.setText(bean.getData().getReward());
                        // An empty first page swaps the list for the loading view's no-data state.
                        if (bean.getData().getList().size() < 1
                                && pageNO == 1) {
                            listview_reward.setVisibility(View.GONE);
                            loadingview.setVisibility(View.VISIBLE);
                            loadingview.showNoData();
                        }
                        // An empty later page ends paging and shows the no-more-data tip; pageNO
                        // stays on that empty page, since no further scroll load will use it.
                        if (bean.getData().getList().size() < 1 && pageNO != 1) {
                            isCanLoading = false;
                            Tips.showTips(
                                    MyInviteRewardActivity.this,
                                    R.string.common_nomore_data);
                        }
                        Tips.hiddenWaitingTips(MyInviteRewardActivity.this);
                        // Appending an empty page leaves the list unchanged but still refreshes
                        // the adapter.
                        listBeans.addAll(bean.getData().getList());
                        myinviteRewarAdapter.setList(listBeans);
                    } else {
                        // Any code other than "9004" takes the failure path and shows the server
                        // message.
                        onLoadFailed();
                        Tips.showTips(MyInviteRewardActivity.this, bean.getMsg());
                    }
                } catch (Exception e) {
                    // A parse failure hides the waiting tip and steps back to the last loaded page.
                    onLoadFailed();
                }
            }

            @Override
            public void fail(VolleyTaskError errorInfo) {
                errorInfo.printStackTrace();
                onLoadFailed();
                Tips.showTips(MyInviteRewardActivity.this, errorInfo.getMessage());
            }
        });
    }
    @Override
    public void onClick(View arg0) {

    }
}
