/*
 * Hosts a two-page circle screen: a TabsView header over a ViewPager whose pages are a
 * CircleAddFragment and a CircleManagerFragment, supplied through CircleFragmentAdapter.
 * setupViews inflates the layout first and then runs initHeader, initView and initData in that
 * order, so every findViewById lookup happens after setContentView. Tab clicks move the pager, and
 * page changes move the tab highlight, which keeps the two in step. The top-right icon opens
 * CircleFoundActivity.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.circle.fragment.CircleAddFragment;
import com.braravex.zqmf.activity.circle.fragment.CircleManagerFragment;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：新增和管理圈子
 */
public class MyCircleManageActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private TabsView tabsview_circle;
    private ViewPager vp_circle_add_manage;
    private CircleFragmentAdapter circleAdapter;
    private List<Fragment> mFragmentList;

    /**
     * Starts this screen with no extras, which is why onInitParams has nothing to read.
     */
    public static void show(Activity activity) {
        Intent intent = new Intent(activity, MyCircleManageActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle parms) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Must run before initHeader and initView, because their findViewById calls resolve
        // against this layout and would return null without it.
        setContentView(R.layout.alerts_circle_add_manage);
        initHeader();
        initView();
        initData();
    }

    private void initHeader() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("我的情报站");
        topview.setImageRigthRes(R.drawable.icon_11_2x);
        // The right-menu icon gets its own anonymous listener that opens the same screen the
        // activity's onClick opens for tv_topRightText.
        topview.getIv_right_menu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CircleFoundActivity.show(MyCircleManageActivity.this);
            }
        });

    }

    private void initView() {
        // The setTitles call below passes an int of 4 times DeviceUtil.getScreenDensity(), so a
        // density of 3.0 gives 12.
        tabsview_circle = (TabsView) findViewById(R.id.tabsview_circle);
        //定制样式
        tabsview_circle.setTitles(initTitles(), false, R.color.yellow, R.color.yellow, R.color.tabs_score_color, (int) (4 * DeviceUtil.getScreenDensity()));
        // Marks tab 0 active at startup, matching the pager's first page.
        tabsview_circle.setActionTab(0, R.color.yellow, R.color.tabs_score_color);
        // The listener reads vp_circle_add_manage, which is assigned further down in this method;
        // it is only dereferenced on a click, after setupViews has finished. Positions other than
        // 0 and 1 are ignored.
        tabsview_circle.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                if (position == 1) {
                    vp_circle_add_manage.setCurrentItem(1);
                } else if (position == 0) {
                    vp_circle_add_manage.setCurrentItem(0);
                }
            }
        });
        vp_circle_add_manage = (ViewPager) findViewById(R.id.vp_circle_add_manager);
        // The tab click handler does not set the highlight itself; setCurrentItem changes the
        // page, onPageSelected fires, and this listener moves the highlight for both swipes and
        // clicks.
        vp_circle_add_manage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabsview_circle.setActionTab(0, R.color.yellow, R.color.tabs_score_color);
                } else if (position == 1) {
                    tabsview_circle.setActionTab(1, R.color.yellow, R.color.tabs_score_color);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // List order fixes the page index: 0 is the add page and 1 is the manage page, the same
        // order as the titles from initTitles.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(new CircleAddFragment());
        mFragmentList.add(new CircleManagerFragment());

        circleAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        vp_circle_add_manage.setAdapter(circleAdapter);
    }

    private ArrayList<String> initTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add("我加入的");
        list.add("我管理的");
        return list;
    }

    private void initData() {

    }

    /**
     * Only tv_topRightText is matched, and it opens CircleFoundActivity; any other id falls to the
     * empty default branch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_topRightText:
                CircleFoundActivity.show(this);
                break;
            default:
                break;
        }
    }
}
