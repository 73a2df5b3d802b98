/*
 * Shows a paged member list fetched by POST, with pull-to-refresh, load-more and an empty state
 * whose button posts to a second endpoint and then reloads. getinteData sends pageNo and converts
 * the reply into a MyMemberBean. It turns the bean's channels and box_info entries into
 * MyMemberDataBean rows, appends them to allList, and hands the whole list to the adapter. pageNo,
 * allList and isCanLoading are shared state. The refresh and load-more listener, the loading view,
 * the handler and addHrList each set or advance pageNo before calling getinteData, which reads it
 * when building the request and again in its callback.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.RecyclerItemClickListener;
import com.braravex.zqmf.activity.mine.adapter.MyMemberAdapter2;
import com.braravex.zqmf.bean.ChannelBean;
import com.braravex.zqmf.bean.MemberBoxBean;
import com.braravex.zqmf.bean.MyMemberBean;
import com.braravex.zqmf.bean.MyMemberDataBean;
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
public class MyMemberActivity2 extends BasicActivity{

    private CommonTopView topview;
    private XRecyclerView recyclerview;

    private MyMemberAdapter2 adapter;
    /**
     * One-based page number sent as "page"; the success callback treats 1 as a full reload and any
     * higher value as an append.
     */
    private int pageNo=1;
    private LinearLayout llEmpty;
    private TextView tvEmptyMsg;
    private LoadingView loadingview;
    /**
     * Rows from every page loaded so far, in arrival order; the same list object is passed to the
     * adapter after each successful reply.
     */
    private ArrayList<MyMemberDataBean> allList=new ArrayList<MyMemberDataBean>();
    /**
     * Goes false only when a page after the first comes back with no channels and no box_info;
     * onLoadMore then stops requesting, and any reset to page one turns it back on.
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
        Intent intent = new Intent(from, MyMemberActivity2.class);
        intent.putExtras(b);
        from.startActivity(intent);
    }




    @Override
    protected void onInitParams(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing, which replaces the field's initial
        // value of 1.
        type=bundle.getInt("current_index");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.my_activity_member);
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

        // The adapter is given the handler; a message with what equal to 1 sent to it reloads page
        // one.
        adapter=new MyMemberAdapter2(this, handler);
        recyclerview.setAdapter(adapter);
        // Retry from the loading view resets paging, empties the rows at once and requests page
        // one.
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
                    // Only logs visible positions; loading more is driven by the XRecyclerView
                    // load-more callback, not by these scroll events.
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
        // Refresh resets paging but leaves allList intact; the old rows stay on screen until the
        // page-one reply clears and refills the list.
        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo=1;
                isCanLoading=true;
                getinteData();
            }

            @Override
            public void onLoadMore() {
                // Example: page 3 came back empty, so isCanLoading is false; the next scroll to
                // the end only stops the footer, and page 4 is never requested.
                if(isCanLoading) {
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
                // The click proceeds only when Tools.isValidClick() returns true.
                if (!Tools.isValidClick()) {
                    return;
                }
                // Posts to ADD_OFFICIAL_GUANZHU; a successful reply reloads page one.
                addHrList();
            }
        });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity; message 1 repeats the loading view's full reset.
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
        // The waiting tip shown here is hidden on every exit of both callbacks: null result,
        // success, exception and failure.
        Tips.showWaitingTips(MyMemberActivity2.this);
        JSONObject obj = new JSONObject();
        try {
            // Only the page number is sent; an exception from put is swallowed and the request
            // still goes out.
            obj.put("page", pageNo);
        } catch (Exception e1) {
        }
        String url;
        url =AppIntefaceUrlConfig.MY_MEMBER_RECOMMEND_LIST;
        VolleyTask task = new VolleyTask(MyMemberActivity2.this,url);
        task.initPOST(obj, new DataTaskListener() {

            @Override
            public void success(String what) {

                try {
                    MyMemberBean myMemberBean;
                    //将服务器端传过来的json转成实体类
                    myMemberBean= JsonUtility.convertJS2Obj(what,MyMemberBean.class);
                    // A reply that cannot be converted leaves allList and the adapter unchanged
                    // and only stops the spinners.
                    if(myMemberBean ==null){
                        Tips.hiddenWaitingTips(MyMemberActivity2.this);
                        recyclerview.refreshComplete();
                        return ;
                    }
                    Logger.i("-----myMemberBean---getBox_info->"+(myMemberBean.getBox_info()==null?0:myMemberBean.getBox_info().size())+"=="+(myMemberBean.getChannels()==null?0:myMemberBean.getChannels().size()));
                        // Clearing here, after the reply arrives, is what replaces the old rows on
                        // refresh; later pages append instead.
                        if(pageNo==1){
                            allList.clear();
                        }

                    List<ChannelBean> channels=myMemberBean.getChannels();
                    List<MemberBoxBean> box_info=myMemberBean.getBox_info();
                    //循环加数据到集合中
                    if(channels !=null) {
                        for (int i = 0; i < channels.size(); i++) {
                            MyMemberDataBean  myMemberDataBean=new MyMemberDataBean(channels.get(i));
                            allList.add(myMemberDataBean);
                        }
                    }
                    if(box_info !=null) {
                        for (int i = 0; i < box_info.size(); i++) {
                            MyMemberDataBean  myMemberDataBean=new MyMemberDataBean(box_info.get(i));
                            allList.add(myMemberDataBean);
                        }
                    }
                    // Empty-state handling applies to page one only. With no rows it shows the
                    // panel, message and button, and it replaces their texts with the server's
                    // when those are non-empty.
                    if(pageNo==1) {
                        if(allList.size()==0){
                            llEmpty.setVisibility(View.VISIBLE);
                            tvEmptyMsg.setVisibility(View.VISIBLE);
                            tvMoreMember.setVisibility(View.VISIBLE);
                            if(!TextUtils.isEmpty(myMemberBean.getNo_data_text())){
                                tvEmptyMsg.setText(myMemberBean.getNo_data_text());
                            }
                            if(!TextUtils.isEmpty(myMemberBean.getNo_data_button())) {
                                tvMoreMember.setText(myMemberBean.getNo_data_button());
                            }
                        }else {
                            // Only the panel is hidden; the message and button visibility set by
                            // an earlier empty load is left as it was.
                            llEmpty.setVisibility(View.GONE);
                        }
                    }else{
                        // A later page counts as the last one only when both lists are null or
                        // empty; a single non-empty list keeps load-more on.
                        if(
                                ( channels==null||channels.size()==0)&&
                            (  box_info==null||box_info.size()==0)  ){
                            isCanLoading=false;
                        }
                    }
                    Logger.i("-----allList.size---->"+allList.size());
                    // The full accumulated list is handed over each time, not just the new page.
                    adapter.setList(allList);
                    Tips.hiddenWaitingTips(MyMemberActivity2.this);
                    recyclerview.refreshComplete();
                } catch (Exception e) {
                    // Any exception in conversion or view updates shows a parse-error tip and
                    // still clears both spinners.
                    e.printStackTrace();
                    Tips.showTips(MyMemberActivity2.this, "数据解析错误");
                    Tips.hiddenWaitingTips(MyMemberActivity2.this);
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                // Rolls back the advance made in onLoadMore. If loading page 3 fails, pageNo
                // returns to 2, so the next load-more asks for 3 again; page one stays 1.
                if(pageNo>1){
                    pageNo--;
                }
                Tips.showTips(MyMemberActivity2.this,error.getMessage());
                Tips.hiddenWaitingTips(MyMemberActivity2.this);
                recyclerview.refreshComplete();
            }
        });
    }
    /**
     * Posts with no body to ADD_OFFICIAL_GUANZHU. Success resets paging and reloads page one;
     * failure shows the error and leaves the list as it is.
     */
    public void addHrList(){
        Tips.showWaitingTips(MyMemberActivity2.this);
        VolleyTask volleyTask=new VolleyTask(MyMemberActivity2.this,AppIntefaceUrlConfig.ADD_OFFICIAL_GUANZHU);
        volleyTask.initPOST(null, false, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                pageNo=1;
                isCanLoading=true;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    Tips.hiddenWaitingTips(MyMemberActivity2.this);
                }
                // Called after the finally block has hidden this request's tip; getinteData shows
                // its own.
                getinteData();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(MyMemberActivity2.this,error.getMessage());
                Tips.hiddenWaitingTips(MyMemberActivity2.this);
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
