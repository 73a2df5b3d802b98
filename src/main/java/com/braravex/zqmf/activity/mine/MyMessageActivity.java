/*
 * Shows a paged, pull-to-refresh list built from two groups of member entries returned by one POST
 * endpoint. getinteData sends the current pageNo, and its callback merges the response into
 * allList, which is passed to MyMemberAdapter; page 1 replaces the list while later pages append
 * to it. The fields pageNo, allList and isCanLoading are shared by the refresh, load-more, retry,
 * handler and addHrList paths, each of which resets or advances them before calling getinteData.
 * Load-more stops once a later page comes back with both groups empty.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.RecyclerItemClickListener;
import com.braravex.zqmf.activity.mine.adapter.MyMemberAdapter;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.bean.MyMemberBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMessageActivity extends BasicActivity {

    private MyMemberAdapter adapter;
    private LoadingView loadingview;
    private XRecyclerView recyclerview;
    private CommonTopView topview;
    private LinearLayout llEmpty;
    private TextView tvEmptyMsg,tvMoreMember;

    /**
     * One-based page sent as "page". onLoadMore advances it before the request and fail steps it
     * back, so after a failed page 3 it returns to 2 and the next load-more asks for page 3 again.
     */
    private int pageNo = 1; // 当前页面
    /**
     * Rows given to the adapter: on page 1, header rows of item type 3 and then box_info entries
     * set to type 1 and official_box entries set to type 2; later pages append only entries.
     */
    private ArrayList<MemberBoxBean> allList = new ArrayList<>();
    /**
     * Set to false when a later page returns no entries in either group, after which load-more
     * only stops the footer; every reset path sets it back to true.
     */
    private boolean isCanLoading = true;
    private int type = 1;
    private int type_all = 0;
    /**
     * Message what 1 clears allList, resets paging and reloads page 1; other what values are
     * ignored. The handler is passed to MyMemberAdapter in initview.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    pageNo = 1;
                    allList.clear();
                    isCanLoading = true;
                    getinteData();
                    break;
            }
        }
    };

    public static void show(Activity activity) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, MyMessageActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, and show() puts an empty bundle.
        type = bundle.getInt("current_index");

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_activity_message);

        initview();
    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的消息");
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        tvEmptyMsg = (TextView) findViewById(R.id.tvEmptyMsg);
        tvMoreMember = (TextView) findViewById(R.id.tvMoreMember);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);

        adapter = new MyMemberAdapter(this, handler);
        recyclerview.setAdapter(adapter);
        // Retry tap on the loading view does the same full reset as the handler, clearing allList
        // before the request.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                allList.clear();
                isCanLoading = true;
                getinteData();
            }
        });
        getinteData();
        initListener();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        recyclerview.setLayoutManager(layoutManager);

        // The parent is passed only for layout params (attachToRoot is false); XRecyclerView
        // places the header above the adapter rows.
        View header = LayoutInflater.from(this).inflate(R.layout.recyler_item, (ViewGroup) findViewById(android.R.id
                .content), false);
        recyclerview.addHeaderView(header);
        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener
                .OnItemClickListener() {

            @Override   // 点击事件
            public void onItemClick(View view, int position) {

            }
        }));
        recyclerview.setLoadingMoreProgressStyle(2);
        recyclerview.setArrowImageView(R.drawable.indicator_arrow);

        // Logs the first and last visible positions when the scroll state changes.
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();// 得到最后显示view
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();// 得到最顶部
                    Logger.i("--onScrollStateChanged--->" + lastVisibleItem + "   " + firstVisibleItem);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager gridLayoutManager = (LinearLayoutManager) manager;

                    final int lastVisibleItem = gridLayoutManager.findLastVisibleItemPosition();// 得到最后显示view
                    final int firstVisibleItem = gridLayoutManager.findFirstVisibleItemPosition();// 得到最顶部
                }
            }
        });

    }

    private void initListener() {
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not clear allList here; the success callback clears it
                // because pageNo is 1, so the old rows stay until a response is parsed, and stay
                // on failure.
                pageNo = 1;
                isCanLoading = true;
                getinteData();
            }

            @Override
            public void onLoadMore() {
                // When a later page has already come back empty, no request is sent and only the
                // footer spinner is stopped.
                if (isCanLoading) {
                    pageNo++;
                    getinteData();
                } else {
                    recyclerview.refreshComplete();
                }

            }
        });
        tvMoreMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page opens only when isValidClick() returns true; a false result ends
                // the click here.
                if (!Tools.isValidClick()) {
                    return;
                }
                // Opens the URL stored under vip_member_url in preferences.
                ClutterFunction.pageShow(MyMessageActivity.this, PersonSharePreference.getStringMes("vip_member_url"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /*****************************************************************
     * 描述：加载列表数据
     ****************************************************************/
    public void getinteData() {
        // Every exit of both callbacks hides this waiting tip and calls refreshComplete, so the
        // refresh header and load-more footer always stop.
        Tips.showWaitingTips(this);
        JSONObject data = new JSONObject();
        // If put throws, data stays empty and the request goes without a page field.
        try {
            data.put("page", pageNo);
        } catch (Exception e) {
        }
        String url = AppIntefaceUrlConfig.MY_MEMBER_RECOMMEND_LIST;
        VolleyTask task2 = new VolleyTask(this, url);
        task2.initPOST(data, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    MyMemberBean myMemberBean = JsonUtility.convertJS2Obj(data, MyMemberBean.class);
                    // When conversion yields null, allList and the adapter are left untouched and
                    // only the spinners stop.
                    if (myMemberBean == null) {
                        Tips.hiddenWaitingTips(MyMessageActivity.this);
                        recyclerview.refreshComplete();
                        return;
                    }
                    Logger.i("-----myMemberBean---getBox_info->" + myMemberBean.getBox_info() + "==" +
                            myMemberBean.getChannels());
                    if (pageNo == 1) {
                        allList.clear();
                    }
                    List<MemberBoxBean> initHhBeans = myMemberBean.getBox_info();
                    // The expert header is added only when box_info has entries on page 1, while
                    // the header for the second group is added on every page 1 whatever
                    // official_box holds.
                    if (initHhBeans != null && initHhBeans.size() > 0) {
                        if (pageNo == 1) {
                            MemberBoxBean headTitle = new MemberBoxBean(3, "专家会员");
                            allList.add(headTitle);
                        }
                        for (int i = 0; i < initHhBeans.size(); i++) {
                            MemberBoxBean m = initHhBeans.get(i);
                            m.setItemType(1);
                            allList.add(m);
                        }
                    }
                    List<MemberBoxBean> initHrBeans = myMemberBean.getOfficial_box();
                    if (pageNo == 1) {
                        MemberBoxBean headTitle = new MemberBoxBean(3, "社区红人");
                        allList.add(headTitle);
                    }
                    if (initHrBeans != null && initHrBeans.size() > 0) {
                        for (int i = 0; i < initHrBeans.size(); i++) {
                            MemberBoxBean m = initHrBeans.get(i);
                            m.setItemType(2);
                            allList.add(m);
                        }
                    }
                    // Example: page 1 with 2 box_info and 3 official_box entries gives 7 rows, two
                    // of them headers; page 2 with both lists empty adds nothing and sets
                    // isCanLoading to false.
                    if (pageNo == 1) {
                        if (allList.size() == 0) {
                            llEmpty.setVisibility(View.VISIBLE);
                            tvEmptyMsg.setVisibility(View.VISIBLE);
                            tvMoreMember.setVisibility(View.VISIBLE);
                        } else {
                            llEmpty.setVisibility(View.GONE);
                        }
                    } else {
                        if ((initHhBeans == null || initHhBeans.size() == 0) && (initHrBeans == null || initHrBeans.size() == 0)) {
                            isCanLoading = false;
                        }
                    }
                    Logger.i("-----allList.size---->" + allList.size());
                    // The adapter always receives the whole accumulated list, not only this page.
                    adapter.setList(allList);
                    Tips.hiddenWaitingTips(MyMessageActivity.this);
                    recyclerview.refreshComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(MyMessageActivity.this, "数据解析错误");
                    Tips.hiddenWaitingTips(MyMessageActivity.this);
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError vte) {
                vte.printStackTrace();
                // Undoes the increment made in onLoadMore; page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                Tips.showTips(MyMessageActivity.this, vte.getMessage());
                Tips.hiddenWaitingTips(MyMessageActivity.this);
                recyclerview.refreshComplete();
            }
        });
    }


    /**
     * 关注官方红人后重新加载列表
     */
    public void addHrList() {
        // Posts with no body; on success paging is reset and page 1 is reloaded. The waiting tip
        // is hidden and then shown again by getinteData.
        Tips.showWaitingTips(this);
        String url = AppIntefaceUrlConfig.ADD_OFFICIAL_GUANZHU;
        VolleyTask task2 = new VolleyTask(this, url);
        task2.initPOST(null, false, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    // allList is not cleared here; the success branch of getinteData clears it
                    // because pageNo is 1.
                    pageNo = 1;
                    isCanLoading = true;

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(MyMessageActivity.this);
                }
                getinteData();
            }

            @Override
            public void fail(VolleyTaskError vte) {
                Tips.showTips(MyMessageActivity.this, vte.getMessage());
                Tips.hiddenWaitingTips(MyMessageActivity.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page and session timing for analytics, paired with the calls in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); // 统计页面
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

}
