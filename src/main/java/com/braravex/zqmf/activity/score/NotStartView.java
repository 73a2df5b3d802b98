/*
 * Shows a pull-to-refresh, date-grouped expandable list of match score entries and loads them page
 * by page with a POST to the score URL. getDataTask builds a JSON request from per-type settings
 * held by the app object, such as menu, lottery, league, match ids and date. Its callback parses
 * the response into allScoreList and listInterest, then messages the handler. The handler regroups
 * the list by day through setListData, blanks matching advertise ids, expands every group and ends
 * the refresh animation. Pull down restarts at page 1, and pull up asks for pageNO, which advances
 * only when a page returns data.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.adapter.MatchListNewAdapter;
import com.braravex.zqmf.bean.ScoreAllBean;
import com.braravex.zqmf.bean.ScoreBean;
import com.braravex.zqmf.bean.ScoreGroupBean;
import com.braravex.zqmf.bean.ScoreNew;
import com.braravex.zqmf.bean.eventbus.DaysMatchEventBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener1;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.FloatingGroupExpandableListView;
import com.braravex.zqmf.views.LoadingView;
import com.braravex.zqmf.views.WrapperExpandableListAdapter;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshFloatingGroupEListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NotStartView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Holds every page loaded since the last reset; page 1 and the reset paths clear it, and later
	 * pages append to it.
	 */
	public ArrayList<ScoreBean> allScoreList;
	public List<String> listInterest;
	public MatchListNewAdapter matchListAdapter;
	public WrapperExpandableListAdapter wrapperAdapter;
	private LoadingView loadingview;
	private PullToRefreshFloatingGroupEListView pels_teamlist_pull;// 比赛信息
	public FloatingGroupExpandableListView expandableListview;
	/**
	 * Next page to request; it starts at 1 and is reset to 1 by pull-down, dataFilterTask and
	 * TeamScreen.
	 */
	private int pageNO = 1;
	private String scoreDate = "";
	/**
	 * Replaced by the list passed to each getDataTask call, and reused when this view's own
	 * listeners reload.
	 */
	private ArrayList<ScoreBean.guanggaoBean> guanggaoBeans = new ArrayList<>();

	private boolean isScoreDisplay = false;
	/**
	 * Used as the key into the app's per-type maps and as the adapter type; getDataTask's own
	 * score_type parameter shadows it there.
	 */
	private static final int score_type = 3;

	/**
	 * What 0 rebuilds the visible list from allScoreList, and what 1 only stops the
	 * pull-to-refresh indicator; the network callbacks send both.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					// The map's Boolean values are not checked, so every key counts: a bean whose
					// advertise id equals a key, say "x", has its id set to "".
					for (Map.Entry<String, Boolean> entevnt : AppMain.getApp().getScoreguanggao_show().entrySet()) {

						for (ScoreBean scoreBean : allScoreList) {
							if (scoreBean.getAdvertise() != null) {
								if (scoreBean.getAdvertise().getAdvertise_id().equals(entevnt.getKey())) {
									scoreBean.getAdvertise().setAdvertise_id("");
								}
							}
						}
					}
					ArrayList<ScoreGroupBean> items = setListData(allScoreList);
					matchListAdapter.setList(items, listInterest);

					// An empty result shows the no-match text in the loading view instead of an
					// empty list.
					if (allScoreList.size() == 0) {
						loadingview.setVisibility(View.VISIBLE);
						loadingview.setNoDataText(R.string.score_no_data_match);
						loadingview.showNoData();
					} else {
						loadingview.setVisibility(View.GONE);
					}
					// Every group is expanded here because group taps are swallowed, so the user
					// cannot expand them.
					for (int i = 0; i < wrapperAdapter.getGroupCount(); i++) {
						expandableListview.expandGroup(i);
					}
					break;
				case 1:
					pels_teamlist_pull.onRefreshComplete();
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Set by TeamScreen and passed along on later reloads from this view.
	 */
	private String league_ids = "";

	public NotStartView(Context context) {
		super(context);
		this.context = context;
		this.initview(context);
	}

	public NotStartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initview(context);
	}

	private void initview(Context context) {
		isScoreDisplay = PersonSharePreference.getScoreDisplay();
		scoreDate = AppMain.getApp().getNotStartScoreDate();
		allScoreList = new ArrayList<ScoreBean>();
		listInterest = new ArrayList<>();
		inflater = LayoutInflater.from(context);
		// With this view as the root, inflate attaches the layout and returns this LinearLayout,
		// so the cast holds.
		LinearLayout view = (LinearLayout) inflater.inflate(
				R.layout.finished_fragment, this);
		loadingview = (LoadingView) view
				.findViewById(R.id.loadingview);
		loadingview.setNoDataImageRes(R.drawable.ic_live_nodata);
		loadingview.setNoDataText(R.string.no_data);
		// Tapping the no-data state shows the spinner again and re-requests the current page with
		// load type 0.
		loadingview
				.setNoDataClickLisnter(new LoadingView.LoadingNoDataClickLinstener() {
					@Override
					public void noDataClick(int type) {
						loadingview.loading();
						getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
					}
				});
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {

			@Override
			public void onClick(View v) {
				getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
			}
		});

		pels_teamlist_pull = (PullToRefreshFloatingGroupEListView) findViewById(R.id.pels_teamlist_pull);
		expandableListview = pels_teamlist_pull.getRefreshableView();
		// BOTH enables pull-down (refresh) and pull-up (next page).
		pels_teamlist_pull.setMode(PullToRefreshBase.Mode.BOTH);

		// The adapter starts with no data; the handler fills it later through setList.
		matchListAdapter = new MatchListNewAdapter(null, context, score_type);
		wrapperAdapter = new WrapperExpandableListAdapter(matchListAdapter);
		expandableListview.setAdapter(wrapperAdapter);
		expandableListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {
				// The child is read through the wrapper's wrapped adapter, where each child is a
				// ScoreBean.
				WrapperExpandableListAdapter wAdpater = (WrapperExpandableListAdapter) parent.getExpandableListAdapter();
				MatchListNewAdapter adpater = (MatchListNewAdapter) wAdpater.getWrappedAdapter();
				ScoreBean bean = (ScoreBean) adpater.getChild(groupPosition,
						childPosition);
				Tools.analysisScore(context, context.getResources().getString(R.string.score_all), context.getResources().getString(R.string.score_nostart), bean.getMatch_time(), bean.getScore(), bean.getLeague_name(), bean.getGsm_match_id(), bean.getHome_name() + "VS" + bean.getAway_name());
				// The cast needs the view's context to be an Activity.
				ScoreDetailActivity3.show((Activity) context, bean.getGsm_match_id(), bean.getStatus(), bean.getLottery_id(), bean.getHome_name(), bean.getAway_name(), bean.getIs_mf(), bean.getMinute(), 0, bean.getIs_line_up());
				// Returning false leaves the click unconsumed.
				return false;
			}
		});

		expandableListview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
										int groupPosition, long id) {
				// Returning true consumes group taps, so groups stay as the handler expanded them.
				return true;
			}
		});

		initListener();
	}

	/**
	 * Empties both lists and binds a fresh, empty adapter pair to the list; any exception is only
	 * printed.
	 */
	public void setReAdapter() {
		try {
			listInterest.clear();
			allScoreList.clear();
			matchListAdapter.setList(null, null);
			matchListAdapter = new MatchListNewAdapter(null, context, score_type);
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
			public void onPullDownToRefresh(
					PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {

				// Page 1 on success clears the lists anyway, but clearing here empties them before
				// the request returns.
				pageNO = 1;
				allScoreList.clear();
				listInterest.clear();
				EventBus.getDefault().post(new DaysMatchEventBean());
				getDataTask(score_type, pageNO, league_ids, scoreDate, 0, guanggaoBeans);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<FloatingGroupExpandableListView> refreshView) {
				// Load type 1 is the only one that shows the no-more-data tip when a page comes
				// back empty.
				getDataTask(score_type, pageNO, league_ids, scoreDate, 1, guanggaoBeans);
			}

		});
	}

	public void dataFilterTask(int score_type, int pageNO, String league_ids, String scoreDate, int type, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
		// The field is reset, but the request uses the caller's pageNO argument, which shadows it.
		this.pageNO = 1;
		getDataTask(score_type, pageNO, league_ids, scoreDate, type, guanggaoBeans);
	}

	/**
	 * The request's league and date come from the app object rather than from the league_ids and
	 * date arguments; i is the load type passed on to the callback.
	 */
	private void getDataTask(final int score_type, final int page, String league_ids, String date, final int i, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
		loadingview.setNoDataText(R.string.no_data);
		this.guanggaoBeans = guanggaoBeans;
		JSONObject object = new JSONObject();
		try {
			pels_teamlist_pull.setMode(PullToRefreshBase.Mode.BOTH);
			// Page and type are only sent when positive.
			if (page > 0) {
				object.put("page", page);
			}
			if (score_type>0) {
				object.put("type", score_type);
			}
			String user_id = PersonSharePreference.getUserLogInId();
			if (!TextUtils.isEmpty(user_id)) {
				object.put("user_id", user_id);
			}
			String menu = AppMain.getApp().getMenu().get(score_type);//足球竞彩足彩参数
			if (!TextUtils.isEmpty(menu)) {
				object.put("menu", menu);
			}
			String date1 = AppMain.getApp().getNotStartScoreDate();
			if (!TextUtils.isEmpty(date1)) {
				object.put("date", date1);
			}
			String lottery = AppMain.getApp().getLottery().get(score_type);// 彩种参数
			// With menu "1" and lottery "2", hot=1 is sent instead of lottery; with menu "1" and
			// lottery "5", lottery=5 is sent.
			if (menu != null && menu.equals("1")) {
				if ("2".equals(lottery)) {
					object.put("hot", "1");
				} else {
					if (!TextUtils.isEmpty(lottery)) {
						object.put("lottery", lottery);
					}
				}
			} else {
				if (!TextUtils.isEmpty(lottery)) {
					object.put("lottery", lottery);
				}
			}
			String league_id = AppMain.getApp().getSxleague_id().get(score_type);// 比赛参数
			if (!TextUtils.isEmpty(league_id)) {
				object.put("league_id", league_id);
			}
			String gsm_match_ids = AppMain.getApp().getGsm_match_ids().get(score_type);
			if (!TextUtils.isEmpty(gsm_match_ids)) {
				object.put("gsm_match_ids", gsm_match_ids);
			}
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}
		final VolleyTask task = new VolleyTask(context, AppIntefaceUrlConfig.SCORE_SCORE_URL);
		task.initPOST(object, new DataTaskListener1() {

					@Override
					public void success(byte[] data_byte) {
						try {
							// page is the value captured at call time, so a page-1 reply replaces
							// the lists and any other page appends.
							if (page == 1) {
								allScoreList.clear();
								listInterest.clear();
							}
							ScoreNew.Score data = ScoreNew.Score.parseFrom(data_byte);
							// Only message code 9004 is handled as data; any other code goes to
							// tokenErrorLogin.
							if (data != null && data.getMsgCode() == 9004) {
								ScoreAllBean bean = new ScoreAllBean();
								ScoreAllBean beans = new AppConfig().getAllBean(bean, data);

								allScoreList.addAll(beans.getData());
								listInterest.addAll(beans.getInterest());
								if (beans != null) {
									handler.sendEmptyMessage(0);
								}
								if (beans.getData() == null || beans.getData().size() == 0) {
									if (i == 1) {
										Tips.showTips((Activity) context, R.string.common_nomore_data);
									}
								} else {
									// Advancing only on a non-empty page means an empty pull-up
									// asks for the same page next time.
									pageNO++;
								}

							} else {
								task.tokenErrorLogin(Integer.toString(data.getMsgCode()));
							}
						} catch (Exception e) {
							e.printStackTrace();
							loadingview.showNoData();
						}finally {
							// Runs after both success and parse errors, so the refresh indicator
							// always stops.
							handler.sendEmptyMessage(1);
						}
					}

					@Override
					public void fail(VolleyTaskError volleyTaskError) {
						volleyTaskError.printStackTrace();
						handler.sendEmptyMessage(1);
						// On a network failure the refresh stops and the loading view shows its
						// fail state.
						loadingview.loadingFail();
					}
				}

				, false, true);
	}

	/**
	 * Merges only adjacent beans with the same yyyy-MM-dd date, so input must already be ordered
	 * by time: dates A, A, B, A give three groups, [A A], [B] and [A]. Each group keeps the full
	 * time of its first match.
	 */
	private ArrayList<ScoreGroupBean> setListData(ArrayList<ScoreBean> allList) {
		long time = System.currentTimeMillis();
		ArrayList<ScoreGroupBean> groupList = new ArrayList<ScoreGroupBean>();
		try {
			ArrayList<ScoreBean> childList = null;
			String tempStr = "";
			ScoreGroupBean bean = null;
			for (ScoreBean scoreBean : allList) {
				String tempTime = scoreBean.getMatch_time();
				String date = Tools.getStringToStr(tempTime,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
				String full_time = Tools.getStringToStr(tempTime,
						"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
				// A date equal to the previous bean's date joins the open group; any change stores
				// the open group and starts a new one.
				if (tempStr.equals(date)) {
					childList.add(scoreBean);
				} else {
					if (bean != null) {
						bean.setData(childList);
						groupList.add(bean);
					}
					childList = new ArrayList<ScoreBean>();
					bean = new ScoreGroupBean();
					bean.setStr_date(date);
					bean.setFull_time(full_time);
					childList.add(scoreBean);
				}
				tempStr = date;
			}
			// The last open group has no following date change, so it is stored here.
			if (bean != null) {
				bean.setData(childList);
				groupList.add(bean);
			}
		} catch (Exception e) {
			// On an error the groups stored so far are still returned, but the group still open is
			// dropped.
			e.printStackTrace();
		}
		Logger.i("-------time=-------->" + (System.currentTimeMillis() - time));
		return groupList;
	}


	/**
	 * Stores the league filter, restarts at page 1 and clears the lists before loading with load
	 * type 3.
	 */
	public void TeamScreen(int score_type, String league_ids, ArrayList<ScoreBean.guanggaoBean> guanggaoBeans) {
		pageNO=1;
		this.league_ids=league_ids;
		allScoreList.clear();
		listInterest.clear();

		getDataTask(score_type,pageNO,league_ids,AppMain.getApp().getNotStartScoreDate(),3,guanggaoBeans);
	}

	@Override
	public void onClick(View v) {
		// Reloads the current page only when the clicked view is the loading view.
		if (v == loadingview) {
			loadingview.loading();
			getDataTask(score_type, pageNO, league_ids, AppMain.getApp().getNotStartScoreDate(), 3, guanggaoBeans);
		}
	}
}
