/*
 * Builds an alerts screen with a title bar, a tab strip and a three-page swipeable pager, where
 * each page holds a pull-to-refresh list. onCreateView inflates the layout, finds the views in
 * initView, sets the page transition and then fills everything in initData. That order matters
 * because the later steps use the fields initView assigns. Swiping pages calls onPageSelected,
 * which moves the tab highlight to match, and tapping a row in any list shows a short tip.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.AlertsAdapter;
import com.braravex.zqmf.adapter.AlertsNewPagerAdapter;
import com.braravex.zqmf.bean.AlertListBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.JazzyViewPager;
import com.braravex.zqmf.views.TabsView;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒界面(新)
 */
public class AlertsNewFragment extends Fragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private JazzyViewPager jazzy_pager;
    private List<View> views = null;
    private CommonTopView topview;
    private TabsView tabs;
    private PullToRefreshListView lv_focus, lv_latest, lv_mine;
    private AlertsAdapter alertsNewAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alerts_new_fragment, null);
        // Must run before setupJazziness and initData, which dereference jazzy_pager, topview and
        // tabs and would throw a NullPointerException if they were still null.
        initView(view);
        setupJazziness(JazzyViewPager.TransitionEffect.CubeOut);
        initData();
        return view;
    }


    /**
     * 设置动画
     */
    private void setupJazziness(JazzyViewPager.TransitionEffect effect) {
        jazzy_pager.setTransitionEffect(effect);
        // ViewPager page margins are in pixels, so the gap between pages does not scale with
        // screen density.
        jazzy_pager.setPageMargin(30);
    }

    private void initView(View view) {
        jazzy_pager = (JazzyViewPager) view.findViewById(R.id.jazzy_pager);
        topview = (CommonTopView) view.findViewById(R.id.topview);
        tabs = (TabsView) view.findViewById(R.id.tabs);
    }

    private ArrayList<String> initTitles() {
        ArrayList<String> titles = new ArrayList<String>();
        titles.add("焦点");
        titles.add("最新");
        titles.add("我的");
        return titles;
    }

    private void initData() {
        topview.setAppTitle("快讯");
        // The last argument is 4 dp converted to pixels. At density 2.0 it is (int)(4*2.0)=8. The
        // cast truncates, so a density of 1.33 gives 5 rather than 5.32.
        tabs.setTitles(initTitles(), false, R.color.yellow, R.color.yellow,
                R.color.tabs_score_color, (int) (4 * DeviceUtil
                        .getScreenDensity()));
        // Highlights the first tab up front, because the pager starts on page 0 and onPageSelected
        // is not called for that initial page.
        tabs.setActionTab(0, R.color.yellow, R.color.tabs_score_color);

        // Pages are added in the same order as the titles (focus, latest, mine), so page index and
        // tab index line up for onPageSelected.
        views = new ArrayList<View>();
        views.add(LayoutInflater.from(getActivity()).inflate(
                R.layout.alerts_new_fragment_focus, null));
        views.add(LayoutInflater.from(getActivity()).inflate(
                R.layout.alerts_new_fragment_latest, null));
        views.add(LayoutInflater.from(getActivity()).inflate(
                R.layout.alerts_new_fragment_mine, null));

        jazzy_pager.setAdapter(new AlertsNewPagerAdapter(views, jazzy_pager));
        jazzy_pager.setOnPageChangeListener(this);

        AlertsNewPagerAdapter adapter = (AlertsNewPagerAdapter) jazzy_pager
                .getAdapter();
        // Reads each page's root view back from the adapter by position so the list inside it can
        // be looked up by id.
        View focus = adapter.getItemAtPosition(0);
        View latest = adapter.getItemAtPosition(1);
        View mine = adapter.getItemAtPosition(2);
        lv_focus = (PullToRefreshListView) focus.findViewById(R.id.lv_alerts_new_focus);
        lv_latest = (PullToRefreshListView) latest.findViewById(R.id.lv_alerts_new_latest);
        lv_mine = (PullToRefreshListView) mine.findViewById(R.id.lv_alerts_new_mine);

        // Each list gets its own listener instance, but every instance behaves the same way.
        lv_focus.setOnItemClickListener(new MyItemClick());
        lv_latest.setOnItemClickListener(new MyItemClick());
        lv_mine.setOnItemClickListener(new MyItemClick());

        // A single adapter is shared by all three lists, so they all show the same rows, and
        // changing its data changes every page at once.
        alertsNewAdapter = new AlertsAdapter(getActivity());
        alertsNewAdapter.setData(getList(), null, 0, false);
        lv_focus.setAdapter(alertsNewAdapter);
        lv_latest.setAdapter(alertsNewAdapter);
        lv_mine.setAdapter(alertsNewAdapter);
    }

    /**
     * Returns five beans made with the no-argument constructor, so each list shows five rows.
     */
    private List<AlertListBean.AlertBean> getList() {
        List<AlertListBean.AlertBean> list = new ArrayList<AlertListBean.AlertBean>();
        list.add(new AlertListBean.AlertBean());
        list.add(new AlertListBean.AlertBean());
        list.add(new AlertListBean.AlertBean());
        list.add(new AlertListBean.AlertBean());
        list.add(new AlertListBean.AlertBean());
        return list;
    }

    /**
     * A non-static inner class, so that it can call the fragment's getActivity() for the tip's
     * context.
     */
    private class MyItemClick implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Tips.showTips(getActivity(), "点击");
        }
    }

    /**
     * OnPageChangeListener
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * OnPageChangeListener
     */
    @Override
    public void onPageSelected(int position) {
        // Maps page n to tab n with the same colours. Any position other than 0, 1 or 2 leaves the
        // tabs unchanged.
        switch (position) {
            case 0:
                tabs.setActionTab(0, R.color.yellow, R.color.tabs_score_color);
                break;
            case 1:
                tabs.setActionTab(1, R.color.yellow, R.color.tabs_score_color);
                break;
            case 2:
                tabs.setActionTab(2, R.color.yellow, R.color.tabs_score_color);
                break;
        }

    }

    /**
     * Scroll states need no handling, because the tab highlight changes only when a page is
     * actually selected.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onClick(View v) {
    }
}
