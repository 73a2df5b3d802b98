/*
 * Shows a paged member list from the V2 recommend endpoint, where each reply is a JSON array
 * converted directly into HomeRankItemEntity rows. getinteData posts pageNo and appends the rows
 * to allList, clearing the list first on page one, then hands the whole list to the adapter. The
 * refresh and load-more listener, the loading view and the handler share pageNo, allList and
 * isCanLoading, and each sets or advances pageNo before a request. The empty-state button opens
 * CubeMemberActivity instead of posting anything.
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
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.mine.adapter.MyMemberAdapterNew;
import com.braravex.zqmf.bean.HomeRankItemEntity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*****
 * ---界面描述:我的会员页面
 */
public class MyMemberActivityOld3 extends BasicActivity{

    private CommonTopView topview;
    private XRecyclerView recyclerview;

    private MyMemberAdapterNew adapter;
    /**
     * One-based page number sent as "page"; 1 means replace the rows, and higher values append.
     */
    private int pageNo=1;
    private LinearLayout llEmpty;
    private TextView tvEmptyMsg;
    private LoadingView loadingview;
    /**
     * Rows from all pages loaded so far; the same list object goes to the adapter after each
     * reply.
     */
    private ArrayList<HomeRankItemEntity> allList=new ArrayList<HomeRankItemEntity>();
    /**
     * Every assignment in this class sets it to true, so onLoadMore takes its request branch each
     * time.
     */
    private boolean isCanLoading=true;
    private TextView tvMoreMember;
    private int type=1;

