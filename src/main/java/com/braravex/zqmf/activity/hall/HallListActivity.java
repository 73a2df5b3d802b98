/*
 * Hall screen with three tabs (market, intelligence and lecture) shown in a ViewPager driven by a
 * SmartTabLayout. The pages are a HallListNoRefreshFragment with argument 3 and two
 * HallListFragments with arguments 2 and 1, paired with the titles in tabList by index. The
 * selected bean is stored through setSelectorBean. The next button opens HallContentActivity with
 * that bean, or shows a tip if nothing is selected.
 */
package com.braravex.zqmf.activity.hall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.activity.hall.fragment.HallListFragment;
import com.braravex.zqmf.activity.hall.fragment.HallListNoRefreshFragment;
import com.braravex.zqmf.adapter.MyFragmentPagerAdapter;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.smarttablayout.SmartTabLayout;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 大厅
 */
public class HallListActivity extends BasicActivity implements
		View.OnClickListener {

	private ViewPager mViewPager;
	private SmartTabLayout mSmartTabLayout;
	private CommonTopView topview;
	/**
	 * Tab titles; index i labels fragment i, so titles and fragments must be added in the same
	 * order.
	 */
	private List<String> tabList = new ArrayList<String>();

	private TextView iv_icon_next;

	private HallContentBean mSelectorBean;

	public static void show(Activity activity) {
		Intent intent = new Intent(activity, HallListActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle savedInstanceState) {

	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.hall_list);
		initview();
	}

	private void initview() {
		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mSmartTabLayout = (SmartTabLayout) findViewById(R.id.smart_tab);
		topview = (CommonTopView) findViewById(R.id.topview);
		topview.setAppTitle(getString(R.string.hall_send_content));

		iv_icon_next = (TextView) findViewById(R.id.iv_icon_next);
		iv_icon_next.setOnClickListener(this);

		tabList.add(getString(R.string.hall_market));
		tabList.add(getString(R.string.hall_intelligence));
		tabList.add(getString(R.string.hall_lecture));
		// Shows only the close icon on the left, with empty text.
		topview.setLeftTextImg("", R.drawable.live_close);

		initViewPager();
	}

	private void initViewPager() {
		// Order here must match tabList: market, intelligence, lecture.
		List<Fragment> listFragment = new ArrayList<>();
		listFragment.add(HallListNoRefreshFragment.newInstance(3));
		listFragment.add(HallListFragment.newInstance(2));
		listFragment.add(HallListFragment.newInstance(1));
		mViewPager.setAdapter(new MyFragmentPagerAdapter(
				getSupportFragmentManager(), listFragment));
		// A limit of 3 covers every other page of the three, so no fragment is torn down when the
		// user switches tabs.
		mViewPager.setOffscreenPageLimit(3);
		mSmartTabLayout.setViewPager(mViewPager, tabList);

		mSmartTabLayout
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int arg0) {
						mViewPager.setCurrentItem(arg0);
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
						Logger.i("info", "=====onPageScrolled==" + arg0);
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
	}

	/**
	 * Holds the most recent selection; passing null clears it, after which the next button shows
	 * the tip.
	 */
	public void setSelectorBean(HallContentBean bean) {
		this.mSelectorBean = bean;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_icon_next) {
			if (mSelectorBean != null) {
				// 跳转内容发布界面
				HallContentActivity.show(this, mSelectorBean);
			} else {
				Tips.showTips(this, getString(R.string.hall_selector_send_content));
			}
		}
	}

}
