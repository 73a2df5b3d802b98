/*
 * Shows the user's memberships. On open, getinteData posts the login id to the member list
 * endpoint and parses the reply into MemberBean entries. The first entry of type "1" goes into the
 * highlighted header through setData, and the rest go to the adapter in the other-member section;
 * the empty view shows when nothing comes back. Pull-to-refresh and the loading view's click
 * repeat the same request, and every response path stops the refresh indicator. Tapping the header
 * closes the screen and posts an EventBus event, while llKtHy opens CubeMemberActivity.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.CubeMemberActivity;
import com.braravex.zqmf.activity.market.bean.InMineBean;
import com.braravex.zqmf.activity.mine.adapter.MyMemberMineAdapter;
import com.braravex.zqmf.bean.MemberBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONObject;

/**
 * 我的会员
 *
 */
public class MyMemberActivity extends BasicActivity {
    /**
     * Starts this screen with an empty extras bundle; nothing is read from it in onInitParams.
     */
    public static void show(Activity context) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(context, MyMemberActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private CommonTopView topview;
    private LinearLayout llEmpty;
    private LinearLayout llQbHy;
    private LinearLayout llQthy;
    private XRecyclerView recyclerview;
    private LoadingView loadingview;
    private MyMemberMineAdapter adapter;

    TextView tvDays,tvItemTab2Content,tvItemTab2Title;
    ImageView ivVipTag;

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.my_activity_member);
        initview();
    }

    @Override
    protected void onInitParams(Bundle bundle) {


    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的会员");
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        llQbHy = (LinearLayout) findViewById(R.id.llQbHy);
        llQthy = (LinearLayout) findViewById(R.id.llQthy);
        tvItemTab2Title = (TextView) findViewById(R.id.tvItemTab2Title);
        tvItemTab2Content = (TextView) findViewById(R.id.tvItemTab2Content);
        tvDays = (TextView) findViewById(R.id.tvDays);
        ivVipTag = (ImageView) findViewById(R.id.ivVipTag);

        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        recyclerview = (XRecyclerView) findViewById(R.id.recyclerview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        adapter = new MyMemberMineAdapter(this);
        recyclerview.setAdapter(adapter);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getinteData();
            }
        });
        // Data is requested once here on open; pull-to-refresh and the loading view's click call
        // the same method again.
        getinteData();
        initListener();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNoMore(false);
        recyclerview.setLoadingMoreProgressStyle(2);
        recyclerview.setArrowImageView(R.drawable.indicator_arrow);
    }

    private void initListener() {
        llQbHy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and posts an InMineBean(1) on the default EventBus for
                // whichever subscriber handles it.
                finish();
                EventBus.getDefault().post(new InMineBean(1));
            }
        });


        findViewById(R.id.llKtHy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // llKtHy opens CubeMemberActivity on top of this screen.
                CubeMemberActivity.show(MyMemberActivity.this);
            }
        });

        recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getinteData();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    /**
     * Fills the highlighted member header from one entry, or hides it for null. The icon is loaded
     * as a circle, with default_icon as the fallback image.
     */
    private void setData(MemberBean bean){
        if(bean == null){
            llQbHy.setVisibility(View.GONE);
        }else{
            llQbHy.setVisibility(View.VISIBLE);
            GlideImageUtil.getInstance().glideCircleLoadImage(this, bean.getImg(), ivVipTag, 10, R.drawable.default_icon);
            tvItemTab2Title.setText(bean.getTitle());
            tvItemTab2Content.setText(bean.getDesc());
            tvDays.setText(bean.getEndTimeStr());
        }
    }

    /**
     * Posts the login id to the member list endpoint and splits the result into the header entry
     * and the remaining list. With no stored login id it returns before showing the waiting tip or
     * sending anything.
     */
    public void getinteData() {
        String mUserLoginID = PersonSharePreference.getUserLogInId();
        if (mUserLoginID == null) {
            return;
        }
        String url= AppIntefaceUrlConfig.MY_MEMBER_LIST;
        Tips.showWaitingTips(this);
        JSONObject jsonText = new JSONObject();
        try {
            jsonText.put("login_id", mUserLoginID);
        } catch (Exception e) {
        }
        VolleyTask task = new VolleyTask(this, url);
        task.initPOST(jsonText, new DataTaskListener() {
            @Override
            public void success(String strData) {
                try {
                    // Hidden first, so the tip goes away on every success path, including a parse
                    // exception.
                    Tips.hiddenWaitingTips(MyMemberActivity.this);
                    List<MemberBean> listAllHy = JsonUtility.convertJS2List(strData, MemberBean.class);
                    // If nothing is parsed, the empty view shows and the method returns before the
                    // header and the other-member list are touched.
                    if (listAllHy == null || listAllHy.size() == 0){
                        llEmpty.setVisibility(View.VISIBLE);
                        return;
                    }
                    llEmpty.setVisibility(View.GONE);

                    // Takes only the first entry whose type is "1" as the header and removes it
                    // from the list. The break right after remove is needed, because continuing a
                    // for-each over a standard list after removing can throw
                    // ConcurrentModificationException. Example: types [2, 1, 1] put the first
                    // type-1 entry in the header and leave [2, 1] for the adapter. A null type
                    // throws and ends in the parse-error tip.
                    for (MemberBean bean : listAllHy){
                        if (bean.getType().equals("1")){
                            setData(bean);
                            listAllHy.remove(bean);
                            break;
                        }
                    }

                    // If the header entry was the only one, the other-member section is hidden.
                    if(listAllHy == null || listAllHy.size() == 0){
                        llQthy.setVisibility(View.GONE);
                        return;
                    }
                    llQthy.setVisibility(View.VISIBLE);
                    adapter.setList(listAllHy);
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(MyMemberActivity.this, "数据解析错误");
                } finally {
                    // The finally stops the refresh indicator on every success outcome, including
                    // the early returns above.
                    recyclerview.refreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError errorInfo) {
                // Failure shows the error message, hides the waiting tip and stops the refresh
                // indicator, leaving earlier data on screen.
                errorInfo.printStackTrace();
                Tips.showTips(MyMemberActivity.this, errorInfo.getMessage());
                Tips.hiddenWaitingTips(MyMemberActivity.this);
                recyclerview.refreshComplete();
            }
        });
    }
}
