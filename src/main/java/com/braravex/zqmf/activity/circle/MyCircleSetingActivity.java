/*
 * Management screen for one station: a header showing the station's image and title, and a two-tab
 * ViewPager with a member-management page (CircleSetAdminFragment) and a join-review page
 * (CircleAuditFragment). The int station id arrives as an intent extra, is read in onInitParams
 * and handed to both fragments as an argument. The header is filled only through EventBus: a
 * StationUserBean.Station event sets the title, the image, the string station_id and the two
 * permission flags, and a String event swaps the image. Tapping the header opens
 * CreateCircleActivity only after such an event has supplied a non-empty id and a flag equal to 1.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleFragmentAdapter;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.activity.circle.fragment.CircleAuditFragment;
import com.braravex.zqmf.activity.circle.fragment.CircleSetAdminFragment;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 情报站--管理界面
 */
public class MyCircleSetingActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    private TabsView tabsview_circle;
    private RelativeLayout rl_circle_person_station;
    private ImageView iv_head;
    private TextView tv_name;
    private CircleFragmentAdapter circleAdapter;
    private ViewPager viewPager;
    private List<Fragment> mFragmentList;
    /**
     * Set only by a Station event; it stays null until one arrives, so an early header tap shows
     * the empty-id tip.
     */
    private String station_id;//情报站id
    /**
     * Either this flag or is_station_head being 1 allows the header tap to open the edit screen.
     */
    private int is_mgr_user = 0;
    private int is_station_head = 0;//是否是站长
    /**
     * Int id taken from the launching intent; kept apart from station_id, which only comes from
     * events.
     */
    private int s_id;

    public static void show(Activity activity, int station_id) {
        Intent intent = new Intent(activity, MyCircleSetingActivity.class);
        // Uses the key "station_id", the same key onInitParams reads back.
        intent.putExtra("station_id", station_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // Falls back to 0 when the extra is absent.
        s_id = getIntent().getIntExtra("station_id",0);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets the two onEvent methods receive posted objects; it is paired
        // with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.alerts_circle_manage);
        initHeader();
        initView();
    }

    private void initHeader() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("情报站管理");

    }

    private void initView() {
        tabsview_circle = (TabsView) findViewById(R.id.tabsview_circle_manage);
        tabsview_circle.setTitles(initTitles(), true, R.color.tv_circle_title_bg, R.color.tv_circle_middle_add, R.color.tv_circle_title_unselect);

        iv_head = (ImageView) findViewById(R.id.iv_circle_manage_head_bg);//头像
        tv_name = (TextView) findViewById(R.id.tv_circle_manage_head_name); //名称
        rl_circle_person_station = (RelativeLayout) findViewById(R.id.rl_circle_person_station);
        rl_circle_person_station.setOnClickListener(this);

        // Tab 0 starts active, matching the pager's first page.
        tabsview_circle.setActionTab(0, R.color.tabs_score_color, R.color.white);
        // This handler both moves the page and sets the highlight; onPageSelected then sets the
        // same tab again. viewPager is assigned below and used only when a click arrives.
        tabsview_circle.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
            @Override
            public void onClick(int position) {
                if (position == 1) {
                    viewPager.setCurrentItem(1);
                    tabsview_circle.setActionTab(1, R.color.tabs_score_color, R.color.white);
                } else if (position == 0) {
                    viewPager.setCurrentItem(0);
                    tabsview_circle.setActionTab(0, R.color.tabs_score_color, R.color.white);

                }
            }
        });
        viewPager = (ViewPager) findViewById(R.id.vp_circle_manage);
        // Keeps the highlight in step when the user swipes instead of tapping a tab.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tabsview_circle.setActionTab(0, R.color.tabs_score_color, R.color.white);
                } else if (position == 1) {
                    tabsview_circle.setActionTab(1, R.color.tabs_score_color, R.color.white);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mFragmentList = new ArrayList<>();
        CircleSetAdminFragment circleSetAdminFragment = new CircleSetAdminFragment();
        // The same Bundle is given to both fragments, so each receives station_id equal to s_id.
        Bundle bundle =new Bundle();
        bundle.putInt("station_id", s_id);
        circleSetAdminFragment.setArguments(bundle);
        mFragmentList.add(circleSetAdminFragment);

        CircleAuditFragment circleAuditFragment = new CircleAuditFragment();
        circleAuditFragment.setArguments(bundle);
        mFragmentList.add(circleAuditFragment);

        // Page order is 0 for member management and 1 for join review, the same order as
        // initTitles.
        circleAdapter = new CircleFragmentAdapter(getSupportFragmentManager(), mFragmentList);
        viewPager.setAdapter(circleAdapter);

    }

    private ArrayList<String> initTitles() {
        ArrayList<String> list = new ArrayList<>();
        list.add("会员管理");
        list.add("加入审核");
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_circle_person_station:
                // Example: with no Station event yet, station_id is null, isEmpty is true and the
                // empty-id tip is shown; with an id set, the string goes through StrUtil.toInt and
                // then the permission check.
                if (!TextUtils.isEmpty(station_id)) {
                    int station_id_value = StrUtil.toInt(station_id);
                    // If both flags are still 0 (their initial value), only the head-only tip is
                    // shown.
                    if (is_mgr_user==1||is_station_head==1) {
                        CreateCircleActivity.show(MyCircleSetingActivity.this, station_id_value);
                    } else {
                        Tips.showTips("只有情报站站长才能查看修改");
                    }
                }else {
                    Tips.showTips("情报站id为空");
                }
                break;
            // Matched but does nothing.
            case R.id.tv_topRightText:
                break;
        }
    }

    //更新顶部UI 更新名称，更换头像
    public void onEvent(StationUserBean.Station station) {
        // Null events are ignored; otherwise the header text and image are updated along with the
        // fields the header click checks.
        if (station != null) {
            tv_name.setText(station.getTitle());
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this, station.getImg(), iv_head);
            station_id = station.getId();
            is_mgr_user = station.getIs_mgr_user();
            is_station_head = station.getIs_station_head();
        }
    }
    //更换头像
    public void onEvent(String url) {
        // EventBus routes by type, so any String posted on the default bus while this activity is
        // registered arrives here and is loaded as an image URL.
        if (url != null) {
            GlideImageUtil.getInstance().glideLoadImageDefaultHeard(this,url, iv_head);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so the destroyed activity no longer receives Station or String events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
