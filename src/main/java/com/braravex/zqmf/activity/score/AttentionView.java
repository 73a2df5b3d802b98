/*
 * Shows the user's followed matches as date-grouped, always-expanded groups in a pull-to-refresh
 * expandable list. getDataTask posts page, user id and date to SCORE_INTEREST_URL and parses the
 * reply with Jackson. It then groups consecutive same-day matches through setListData2, appends
 * them to allScoreList and pushes that list plus the interest list into the adapter. pageNO,
 * allScoreList and listInterest are shared by the pull listeners, the retry handler, TeamScreen
 * and the request callback: resets clear both lists and set pageNO to 1, and each non-empty page
 * moves pageNO forward by one. The loading view shows the empty, loaded or failed state and
 * retries on click.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AttentionView extends LinearLayout implements View.OnClickListener {

	private LayoutInflater inflater;
	private LoadingView loadingview;
	private PullToRefreshFloatingGroupEListView pels_teamlist_pull;
	public FloatingGroupExpandableListView expandableListview;
	private Context context;
	private int pageNO = 1;
	/**
	 * Passed as isPullDown by the retry and TeamScreen paths; any value other than 1 suppresses
	 * the "no more data" tip in getDataTask.
	 */
	private static final int score_type = 3;
	public List<String> listInterest;
	/** 按日期分组的关注赛事集合 */
	public ArrayList<ScoreGroupBean> allScoreList;
	private boolean isScoreDisplay = false;

	/** 用于盛装广告Bean的集合 */
	private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<ScoreBean.guanggaoBean>();// 广告集合

	public MatchListNewAdapter matchListAdapter;
	public WrapperExpandableListAdapter wrapperAdapter;
	private String league_ids = "";

	public AttentionView(Context context) {
		super(context);
		this.context = context;
		initview(context);
	}

	public AttentionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initview(context);
	}

	private void initview(Context context) {
		isScoreDisplay = PersonSharePreference.getScoreDisplay();
		allScoreList = new ArrayList<ScoreGroupBean>();
		listInterest = new ArrayList<String>();
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.finished_fragment, this);
		loadingview = (LoadingView) view.findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_score_nodata);
		loadingview.setNoDataText(R.string.score_guanzhu_nodata_tv);
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				// Retry reloads the current pageNO rather than page 1, so after a failed load-more
				// it requests that same page again.
				getDataTask(pageNO, score_type, guanggaoBeans, AppMain.getApp().getAttentionScoreDate());
			}
		});
		pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
		expandableListview = pels_teamlist_pull.getRefreshableView();
		matchListAdapter = new MatchListNewAdapter(null, context, 4);
		wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
		expandableListview.setAdapter(wrapperAdapter);
		expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				// Reads the adapter from the list at click time rather than from the field, since
				// setReAdapter installs a new adapter pair.
				MatchListNewAdapter stickyListAdapter = (MatchListNewAdapter) ((WrapperExpandableListAdapter) parent.getExpandableListAdapter()).getWrappedAdapter();
				ScoreBean bean = (ScoreBean) stickyListAdapter.getChild(groupPosition, childPosition);
				if (bean != null) {
					// 统计分析足球选赛
					Tools.analysisScore(context, context.getResources().getString(R.string.score_all), context.getResources().getString(R.string.score_attend), bean.getMatch_time(), bean.getScore(), bean.getLeague_name(), bean.getGsm_match_id(), bean.getHome_name() + "VS" + bean.getAway_name());
					// Casts the view's context to Activity, so this view must be created with an
					// Activity context.
					ScoreDetailActivity3.show((Activity) context, bean.getGsm_match_id(), bean.getStatus(), bean.getLottery_id(), bean.getHome_name(), bean.getAway_name(), bean.getIs_mf(), bean.getMinute(), 0, bean.getIs_line_up());
				}
				return false;
			}
		});
		expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

				// Returning true consumes group clicks, so tapping a date header never collapses
				// the groups that getDataTask expands.
				return true;
			}
		});
		initListener();
	}

	/**
	 * Drops all loaded data and installs a fresh adapter pair, leaving the list empty until the
	 * next getDataTask. pageNO is not reset here.
	 */
	public void setReAdapter() {
		try {
			listInterest.clear();
			allScoreList.clear();
			matchListAdapter.setList(null, null);
			matchListAdapter = new MatchListNewAdapter(null, context, 4);
			wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
			wrapperAdapter.setAdapter(matchListAdapter);
			expandableListview.setAdapter(wrapperAdapter);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	private void initListener() {
		pels_teamlist_pull.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<FloatingGroupExpandableListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// Pull-down restarts from page 1 and clears both lists before the request; the
				// callback clears them again for page 1.
				pageNO = 1;
				allScoreList.clear();
				listInterest.clear();
				getDataTask(pageNO, 0, guanggaoBeans, AppMain.getApp().getAttentionScoreDate());
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// Load-more asks for pageNO, which the previous successful non-empty response has
				// already advanced.
				getDataTask(pageNO, 1, guanggaoBeans, AppMain.getApp().getAttentionScoreDate());
			}
		});
	}

	/**
	 * 获取关注赛事的数据
	 */
	public void getDataTask(final int page, final int isPullDown, ArrayList<ScoreBean.guanggaoBean> vlist, String date) {
		guanggaoBeans = vlist;
		JSONObject jsonObject = new JSONObject();
		try {
			// page is sent only when positive; user_id and date are sent only when non-empty.
			if (page > 0) {
				jsonObject.put("page", page);
			}
			String user_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(user_id)) {
				jsonObject.put("user_id", user_id);
			}
			if (!TextUtils.isEmpty(date)) {
				jsonObject.put("date", date);
			}
		} catch (Exception e) {
			// If building the body fails, the pull indicator is stopped, but the request below
			// still goes out with whatever fields were added.
			e.printStackTrace();
			pels_teamlist_pull.onRefreshComplete();
		}

		VolleyTask volleyTask = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_INTEREST_URL);
		volleyTask.initPOST(jsonObject, true, new DataTaskListener() {
			@Override
			public void success(String result) {
				try {
					// A page-1 response replaces the existing data; later pages are appended to
					// it.
					if (page == 1) {
						allScoreList.clear();
						listInterest.clear();
					}
					// pageNO is set to the page just answered and is only advanced at the end when
					// that page had matches. Example: page 2 with data leaves pageNO at 3. If page
					// 3 then comes back empty, pageNO stays 3, so the next pull-up asks for page 3
					// again.
					pageNO = page;
					ObjectMapper mapper = new ObjectMapper();
					ScoreAllBean scoreAllBean = mapper.readValue(result, ScoreAllBean.class);
					ArrayList<ScoreGroupBean> data = new ArrayList<ScoreGroupBean>();
					if (scoreAllBean.getData() != null) {
						data = setListData2(scoreAllBean.getData());
					}
					if (scoreAllBean.getInterest() != null) {
						listInterest.addAll(scoreAllBean.getInterest());
					}

					allScoreList.addAll(data);

					// allScoreList is never null here; the size check decides between the no-data
					// view and hiding the loader.
					if (allScoreList == null || allScoreList.size() == 0) {
						loadingview.showNoData();
					} else {
						loadingview.hiddenLoadingView();
					}
					matchListAdapter.setList(allScoreList, listInterest);

					// Every group is expanded after each update so all matches stay visible; with
					// the group click handler returning true, they cannot be collapsed.
					for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
						expandableListview.expandGroup(i);
					}

					if (scoreAllBean.getData() == null || scoreAllBean.getData().size() == 0) {

						// Only a pull-up (isPullDown 1) shows the no-more-data tip. The early
						// return skips the page increment below.
						if (isPullDown == 1) {
							Tips.showTips((Activity) context, R.string.common_nomore_data);// 显示没有更多数据
						}
						return;
					}
					pageNO += 1;
				} catch (Exception e) {
					e.printStackTrace();
					loadingview.showNoData();
				} finally {
					// Runs on every path, including the early return and parse errors, so the pull
					// indicator always stops.
					pels_teamlist_pull.onRefreshComplete();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				pels_teamlist_pull.onRefreshComplete();
				loadingview.loadingFail();
			}
		});
	}

	/**
	 * 处理数据，将相同时间的赛事归为一组 old,less use
	 */
	private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> allScoreList2) {
		// Groups every match by calendar day regardless of its position in the list. A
		// LinkedHashMap keeps the days in first-seen order, then each day rescans the whole list.
		// For days A, B, A the result is [A: both A matches], [B]. The map values are not read
		// afterwards.
		ArrayList<ScoreGroupBean> dataList = new ArrayList<ScoreGroupBean>();
		if (allScoreList2 == null) {
			return dataList;
		}
		Map<String, String> map = new LinkedHashMap<String, String>();
		ScoreGroupBean data;
		for (ScoreBean score : allScoreList2) {
			String str_date = Tools.getStringToStr(score.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
			map.put(str_date, score.getMatch_time());
		}
		Iterator<String> keys = map.keySet().iterator();
		while (keys.hasNext()) {
			String key = keys.next();
			data = new ScoreGroupBean();
			data.setStr_date(key);
			ArrayList<ScoreBean> data_json_array = new ArrayList<ScoreBean>();
			for (int i = 0; i < allScoreList2.size(); i++) {
				ScoreBean score = allScoreList2.get(i);
				String str_date = Tools.getStringToStr(score.getMatch_time(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				if (key.equals(str_date)) {
					data_json_array.add(score);
				}
			}
			data.setData(data_json_array);
			dataList.add(data);
		}
		return dataList;
	}

	/**
	 * 将日期相同的相邻赛事归为一组
	 */
	private ArrayList<ScoreGroupBean> setListData2(ArrayList<ScoreBean> allScoreList2) {
		// Unlike setListData, only adjacent matches share a group, so the input must be sorted by
		// time to get one group per day. Days A, A, B, A give [A, A], [B], [A]. This takes a
		// single pass with no rescans.
		long currentTimeMillis = System.currentTimeMillis();
		ArrayList<ScoreGroupBean> dataList = new ArrayList<ScoreGroupBean>();
		try {
			ScoreGroupBean groupBean = null;
			ArrayList<ScoreBean> oldlist = null;
			// Starts empty so that the first match opens the first group.
			String clearDate = "";
			for (ScoreBean bean : allScoreList2) {
				String dateTime = bean.getMatch_time();
				String key = Tools.getStringToStr(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				String dateTime2 = Tools.getStringToStr(dateTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
				if (clearDate.equals(key)) {
					oldlist.add(bean);
				} else {
					if (groupBean != null) {
						groupBean.setData(oldlist);
						dataList.add(groupBean);
					}
					oldlist = new ArrayList<ScoreBean>();
					groupBean = new ScoreGroupBean();
					groupBean.setStr_date(key);
					// full_time holds the match time of the group's first match, reformatted in
					// the same pattern.
					groupBean.setFull_time(dateTime2);
					oldlist.add(bean);
				}
				clearDate = key;
			}

			// The last open group is added only here, after the loop ends.
			if (groupBean != null) {
				groupBean.setData(oldlist);
				dataList.add(groupBean);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Logger.i("-------time=-------->" + (System.currentTimeMillis() - currentTimeMillis));
		return dataList;
	}

	/**
	 * Resets to page 1 and clears both lists before fetching; vlist replaces the stored ad list
	 * inside getDataTask.
	 */
	public void TeamScreen(int page, String league_ids1, ArrayList<ScoreBean.guanggaoBean> vlist) {
		pageNO = 1;
		league_ids = league_ids1;
		allScoreList.clear();
		listInterest.clear();
		getDataTask(pageNO, score_type, vlist, AppMain.getApp().getAttentionScoreDate());
	}

	@Override
	public void onClick(View view) {
		// Acts only on clicks from the loading view: it shows the loading state and removes that
		// view's click listener, so repeated taps do nothing.
		if (view == loadingview) {
			loadingview.loading();
			loadingview.setOnClickListener(null);
		}
	}
}
