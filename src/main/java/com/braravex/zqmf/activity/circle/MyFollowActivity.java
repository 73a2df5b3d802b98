/*
 * Follow-list screen with three tabs (analysts, teams, leagues) whose pages are MyFollowFragment1,
 * MyFollowFragment2 from the score package, and MyFollowFragment3, shown in a ViewPager bound to a
 * SmartTabLayout. Both show overloads start it for a result with the same request code and put a
 * "type" int, which onInitParams reads into the type field. The three fragments are built once in
 * initStVp, and the adapter hands back those same instances.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.activity.score.MyFollowFragment2;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注列表
 *
 */
public class MyFollowActivity extends BasicActivity implements View.OnClickListener {
    private CommonTopView topview;
    /**
     * Passed by both show overloads to startActivityForResult.
     */
    public static final int requestCode = 805;
    private int type=0;

    public static void show(Activity activity, ArrayList<MyMarketBean.BoxBean> boxBeans, int type) {
        Intent intent = new Intent(activity, MyFollowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("boxBeans", boxBeans);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void show(Activity activity, int selectedPosition, String station_id, int type) {
        Intent intent = new Intent(activity, MyFollowActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectedPosition", selectedPosition);
        bundle.putString("station_id", station_id);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onInitParams(Bundle params) {
        // Bundle.getInt gives 0 when "type" is missing, the same as the field's initial value.
        type = params.getInt("type");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_follow);
        initview();

    }

    private void initview() {
        topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("关注");
        // smart_tab and vp_follow are declared further down but assigned here, before initStVp
        // uses them.
        smart_tab = (SmartTabLayout) findViewById(R.id.smart_tab);
        vp_follow = (ViewPager) findViewById(R.id.vp_follow);
        initStVp();
    }

    SmartTabLayout smart_tab;
    ViewPager vp_follow;
    List<String> str_s;
    private MyFollowFragment1 myFollowFragment1;
    private MyFollowFragment2 myFollowFragment2;
    private MyFollowFragment3 myFollowFragment3;

    /**
     * The size of str_s sets getCount, and getItem maps a page by position % size: with three
     * titles, positions 0, 1 and 2 map to fragments 1, 2 and 3.
     */
    private void initStVp() {
        str_s = new ArrayList<>();
        str_s.add("分析师");
        str_s.add("球队");
        str_s.add("联赛");
        myFollowFragment1 = MyFollowFragment1.newInstance();
        myFollowFragment2 = MyFollowFragment2.newInstance();
        myFollowFragment3 = MyFollowFragment3.newInstance();
        // getItem returns the instances built just above instead of creating new ones.
        vp_follow.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position % str_s.size()) {
                    case 0:
                        return myFollowFragment1;
                    case 1:
                        return myFollowFragment2;
                    case 2:
                        return myFollowFragment3;
                }
                // Reached only when the remainder falls outside 0 to 2, which cannot happen while
                // str_s holds three entries.
                return null;

            }

            @Override
            public int getCount() {
                return str_s.size();
            }
        });
        // Binds the tabs to the pager using the same titles list, so the tab count equals the page
        // count.
        smart_tab.setViewPager(vp_follow, str_s);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the current type each time the screen resumes.
        Logger.i("-------type---->"+type+"----fragment--->");

    }

    @Override
    public void onClick(View v) {
    }

}
