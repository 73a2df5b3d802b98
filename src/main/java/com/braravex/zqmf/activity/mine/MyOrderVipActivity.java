/*
 * Lists the signed-in user's VIP subscriptions as expandable groups, fetched by getDetial with a
 * POST carrying user_id and parsed with Jackson into OrderVipBean. A msg_code of 9004 with data
 * fills groupData, passes it to MyOrderVipAdapter and expands each group whose is_open is "1".
 * Empty data shows the no-data view, and any other code, parse error or request failure shows the
 * load-failure view. Tapping a child opens RDMarketsVipRecomActivity with its validity range and
 * ids. The list reloads on retry and whenever a String event is posted on the default EventBus,
 * which is registered in onCreate and unregistered in onDestroy.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.mine.adapter.MyOrderVipAdapter;
import com.braravex.zqmf.activity.score.RDMarketsNewVipActivity;
import com.braravex.zqmf.activity.score.RDMarketsVipRecomActivity;
import com.braravex.zqmf.bean.OrderVipBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 功    能： 我的订阅vip
 */

public class MyOrderVipActivity extends Activity {

    private CommonTopView topview;
    private LoadingView loadingview;
    ExpandableListView expandableList;
    MyOrderVipAdapter oderAdapter;
    /**
     * Groups of the last successful response. The child click handler reads it by the same group
     * and child positions the adapter shows.
     */
    ArrayList<OrderVipBean.vipBean> groupData = new ArrayList<>();
    /**
     * Positions of expanded groups, each stored as both key and value: added on expand, including
     * the expansions made by getDetial, and removed on collapse.
     */
    private Map<Integer, Integer> ids = new HashMap<>();
    private AdvertView adv_view;

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MyOrderVipActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme and requestWindowFeature are both set before setContentView, as Android
        // requires, so the inflated views pick up the night or day style.
        if (PersonSharePreference.getNightDay()) {
            setTheme(R.style.BaseTheme_Night);
        } else {
            setTheme(R.style.BaseTheme_DayLight);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.circle_myordervip_layout);
        // Registered before the first request; any String event reloads the list until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        expandableList = (ExpandableListView) findViewById(R.id.listview_ordervip);
        oderAdapter = new MyOrderVipAdapter(MyOrderVipActivity.this);
        expandableList.setAdapter(oderAdapter);
        expandableList.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        // Runs after expandableList is found, because initView attaches the expand and collapse
        // listeners to it.
        initView();
        expandableList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int
                    childPosition, long id) {
                // Both times are reformatted from yyyy-MM-dd HH:mm:ss to yyyy-MM-dd and joined
                // with 至 and a newline, giving a two-line range label.
                String str = Tools.getStringToStr(groupData.get(groupPosition).getInfo().get(childPosition)
                        .getStart_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") + "至\n" + Tools.getStringToStr(groupData
                        .get(groupPosition).getInfo().get(childPosition).getEnd_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
                RDMarketsVipRecomActivity.show(MyOrderVipActivity.this, str, groupData.get(groupPosition)
                        .getInfo().get(childPosition).getId(), groupData.get(groupPosition).getInfo().get(childPosition)
                        .getExpert_id(), 2);
                return true;
            }
        });
        initAdvertising();
        getDetial();
    }

    public void initView() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的订购");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setNoDataImageRes(R.drawable.ic_order_nodata);
        loadingview.setNoDataText(R.string.order_vip_nodata_tv);
        loadingview.setNoDataBtnText(getString(R.string.order_vip_nodata_btn), null);
        loadingview.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
            @Override
            public void noDataClick(int tag) {
                // The no-data button opens the VIP page titled with the stored VIP title, or with
                // the profession_plan string when none is stored.
                if (!TextUtils.isEmpty(PersonSharePreference.getVipTitle())) {
                    RDMarketsNewVipActivity.show(MyOrderVipActivity.this, PersonSharePreference.getVipTitle());
                } else {
                    RDMarketsNewVipActivity.show(MyOrderVipActivity.this, getResources().getString(R.string
                            .profession_plan));
                }
            }
        });
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDetial();
            }
        });
        topview.getLeftText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        expandableList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ids.put(groupPosition, groupPosition);
            }
        });
        expandableList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                ids.remove(groupPosition);
                // Selecting the collapsed group scrolls the list to its header.
                expandableList.setSelectedGroup(groupPosition);
            }
        });
    }

    private void getDetial() {
        // Every path of both callbacks hides this waiting tip.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
        }
        VolleyTask volleyTask = new VolleyTask(MyOrderVipActivity.this, AppIntefaceUrlConfig.VIPEXPERT_MYSUBSCRIBE);
        volleyTask.initPOST(data, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                // The list is shown and the loading view hidden before parsing. The empty-data
                // branch, any other code and the catch switch back to the loading view.
                expandableList.setVisibility(View.VISIBLE);
                loadingview.setVisibility(View.GONE);
                try {
                    ObjectMapper m = new ObjectMapper();
                    OrderVipBean orderVipBean = m.readValue(data, OrderVipBean.class);
                    // Only msg_code 9004 counts as success; any other code shows the load-failure
                    // view.
                    if ("9004".equals(orderVipBean.getMsg_code())) {
                        if (orderVipBean.getData().size() > 0) {
                            groupData.clear();
                            groupData.addAll(orderVipBean.getData());
                            oderAdapter.setData(groupData);
                            // Groups are expanded after setData so the adapter already reports
                            // them; a null is_open throws into the catch, which shows the failure
                            // view.
                            for (int i = 0; i < oderAdapter.getGroupCount(); i++) {//符合条件的进行展开
                                if (groupData.get(i).getIs_open().equals("1")) {
                                    expandableList.expandGroup(i);
                                }
                            }
                        } else {
                            expandableList.setVisibility(View.GONE);
                            loadingview.showNoData();
                        }
                        Tips.hiddenWaitingTips(MyOrderVipActivity.this);
                    } else {
                        Tips.hiddenWaitingTips(MyOrderVipActivity.this);
                        loadingview.loadingFail();
                    }
                } catch (Exception e) {
                    Tips.hiddenWaitingTips(MyOrderVipActivity.this);
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError vte) {
                vte.printStackTrace();
                Tips.hiddenWaitingTips(MyOrderVipActivity.this);
                loadingview.loadingFail();
            }
        });
    }


    protected void onInitParams(Bundle savedInstanceState) {

    }


    public void onEvent(String event) {
        // The event's text is ignored; the whole list is fetched again.
        getDetial();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*****************************************************************
     * 描述：初始化广告位
     ****************************************************************/
    private void initAdvertising() {
        adv_view = (AdvertView) this.findViewById(R.id.adv_view);
        adv_view.setImageUrl(this, 15, 0);
    }
}