    /**
     * Starts the screen with an empty extras Bundle, so no "current_index" value is supplied.
     */
    public static void show(Activity from)
    {
        Bundle b = new Bundle();
        Intent intent = new Intent(from, MyMemberActivityOld3.class);
        intent.putExtras(b);
        from.startActivity(intent);
    }




    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, which replaces the field's initial value of
        // 1.
        type=bundle.getInt("current_index");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_activity_member_old3);
        initview();
    }

    private int type_all=0;
    private void initview()
    {
        topview= (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的会员");

        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        tvEmptyMsg = (TextView) findViewById(R.id.tvEmptyMsg);
        tvMoreMember = (TextView) findViewById(R.id.tvMoreMember);



        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });

        recyclerview= (XRecyclerView) findViewById(R.id.recyclerview);
        loadingview= (LoadingView) findViewById(R.id.loadingview);

        // The adapter receives the handler; a message with what equal to 1 sent to it reloads page
        // one.
        adapter=new MyMemberAdapterNew(this, handler);
        recyclerview.setAdapter(adapter);
        // Retry from the loading view resets paging, empties the rows and requests page one.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                pageNo=1;
                allList.clear();
                isCanLoading=true;
                getinteData();
            }
        });
        getinteData();
        initListener();

        //recyclerview
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);

        recyclerview.setLayoutManager(layoutManager);
        //headerview
        View header = LayoutInflater.from(this).inflate(R.layout.recyler_item,  (ViewGroup)findViewById(android.R.id.content), false);
        recyclerview.addHeaderView(header);

        recyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));
        recyclerview.setLoadingMoreProgressStyle(2);
        recyclerview.setArrowImageView(R.drawable.indicator_arrow);
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if(layoutManager instanceof LinearLayoutManager) {
                    Logger.i("--onScrollStateChanged--->"+layoutManager.findLastVisibleItemPosition()+"   "+
                            layoutManager.findFirstVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                    //获取最后一条item位置
                    int lastItemPosition = linearManager.findLastVisibleItemPosition();
                    //获取第一条item位置
                    int firstItem = linearManager.findFirstVisibleItemPosition();

                }
            }
        });
    }

    private void initListener() {
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current rows until the page-one reply clears and refills
                // allList.
                pageNo=1;
                isCanLoading=true;
                getinteData();
            }

            @Override
            public void onLoadMore() {
                if(isCanLoading) {
                    // Example: after page 2, reaching the end advances pageNo to 3 and requests
                    // it; if that request fails, the fail callback rolls pageNo back to 2.
                    pageNo++;
                    getinteData();
                }else{
                    recyclerview.refreshComplete();
                }

            }
        });

        tvMoreMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click continues only when Tools.isValidClick() returns true.
                if (!Tools.isValidClick()) {
                    return;
                }
                // Opens CubeMemberActivity with argument 1 rather than posting from this screen.
                CubeMemberActivity.show(MyMemberActivityOld3.this,1);
            }
        });
    }

    /**
     * Runs on the looper of the thread that creates the activity; message 1 repeats the loading
     * view's full reset.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.what == 1) { //重新加载第一页
                pageNo=1;
                allList.clear();
                isCanLoading=true;
                getinteData();
            }
            }
        };

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 请求会员推荐列表
     */
    public void getinteData() {
        // The tip shown here is hidden at the start of the success callback, or in fail.
        Tips.showWaitingTips(MyMemberActivityOld3.this);
        JSONObject obj = new JSONObject();
        try {
            obj.put("page", pageNo);
        } catch (Exception e1) {
        }
        String url;
        // The reply from this endpoint is read as a JSON array of rows.
        url =AppIntefaceUrlConfig.MY_MEMBER_RECOMMEND_LIST_V2;
        VolleyTask task = new VolleyTask(MyMemberActivityOld3.this,url);
        task.initPOST(obj, new DataTaskListener() {

            @Override
            public void success(String what) {

                try {
                    // Hidden first, so the early return and the catch path do not need to hide it
                    // again.
                    Tips.hiddenWaitingTips(MyMemberActivityOld3.this);
                    List<HomeRankItemEntity> homeRankItemEntities;
                    //将服务器端传过来的json转成实体类
                    homeRankItemEntities= JsonUtility.convertJS2List(what,HomeRankItemEntity.class);

                    // An empty first page clears allList and the adapter, shows llEmpty and returns.
                    if((homeRankItemEntities==null||homeRankItemEntities.size()==0)&&pageNo==1){
                        allList.clear();
                        adapter.setList(allList);
                        recyclerview.refreshComplete();
                        llEmpty.setVisibility(View.VISIBLE);
                        return ;
                    }
                    // Reached with rows, or on a later page with null or empty rows. An empty
                    // later page adds nothing, while a null one throws in addAll and ends in the
                    // catch below.
                    llEmpty.setVisibility(View.GONE);
                        // Clearing only after the reply arrives is what replaces the old rows on
                        // refresh.
                        if(pageNo==1){
                            allList.clear();
                        }
                    allList.addAll(homeRankItemEntities);
                    Logger.i("-----allList.size---->"+allList.size());
                    // The full accumulated list is passed each time, not just the new page.
                    adapter.setList(allList);
                    recyclerview.refreshComplete();
                } catch (Exception e) {
                    // Any exception in conversion or view updates shows a parse-error tip and
                    // still stops the spinners.
                    e.printStackTrace();
                    Tips.showTips(MyMemberActivityOld3.this, "数据解析错误");
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Rolls back the load-more advance. If page 3 fails, pageNo returns to 2 and the
                // next load-more asks for 3 again; page one stays 1.
                if(pageNo>1){
                    pageNo--;
                }
                Tips.showTips(MyMemberActivityOld3.this,error.getMessage());
                Tips.hiddenWaitingTips(MyMemberActivityOld3.this);
                recyclerview.refreshComplete();
            }
        });
    }
    /**
     * Posts with no body to ADD_OFFICIAL_GUANZHU. Success resets paging and reloads page one;
     * failure shows the error text.
     */
    public void addHrList(){
        Tips.showWaitingTips(MyMemberActivityOld3.this);
        VolleyTask volleyTask=new VolleyTask(MyMemberActivityOld3.this,AppIntefaceUrlConfig.ADD_OFFICIAL_GUANZHU);
        volleyTask.initPOST(null, false, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                pageNo=1;
                isCanLoading=true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(MyMemberActivityOld3.this);
                }
                // Runs after the finally block has hidden this request's tip; getinteData shows
                // its own.
                getinteData();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(MyMemberActivityOld3.this,error.getMessage());
                Tips.hiddenWaitingTips(MyMemberActivityOld3.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page and session tracking, paired with the matching calls in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName()); //手动统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }
}
