/*
 * Shows one match's odds detail in three tabs, one per odds type, and lets a logged-in user open a
 * dialog to post a reading of the odds. The show overloads pack a single list and match metadata
 * into the Intent, and onInitParams unpacks them. initview then builds the tabs and calls
 * setViewState, which toggles the tab panels and hands the matching list to its detail view. Each
 * detail view receives mHandler, which stores the chosen bid, company and row index.
 * showDiloagViewClick later passes that bid and company to the dialog.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.bean.EuropeBean;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.bean.eventbus.OddsBidCompanyEventBean;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.MyOdddailog;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AllOddsDetailActivity extends BasicActivity {

	TabsView tabsview;

	/**
	 * Only the list matching the launch tab_index is replaced from the Intent, so the other two
	 * stay as these empty lists for the life of the activity.
	 */
	private ArrayList<EuropeBean> dataList = new ArrayList<>();

	private ArrayList<AsianBean> dataList1 = new ArrayList<>();

	private ArrayList<SizeBean> dataList2 = new ArrayList<>();

	private EuropeOddsDetailView europeodds_view;

	private AsianOddsDetailView asianodds_view;

	private SizeOddsDetailView sizeodds_view;

	private RelativeLayout rl_europe, rl_asian, rl_size;

	private TextView tvPercent;

	private CommonTopView topView;
	private LoadingView loadingview;

	private int tab_index;
	private long matchTime;
	private String matchId;
	private String matchStatus;
	private boolean is_w_odds;
	/**
	 * Row index forwarded to every detail view; it starts as the launch "index" extra and is
	 * overwritten by each handler message.
	 */
	private int mIndex;

	/**
	 * dispatchMessage is overridden rather than handleMessage, so every message reaching this
	 * handler is cast without any what check; obj must always be an OddsBidCompanyEventBean. The
	 * stored bid and company feed the dialog, and mIndex is reused on the next tab switch.
	 */
	private Handler mHandler = new Handler() {
		public void dispatchMessage(Message msg) {
			OddsBidCompanyEventBean bean = (OddsBidCompanyEventBean) msg.obj;
			oddsBid = bean.getOddsBid();
			oddsCompany = bean.getOddsCompany();
			mIndex = bean.getmIndex();
		}
	};

	/**
	 * The three overloads differ only in parameter order and list type, and each stores its list
	 * under the same "data" key. The receiver picks the target field from tab_index alone, so the
	 * caller's tab_index must match the list type: 0 for EuropeBean, 1 for AsianBean, anything
	 * else for SizeBean.
	 */
	public static void show(Activity mContext, ArrayList<EuropeBean> mList, int tabindex, long matchtime, String matchId,
							String matchStatus, boolean is_w_odds, int index) {
		Intent intent = new Intent(mContext, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mList);
		bundle.putInt("tab_index", tabindex);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	public static void show(Activity mContext, int tab_index, ArrayList<AsianBean> mList1, long matchtime,
							String matchId, String matchStatus, boolean is_w_odds, int index) {
		Intent intent = new Intent(mContext, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mList1);
		bundle.putInt("tab_index", tab_index);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	public static void show(Activity mContext, int tab_index, long matchtime, ArrayList<SizeBean> mList2, String matchId,
							String matchStatus, boolean is_w_odds, int index) {
		Intent intent = new Intent(mContext, AllOddsDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", mList2);
		bundle.putInt("tab_index", tab_index);
		bundle.putLong("matchtime", matchtime);
		bundle.putString("matchId", matchId);
		bundle.putString("matchStatus", matchStatus);
		bundle.putBoolean("is_w_odds", is_w_odds);
		bundle.putInt("index", index);
		intent.putExtras(bundle);
		mContext.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		// The branch reads "data" into the field whose element type the tab implies; for example,
		// tab_index 5 falls into the else branch and fills dataList2.
		tab_index = bundle.getInt("tab_index");
		if (0 == tab_index) {
			dataList = (ArrayList<EuropeBean>) bundle.getSerializable("data");
		} else if (1 == tab_index) {
			dataList1 = (ArrayList<AsianBean>) bundle.getSerializable("data");
		} else {
			dataList2 = (ArrayList<SizeBean>) bundle.getSerializable("data");
		}

		matchTime = bundle.getLong("matchtime");
		matchId = bundle.getString("matchId");
		matchStatus = bundle.getString("matchStatus");
		is_w_odds = bundle.getBoolean("is_w_odds");

		mIndex = bundle.getInt("index");
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		setContentView(R.layout.all_odds_detail_layout);
		initview();

	}

	/**
	 * Exposes the page-level loading view so embedded detail views can drive its state.
	 */
	public LoadingView getLoadingView() {
		return loadingview;
	}

	private void initview() {
		loadingview = (LoadingView) findViewById(R.id.loadingview);

		loadingview.setNoDataImageRes(R.drawable.ic_mf_nodata);
		loadingview.setNoDataText(R.string.magic_detail_no_data);
		// The retry reloads whatever tab_index currently holds, which the tab listener keeps in
		// sync with the selected tab.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View v) {
				setViewState(tab_index);
			}
		});
		topView = (CommonTopView) findViewById(R.id.topview);
		topView.setAppTitle("指数详情");
		topView.setRightTextViewText("解读  ");
		topView.getRightTextView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A status of "2" blocks posting and shows a tip instead; null or empty status
				// falls through to the dialog.
				if (StrUtil.isNotEmpty(matchStatus) && matchStatus.equals("2")) {
					Tips.showTips(AllOddsDetailActivity.this, "比赛已经结束，不能发表解读");

				} else {
					showDiloagViewClick();
				}
			}
		});
		rl_europe = (RelativeLayout) findViewById(R.id.rl_europe);
		rl_asian = (RelativeLayout) findViewById(R.id.rl_asian);
		rl_size = (RelativeLayout) findViewById(R.id.rl_size);
		tvPercent = (TextView) findViewById(R.id.percent);
		europeodds_view = (EuropeOddsDetailView) findViewById(R.id.europeodds_view);
		asianodds_view = (AsianOddsDetailView) findViewById(R.id.asianodds_view);
		sizeodds_view = (SizeOddsDetailView) findViewById(R.id.sizeodds_view);

		// The tabs and every panel view must be found before setViewState runs, because it uses
		// all of them.
		intTabsView();
		setViewState(tab_index);
		// When is_w_odds is set, the posting dialog opens as soon as the page is built, going
		// through login first if needed.
		if (is_w_odds) {
			showDiloagViewClick();
		}
	}

	private void intTabsView() {
		tabsview = (TabsView) findViewById(R.id.tabv_child_view);
		tabsview.setTitles(initTitles(), false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int index) {
				tab_index = index;
				setViewState(index);
			}
		});
	}

	/**
	 * Shows exactly one panel and one detail view for index 0, 1 or 2 and hides the rest; any
	 * other index hides all of them and loads no data. Each call pushes the current list, match
	 * id, mIndex and mHandler to the visible view again.
	 */
	private void setViewState(int index) {
		tabsview.setActionTab(index, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		rl_europe.setVisibility(0 == index ? View.VISIBLE : View.GONE);
		rl_asian.setVisibility(1 == index ? View.VISIBLE : View.GONE);
		rl_size.setVisibility(2 == index ? View.VISIBLE : View.GONE);

		europeodds_view.setVisibility(0 == index ? View.VISIBLE : View.GONE);
		asianodds_view.setVisibility(1 == index ? View.VISIBLE : View.GONE);
		sizeodds_view.setVisibility(2 == index ? View.VISIBLE : View.GONE);

		switch (index) {
			case 0:
				europeodds_view.setDataForView(this, dataList, matchId, mIndex, matchTime, mHandler);
				break;
			case 1:
				if (dataList1 != null && dataList1.size() > 0) {
					// The label depends only on the first row: a stronger value of exactly 1.0f
					// gives the home label, anything else the away label. An empty or null list
					// leaves the previous label unchanged.
					if (dataList1.get(0).getImmediate().getStronger() == 1.0f) {
						tvPercent.setText("主胜率");
					} else {
						tvPercent.setText("客胜率");
					}
				}
				asianodds_view.setDataForView(this, dataList1, matchId, mIndex, matchTime, mHandler);
				break;
			case 2:
				sizeodds_view.setDataForView(this, dataList2, matchId, mIndex, matchTime, mHandler);
				break;
			default:
				break;
		}

	}

	/**
	 * The order of these titles matches the 0, 1, 2 indexes used by setViewState and onInitParams.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<>();
		titles.add("胜平负");
		titles.add("让球");
		titles.add("进球数");
		return titles;
	}

	private MyOdddailog odddialogs;
	/**
	 * Both stay empty strings until the handler first receives a selection, so a dialog opened
	 * before any selection gets empty values.
	 */
	String oddsBid = "";
	String oddsCompany = "";

	private void showDiloagViewClick() {
		if (!PersonSharePreference.isLogInState(this)) {
			LoginActivity.show(AllOddsDetailActivity.this, new LoginActivity.LoginCallback() {
				@Override
				public void success() {
					// Building and showing the dialog is posted to the UI thread, whatever thread
					// calls success. A failed login does nothing, so no dialog appears.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							odddialogs = new MyOdddailog(AllOddsDetailActivity.this);
							odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId, "5", oddsBid, oddsCompany);
						}
					});
				}

				@Override
				public void onFail() {

				}
			});
		} else {
			odddialogs = new MyOdddailog(AllOddsDetailActivity.this);
			odddialogs.showDialog(R.layout.odds_open_dialog, 0, 0, matchId, "5", oddsBid, oddsCompany);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page tracking uses the class simple name; onPageStart/onResume here pair with
		// onPageEnd/onPause in onPause.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
