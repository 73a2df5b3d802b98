/*
 * Shows the pre-match analysis screen for one match: standings, a league trend table, each team's
 * recent results, upcoming fixtures and head-to-head history. Once the lazy view is built, init
 * binds each panel and listener and schedules getTask. getTask posts the match id, maps the JSON
 * reply onto AnalysisMatch with Jackson, fills the panels and caches the filtered lists in fields.
 * Later radio-group and filter-toggle taps redraw from those cached fields without a new request.
 * They go through lastFlag, which also writes the win/draw/loss tallies, and through matchList.
 * What the handlers show therefore depends on getTask having stored a reply first.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.odds.AnalysisFutureView;
import com.braravex.zqmf.activity.score.odds.AnalysisHistoryTeamView;
import com.braravex.zqmf.activity.score.odds.AnalysisHistoryView;
import com.braravex.zqmf.activity.score.odds.AnalysisLastTeamView;
import com.braravex.zqmf.activity.score.odds.AnalysisRankHeadView;
import com.braravex.zqmf.activity.score.odds.AnalysisRankView;
import com.braravex.zqmf.activity.score.odds.AnalysisRecentView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.StrUtil;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnalysisNewsFragment extends LazyFragment implements
		View.OnClickListener {

	/**
	 * Match id sent as the request's id field; read from the arguments in onCreate or replaced by
	 * setMatchBean.
	 */
	private String matchID;

	private LoadingView loadingview;
	private AnalysisRankView arv_jifen, arv_panlu;// 积分排名 ,胜负盘路
	private LinearLayout ll_fragment_new_layout;
	private AnalysisRecentView arv_recent_home, arv_recent_away;// 主队 客队 近期场次
	private AnalysisHistoryView arv_recent_history;// 历史交战场次

	private AnalysisMatch.AnalysisScore analysisScore;
	private AnalysisMatch.AnalysisOdds analysisOdds;

	private AnalysisMatch.AnalysisLast analysisLast;
	private AnalysisMatch.AnalysisNext analysisNext;

	private AnalysisMatch.AnalysisHistory analysisHistory;

	private AnalysisRankHeadView analysis_headview_match;// 近期战绩行头
	private AnalysisLastTeamView analysis_result;// 战绩
	private AnalysisLastTeamView analysis_result2;// 战绩2

	private AnalysisRankHeadView analysis_headview_history;// 历史交锋行头
	private AnalysisHistoryTeamView aht_history;// 战绩3

	private AnalysisRankHeadView analysis_headview_future;// 未来行头

	private AnalysisFutureView afv_future_home, afv_future_away;

	/**
	 * Number of recent games per team. 6 trims each list to its first six in lastFlag; 10 shows
	 * the whole list, with no cap. The recent-results radio group switches it, and filter taps
	 * keep its current value.
	 */
	private int last_6_10 = 6;// 默认 6场
	/**
	 * Head-to-head mode. 10 shows the per-match list from the from block. 100 hides that list and
	 * shows the totals block, because matchList branches on exactly 10.
	 */
	private int history_10 = 10;// 默认 最近10场

	/**
	 * Posted 500 ms after init finishes binding views; it calls the same getTask that the loading
	 * view's retry tap uses.
	 */
	private Runnable load_data = new Runnable() {
		@Override
		public void run() {
			getTask();
		}
	};

	/**
	 * Home team's recent games under four filters (all, league only, home/away only, league plus
	 * home/away). getTask fills them, and the zhuke and saishi flags choose which one is drawn.
	 */
	private List<AnalysisMatch.AnalysisLastChild> all;
	private List<AnalysisMatch.AnalysisLastChild> league;
	private List<AnalysisMatch.AnalysisLastChild> homeAway;
	private List<AnalysisMatch.AnalysisLastChild> league_homeaway;
	/**
	 * Toggle states of the recent-results filters. zhuke alone picks the homeaway lists, saishi
	 * alone the league lists, both together league_homeaway, and neither picks all. Each tap flips
	 * one flag and swaps its icon.
	 */
	private boolean zhuke = false;
	private boolean saishi = false;

	/**
	 * The same pair of filter flags for the head-to-head panel, mapped to matchList states 1 to 4.
	 */
	private boolean history_zk = false;
	private boolean history_ss = false;
	/**
	 * historyFrom holds the per-match head-to-head block and historyTotal the totals block, both
	 * taken from the history part of the last reply.
	 */
	private AnalysisMatch.AnalysisHistoryFrom historyFrom;
	private AnalysisMatch.AnalysisHistoryFrom historyTotal;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildAll;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildHome;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildLeague;
	private List<AnalysisMatch.AnalysisHistoryMatchChild> fromChildLeagueHome;

	/**
	 * Away-team counterparts of the four home lists, chosen by the same flags and tallied into
	 * analysis_result2 instead of analysis_result.
	 */
	private List<AnalysisMatch.AnalysisLastChild> away_all;
	private List<AnalysisMatch.AnalysisLastChild> away_league;
	private List<AnalysisMatch.AnalysisLastChild> away_homeAway;
	private List<AnalysisMatch.AnalysisLastChild> away_league_homeaway;

	private String homeName;
	private String awayName;

	/**
	 * Team ids from the basic block, passed to AnalysisFragmentActivity by the header taps; they
	 * stay null when a reply has no basic block.
	 */
	private String homeNameId;
	private String awayNameId;

	private String gsm_id;

	private String is_league;

	private String league_name;
	private String season_id;

	/**
	 * Stores all five values under fixed keys. onCreate reads the same keys back, so a key renamed
	 * in one place must be renamed in the other.
	 */
	public static AnalysisNewsFragment newInstance(String matchID,
			String gsm_id, String league_name, String is_league, String season_id) {
		AnalysisNewsFragment contentFragment = new AnalysisNewsFragment();
		Bundle bundle = new Bundle();
		bundle.putString("matchid", matchID);
		bundle.putString("gsm_id", gsm_id);
		bundle.putString("league_name", league_name);
		bundle.putString("is_league", is_league);
		bundle.putString("season_id", season_id);
		contentFragment.setArguments(bundle);
		return contentFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getArguments() returns null when no arguments were set, so a fragment built without
		// newInstance or an equivalent Bundle fails here.
		matchID = getArguments().getString("matchid");
		gsm_id = getArguments().getString("gsm_id");
		is_league = getArguments().getString("is_league");
		league_name = getArguments().getString("league_name");
		season_id = getArguments().getString("season_id");

	}

	/**
	 * Overwrites the argument values; only requests and navigations made afterwards use them. The
	 * parameter order puts season_id before is_league, unlike newInstance.
	 */
	public void setMatchBean(String matchID, String gsm_id, String leagueName,
			String season_id, String is_league) {
		this.matchID = matchID;
		this.gsm_id = gsm_id;
		this.league_name = leagueName;
		this.is_league = is_league;
		this.season_id = season_id;
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {

		super.onCreateViewLazy(savedInstanceState);
		// init looks up views in this layout, so it has to run after setContentView.
		setContentView(R.layout.analysis_fragment_new_layout);
		init();
	}

	/**
	 * Binds the views, attaches the listeners that later read the cached data, then schedules the
	 * first request.
	 */
	private void init() {

		loadingview = (LoadingView) findViewById(R.id.loadingview);
		ll_fragment_new_layout = (LinearLayout) findViewById(R.id.ll_fragment_new_layout);
		// Retry path: a tap on the loading view sends the request again.
		loadingview.setOnClick(new LoadingView.LoadingClickListener() {
			@Override
			public void onClick(View view) {
				getTask();
			}
		});

		arv_jifen = (AnalysisRankView) findViewById(R.id.arv_jifen);
		arv_jifen.setTitleName("积分排名");
		// A tap on the standings header opens the detail screen with mode 2 (code 10). Its radio
		// group redraws the standings in mode 1 or 2 through listener position 1.
		arv_jifen.getHeadView().setOnClickListener(new MyClickListener(10));
		arv_jifen.getHeadView().getSegmented2()
				.setOnCheckedChangeListener(new MyRadioGroupListener(1));

		arv_panlu = (AnalysisRankView) findViewById(R.id.arv_panlu);
		arv_panlu.setTitleName("联赛走势");
		arv_panlu.getHeadView().setOnClickListener(new MyClickListener(20));
		arv_panlu.setY("赢");
		arv_panlu.setZ("走");
		arv_panlu.setS("输");
		arv_panlu.setRate("赢指率");

		arv_panlu.setLostVisible(View.GONE);

		arv_panlu.getHeadView().getSegmented2()
				.setOnCheckedChangeListener(new MyRadioGroupListener(2));

		// --------------------------------近期战绩------------------------------------
		analysis_headview_match = (AnalysisRankHeadView) findViewById(R.id.analysis_headview_match);
		// Taps on this header itself reach the fragment's own onClick; the two filter buttons
		// inside it get their own listeners below.
		analysis_headview_match.setOnClickListener(this);
		analysis_headview_match.setMatchVisible(View.VISIBLE);
		analysis_headview_match.setRightIconVisible(View.GONE);
		// Both filter buttons share code 1; MyClickListener tells them apart by view id.
		analysis_headview_match.getLLSs().setOnClickListener(
				new MyClickListener(1));
		analysis_headview_match.getLLZk().setOnClickListener(
				new MyClickListener(1));
		analysis_headview_match.getSegmented2().setOnCheckedChangeListener(
				new MyRadioGroupListener(3));
		analysis_headview_match.setTitleName("近期战绩");
		analysis_headview_match.setRightValue("近10场");
		analysis_result = (AnalysisLastTeamView) findViewById(R.id.analysis_result);
		analysis_result2 = (AnalysisLastTeamView) findViewById(R.id.analysis_result2);

		// --------------------------------历史交锋------------------------------------
		analysis_headview_history = (AnalysisRankHeadView) findViewById(R.id.analysis_headview_history);
		analysis_headview_history.setMatchVisible(View.VISIBLE);
		analysis_headview_history.setRightIconVisible(View.GONE);
		// Head-to-head filters use code 2, which follows the code 1 pattern but uses the history
		// flags and matchList.
		analysis_headview_history.getLLSs().setOnClickListener(
				new MyClickListener(2));
		analysis_headview_history.getLLZk().setOnClickListener(
				new MyClickListener(2));
		analysis_headview_history.getSegmented2().setOnCheckedChangeListener(
				new MyRadioGroupListener(4));
		analysis_headview_history.setTitleName("历史交锋");
		analysis_headview_history.setLeftValue("近" + history_10 + "场");
		aht_history = (AnalysisHistoryTeamView) findViewById(R.id.aht_history);

		// -------------------------------未来比赛-------------------------------------
		analysis_headview_future = (AnalysisRankHeadView) findViewById(R.id.analysis_headview_future);
		analysis_headview_future.setTitleName("未来赛程");
		// The fixtures header has no segment control. It and the fixture panels become visible
		// only when getTask finds games for a side.
		analysis_headview_future.setSegmentVisible(View.GONE);
		analysis_headview_future.setRightIconVisible(View.GONE);
		arv_recent_home = (AnalysisRecentView) findViewById(R.id.arv_recent_home);
		arv_recent_away = (AnalysisRecentView) findViewById(R.id.arv_recent_away);
		arv_recent_history = (AnalysisHistoryView) findViewById(R.id.arv_history);
		afv_future_home = (AnalysisFutureView) findViewById(R.id.afv_future_home);
		afv_future_away = (AnalysisFutureView) findViewById(R.id.afv_future_away);

		// Handler() with no argument binds to this thread's looper, so getTask runs on the UI
		// thread after 500 ms.
		new Handler().postDelayed(load_data, 500);
	}

	// --------------------------联赛分析-------------------------
	class MyRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
		/**
		 * Selects the panel: 1 standings, 2 trend table, 3 recent results, 4 head-to-head.
		 */
		int position = -1;

		public MyRadioGroupListener(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (position) {
			case 1: // 积分排名
				switch (checkedId) {
				case R.id.radio_button1:
					// Both buttons pass the cached block to the rank view, with mode 1 or 2 taken
					// from the button.
					arv_jifen.setValue(analysisScore, 1);
					break;
				case R.id.radio_button2:
					arv_jifen.setValue(analysisScore, 2);
					break;

				default:
					break;
				}
				break;
			case 2: // 盘路走势

				switch (checkedId) {
				case R.id.radio_button1:
					arv_panlu.setValue(analysisOdds, 1);
					break;
				case R.id.radio_button2:
					arv_panlu.setValue(analysisOdds, 2);
					break;
				default:
					break;
				}
				break;
			case 3: // 近期战绩
				switch (checkedId) {
				case R.id.radio_button1:
					// Six-game mode redraws a side only when its filtered list is non-empty. An
					// empty filter leaves that side's previous rows and tallies on screen.
					last_6_10 = 6;

					if (saishi && zhuke) {// 主客&&赛事
						if (league_homeaway != null && league_homeaway.size() > 0)
							arv_recent_home.setList(lastFlag(league_homeaway,
									last_6_10, true));

					} else if (saishi && !zhuke) {//赛事
						if (league != null && league.size() > 0)
							arv_recent_home.setList(lastFlag(league, last_6_10,
									true));

					} else if (zhuke && !saishi) {//主客
						if (homeAway != null && homeAway.size() > 0)
							arv_recent_home.setList(lastFlag(homeAway,
									last_6_10, true));

					} else {
						if (all != null && all.size() > 0)
							arv_recent_home.setList(lastFlag(all, last_6_10,
									true));
					}

					if (saishi && zhuke) {// 主客&&赛事
						if (away_league_homeaway != null
								&& away_league_homeaway.size() > 0)
							arv_recent_away.setList(lastFlag(
									away_league_homeaway, last_6_10, false));

					} else if (saishi && !zhuke) {//赛事
						if (away_league != null && away_league.size() > 0)
							arv_recent_away.setList(lastFlag(away_league,
									last_6_10, false));

					} else if (zhuke && !saishi) {//主客
						if (away_homeAway != null && away_homeAway.size() > 0)
							arv_recent_away.setList(lastFlag(away_homeAway,
									last_6_10, false));

					} else {
						if (away_all != null && away_all.size() > 0)
							arv_recent_away.setList(lastFlag(away_all,
									last_6_10, false));
					}
					break;
				case R.id.radio_button2:
					// Ten-game mode redraws without the emptiness checks. lastFlag turns a null or
					// empty list into an empty result with the tally 0胜0平0负.
					last_6_10 = 10;
					if (saishi && zhuke) {// 主客&&赛事
						arv_recent_home.setList(lastFlag(league_homeaway,
								last_6_10, true));
					} else if (saishi && !zhuke) {//赛事
						arv_recent_home.setList(lastFlag(league, last_6_10,
								true));
					} else if (zhuke && !saishi) {//主客
						arv_recent_home.setList(lastFlag(homeAway, last_6_10,
								true));
					} else {
						arv_recent_home.setList(lastFlag(all, last_6_10, true));
					}

					if (saishi && zhuke) {// 主客&&赛事
						arv_recent_away.setList(lastFlag(away_league_homeaway,
								last_6_10, false));
					} else if (saishi && !zhuke) {//赛事
						arv_recent_away.setList(lastFlag(away_league,
								last_6_10, false));
					} else if (zhuke && !saishi) {//主客
						arv_recent_away.setList(lastFlag(away_homeAway,
								last_6_10, false));
					} else {
						arv_recent_away
								.setList(lastFlag(away_all, last_6_10, false));
					}
					break;

				default:
					break;
				}
				break;
			case 4: // 历史交锋
				switch (checkedId) {
				case R.id.radio_button1:
					// Per-match mode. The state follows the flags: 4 when both are set, 3 with
					// only history_ss, 2 with only history_zk, 1 with neither.
					history_10 = 10;
					arv_recent_history.setHistoryListVisible(View.VISIBLE);
					if (history_ss && history_zk) {

						arv_recent_history.setList(matchList(history_10, 4),
								homeName, awayName);

					} else if (history_ss && !history_zk) {

						arv_recent_history.setList(matchList(history_10, 3),
								homeName, awayName);

					} else if (history_zk && !history_ss) {

						arv_recent_history.setList(matchList(history_10, 2),
								homeName, awayName);

					} else {
						arv_recent_history.setList(matchList(history_10, 1),
								homeName, awayName);
					}

					break;
				case R.id.radio_button2:
					// With 100, later matchList calls take the totals branch. Here the totals view
					// is set directly, with the same state numbering.
					history_10 = 100;
					arv_recent_history.setHistoryListVisible(View.GONE);

					if (history_zk && history_ss) {

						aht_history.setValue(historyTotal, 4);

					} else if (history_ss && !history_zk) {

						aht_history.setValue(historyTotal, 3);
					} else if (history_zk && !history_ss) {

						aht_history.setValue(historyTotal, 2);
					} else {

						aht_history.setValue(historyTotal, 1);
					}
					break;

				default:
					break;
				}
				break;
			}

		}

	}

	/**
	 * A single class serves both the navigation taps and the filter toggles; clickId decides
	 * which, and view ids separate the two toggles within a header.
	 */
	class MyClickListener implements View.OnClickListener {
		// 20:盘路 10:积分 1:更多 2:更多(历史交锋)
		int clickId = -1;

		public MyClickListener(int clickId) {
			this.clickId = clickId;
		}

		@Override
		public void onClick(View v) {
			// Codes 10 and 20 open AnalysisFragmentActivity with modes 2 and 1. Codes 1 and 2 flip
			// a filter flag, swap its icon and redraw at once from cached data.
			switch (clickId) {
			case 10:
				AnalysisFragmentActivity.show(getActivity(), gsm_id,
						homeNameId, awayNameId, 2, league_name, is_league,
						season_id);
				break;
			case 20:
				AnalysisFragmentActivity.show(getActivity(), gsm_id,
						homeNameId, awayNameId, 1, league_name, is_league,
						season_id);
				break;
			case 2:
				switch (v.getId()) {
				case R.id.ll_analysis_zhuke:
					// Each branch flips the flag, then redraws with the state that matches the new
					// pair. For example, turning history_zk off while history_ss is on gives state
					// 3, and with both off gives 1.
					if (history_zk) {

						analysis_headview_history.getZk().setImageResource(
								R.drawable.select_outfocus);
						history_zk = false;
						if (history_ss) {
							arv_recent_history.setList(
									matchList(history_10, 3), homeName, awayName);
						} else {
							arv_recent_history.setList(
									matchList(history_10, 1), homeName, awayName);
						}

					} else {
						analysis_headview_history.getZk().setImageResource(
								R.drawable.select_infocus);
						history_zk = true;
						if (history_ss) {
							arv_recent_history.setList(
									matchList(history_10, 4), homeName, awayName);
						} else {
							arv_recent_history.setList(
									matchList(history_10, 2), homeName, awayName);
						}
					}

					break;
				case R.id.ll_analysis_saishi:

					// Mirror of the history_zk case: turning history_ss on while history_zk is set
					// gives state 4, and with history_zk clear gives 3.
					if (history_ss) {

						analysis_headview_history.getSs().setImageResource(
								R.drawable.select_outfocus);
						history_ss = false;

						if (history_zk) {
							arv_recent_history.setList(
									matchList(history_10, 2), homeName, awayName);
						} else {
							arv_recent_history.setList(
									matchList(history_10, 1), homeName, awayName);
						}

					} else {
						analysis_headview_history.getSs().setImageResource(
								R.drawable.select_infocus);
						history_ss = true;
						if (history_zk) {
							arv_recent_history.setList(
									matchList(history_10, 4), homeName, awayName);
						} else {
							arv_recent_history.setList(
									matchList(history_10, 3), homeName, awayName);
						}
					}

					break;

				default:
					break;
				}

				break;
			case 1:
				switch (v.getId()) {
				case R.id.ll_analysis_zhuke:

					// Turning zhuke off falls back to the league lists if saishi is set, otherwise
					// to all. Turning it on picks league_homeaway or homeAway. last_6_10 is kept,
					// and lastFlag rewrites both tallies.
					if (zhuke) {

						analysis_headview_match.getZk().setImageResource(
								R.drawable.select_outfocus);

						zhuke = false;

						if (saishi) {
							arv_recent_home.setList(lastFlag(league, last_6_10,
									true));
							arv_recent_away.setList(lastFlag(away_league,
									last_6_10, false));
						} else {

							arv_recent_home.setList(lastFlag(all, last_6_10,
									true));// 主队

							arv_recent_away.setList(lastFlag(away_all,
									last_6_10, false));// 客队
						}

					} else {
						analysis_headview_match.getZk().setImageResource(
								R.drawable.select_infocus);
						zhuke = true;

						if (saishi) {
							arv_recent_home.setList(lastFlag(league_homeaway,
									last_6_10, true));
							arv_recent_away.setList(lastFlag(
									away_league_homeaway, last_6_10, false));
						} else {
							arv_recent_home.setList(lastFlag(homeAway,
									last_6_10, true));
							arv_recent_away.setList(lastFlag(away_homeAway,
									last_6_10, false));
						}
					}
					break;
				case R.id.ll_analysis_saishi:
					// Mirror of the zhuke case with the roles swapped: for example, saishi on with
					// zhuke off shows league and away_league.
					if (saishi) {
						analysis_headview_match.getSs().setImageResource(
								R.drawable.select_outfocus);
						saishi = false;

						if (zhuke) {
							arv_recent_home.setList(lastFlag(homeAway,
									last_6_10, true));
							arv_recent_away.setList(lastFlag(away_homeAway,
									last_6_10, false));
						} else {
							arv_recent_home.setList(lastFlag(all, last_6_10,
									true));
							arv_recent_away.setList(lastFlag(away_all,
									last_6_10, false));
						}

					} else {
						analysis_headview_match.getSs().setImageResource(
								R.drawable.select_infocus);
						saishi = true;
						if (zhuke) {
							arv_recent_home.setList(lastFlag(league_homeaway,
									last_6_10, true));
							arv_recent_away.setList(lastFlag(
									away_league_homeaway, last_6_10, false));
						} else {
							arv_recent_home.setList(lastFlag(league,
									last_6_10, true));
							arv_recent_away.setList(lastFlag(away_league,
									last_6_10, false));
						}
					}
					break;

				default:
					break;
				}
				break;
			}
		}
	}

	/**
	 * Receives taps on the recent-results header view, registered in init, and takes no action.
	 */
	@Override
	public void onClick(View v) {
	}

	/*********************
	 * 数据集成
	 **********************/
	private void getTask() {
		// The request body carries only the match id.
		JSONObject jo = new JSONObject();
		try {
			jo.put("id", matchID);
		} catch (Exception e) {

		}
		// Posts to ANALYSIS_MATCH2. success gets the raw reply string. fail only switches the
		// loading view to its failure state and leaves earlier content as it was.
		new VolleyTask(getActivity(), AppIntefaceUrlConfig.ANALYSIS_MATCH2)
				.initPOST(jo, new DataTaskListener() {
					@Override
					public void success(String llp) {
						try {
							// Lenient mapping: unknown fields are ignored, and empty strings,
							// empty arrays where an object is expected and unknown enum values all
							// map to null. Any AnalysisMatch block can therefore be null, which is
							// why the blocks below are checked before use.
							ObjectMapper mapper = new ObjectMapper();
							mapper.configure(
									DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,
									false);
							mapper.configure(
									DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT,
									true);
							mapper.configure(
									DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL,
									true);
							mapper.configure(
									DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT,
									true);
							AnalysisMatch analysisMatch = mapper.readValue(
									llp, AnalysisMatch.class);

							// A reply that maps to null shows the no-data state. Otherwise the
							// layout is shown before binding, and an exception during binding
							// hides it again in the catch.
							if (analysisMatch != null) {
								ll_fragment_new_layout.setVisibility(View.VISIBLE);
								analysisScore = analysisMatch.getScore();
								analysisLast = analysisMatch.getLast_match();
								analysisNext = analysisMatch.getNext_match();
								analysisOdds = analysisMatch.getOdds();
								analysisHistory = analysisMatch
										.getHistory_match();

								// Names from the basic block replace the top-level names when that
								// block exists. A name that is still null becomes an empty string
								// before it reaches the views.
								homeName = analysisMatch.getHome_name();
								awayName = analysisMatch.getAway_name();

								if (analysisMatch.getBasic() != null) {
									homeName = analysisMatch.getBasic()
											.getHome_name();
									awayName = analysisMatch.getBasic()
											.getAway_name();

									homeNameId = analysisMatch.getBasic()
											.getHome_id();
									awayNameId = analysisMatch.getBasic()
											.getAway_id();
								}
								if (homeName == null)
									homeName = "";
								if (awayName == null)
									awayName = "";
								// 赋值球队队名
								arv_jifen.setHomeAway(homeName, awayName);
								arv_panlu.setHomeAway(homeName, awayName);
								analysis_result.setHomeResult(homeName);
								analysis_result2.setHomeResult(awayName);
								aht_history.setHomeAway(homeName, awayName);
								arv_recent_home.setHomeAway(homeName, awayName,
										1);
								arv_recent_away.setHomeAway(homeName, awayName,
										2);
								// -------------------------------积分排名-------------------------------------
								if (analysisScore != null)
									try {
										// Standings open in mode 1. A setValue failure is only
										// printed, so the panels after it are still filled.
										arv_jifen.setValue(analysisScore, 1,
												arv_jifen);
									} catch (Exception e) {
										e.printStackTrace();
									}

								// -------------------------------胜负盘路-------------------------------------
								analysisOdds = analysisMatch.getOdd();

								// analysisOdds was first set from getOdds() and is replaced above
								// with getOdd(). The trend table and later radio taps use this
								// second value.
								if (analysisOdds != null)
									try {
										arv_panlu.setValue(analysisOdds, 1,
												arv_panlu);
									} catch (Exception e) {
										e.printStackTrace();
									}

								// -------------------------------近期战绩-------------------------------------

								// ---------------近期战绩 主队-----------------
								if (analysisLast != null) {

									AnalysisMatch.AnalysisLastList homeLastList = analysisLast
											.getHome();

									if (homeLastList != null) {

										analysis_headview_match
												.setVisibility(View.VISIBLE);
										analysis_result
												.setVisibility(View.VISIBLE);
										arv_recent_home
												.setVisibility(View.VISIBLE);

										// All four filtered lists are cached for later filter
										// taps, but only all is drawn now. This matches the
										// starting flags (both false) and last_6_10.
										all = homeLastList.getAll();
										league = homeLastList.getLeague();
										homeAway = homeLastList.getHomeaway();
										league_homeaway = homeLastList
												.getLeague_homeaway();

										if (all != null && all.size() > 0) {
											arv_recent_home.setList(lastFlag(
													all, last_6_10, true));
											arv_recent_home.setTips(homeLastList
													.getTips());
										}

										analysis_result.setLastTeamLabel(homeLastList
												.getKeywords());
									}

									// ---------------近期战绩 客队-----------------

									AnalysisMatch.AnalysisLastList awayLastList = analysisLast
											.getAway();

									if (awayLastList != null) {

										analysis_headview_match
												.setVisibility(View.VISIBLE);
										analysis_result2
												.setVisibility(View.VISIBLE);
										arv_recent_away
												.setVisibility(View.VISIBLE);

										away_all = awayLastList.getAll();
										away_league = awayLastList.getLeague();
										away_homeAway = awayLastList
												.getHomeaway();
										away_league_homeaway = awayLastList
												.getLeague_homeaway();

										if (away_all != null
												&& away_all.size() > 0) {
											arv_recent_away.setList(lastFlag(
													away_all, last_6_10,
													false));
											arv_recent_away
													.setTips(awayLastList
															.getTips());
										}

										analysis_result2.setLastTeamLabel(awayLastList
												.getKeywords());

									}
								}

								// -------------------------------未来赛程-------------------------------------

								if (analysisNext != null) {
									// Each fixtures panel and the shared header appear only when
									// that side has at least one game. Team names are set
									// afterwards in every case.
									List<AnalysisMatch.AnalysisNextChild> nextChilds = analysisNext
											.getHome();
									List<AnalysisMatch.AnalysisNextChild> nextChilds2 = analysisNext
											.getAway();
									if (nextChilds != null
											&& nextChilds.size() > 0) {
										analysis_headview_future
												.setVisibility(View.VISIBLE);
										afv_future_home
												.setVisibility(View.VISIBLE);
										afv_future_home.setList(nextChilds);
									}

									if (nextChilds2 != null
											&& nextChilds2.size() > 0) {
										analysis_headview_future
												.setVisibility(View.VISIBLE);
										afv_future_away
												.setVisibility(View.VISIBLE);
										afv_future_away.setList(nextChilds2);
									}

								}

								afv_future_home.setTeamName(homeName);// 队名
								afv_future_away.setTeamName(awayName);// 队名

								// -------------------------------历史交锋-------------------------------------
								if (analysisHistory != null) {
									historyFrom = analysisHistory.getFrom();
									historyTotal = analysisHistory.getTotal();

									Logger.i("----historyFrom----->"
											+ historyFrom + "----total--->"
											+ historyTotal);

									// With a from block, the per-match lists are cached and the
									// panel opens on state 1 (all). With only a totals block, the
									// header and totals view are shown but no list is drawn.
									if (historyFrom != null) {
										AnalysisMatch.AnalysisHistoryMatch match1 = historyFrom
												.getMatch();

										if (match1 != null) {

											fromChildAll = match1.getAll();
											fromChildHome = match1
													.getHomeaway();
											fromChildLeague = match1
													.getLeague();
											fromChildLeagueHome = match1
													.getLeague_homeaway();
										}

										analysis_headview_history
												.setVisibility(View.VISIBLE);
										aht_history
												.setVisibility(View.VISIBLE);
										arv_recent_history
												.setVisibility(View.VISIBLE);

										// Starts the summary and the list in state 1, which fits
										// history_zk and history_ss both starting false.
										aht_history.setValue(historyFrom, 1);
										arv_recent_history.setList(
												fromChildAll, homeName,
												awayName);
									} else if (historyTotal != null) {

										analysis_headview_history
												.setVisibility(View.VISIBLE);
										aht_history
												.setVisibility(View.VISIBLE);
									}

									arv_recent_history
											.setTips(analysisHistory.getTips());
								}
								// Reached only when binding finished without an exception.
								loadingview.hiddenLoadingView();
							} else {
								loadingview.showNoData();
							}

						} catch (Exception e) {
							// Parse and binding errors end here: failure state, and the content is
							// hidden.
							loadingview.loadingFail();
							ll_fragment_new_layout.setVisibility(View.GONE);
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError error) {
						loadingview.loadingFail();
					}
				});
	}

	/**
	 * Trims sourceList for display and counts results from each team's viewpoint. It writes "y胜 z平
	 * s负" to analysis_result when f is true and to analysis_result2 otherwise. Example: with 8
	 * games, size 6 gives the first six, while size 10 gives all 8, since only size 6 trims.
	 */
	private List<AnalysisMatch.AnalysisLastChild> lastFlag(List<AnalysisMatch.AnalysisLastChild> sourceList,
			int size, boolean f) {
		
		List<AnalysisMatch.AnalysisLastChild> finalList = new ArrayList<>();
		
		if (sourceList != null && sourceList.size() > 0) {
			int s = sourceList.size();
			// subList returns a view backed by sourceList, not a copy.
			if (size == 6 && s > 6) {
				finalList = sourceList.subList(0, size);
			} else {
				finalList = sourceList;
			}
		}
		// y counts wins, z draws and s losses. A homeaway of "home" scores the game with flag 1
		// and "away" with flag 2. Any other value, or a score that yields -1, is not counted.
		int y = 0, s = 0, z = 0;
		for (int i = 0; i < finalList.size(); i++) {
			AnalysisMatch.AnalysisLastChild analysisLastChild = finalList.get(i);
			String flagStr = analysisLastChild.getHomeaway();
			if (!TextUtils.isEmpty(flagStr) && flagStr.equals("away")) {

				switch (scoreMatch(getActivity(), analysisLastChild.getScore(),
						null, 2)) {
				case 3:
					y += 1;
					break;
				case 1:
					z += 1;
					break;
				case 0:
					s += 1;
					break;
				}

			} else if (!TextUtils.isEmpty(flagStr) && flagStr.equals("home")) {
				switch (scoreMatch(getActivity(), analysisLastChild.getScore(),
						null, 1)) {
				case 3:
					y += 1;
					break;
				case 1:
					z += 1;
					break;
				case 0:
					s += 1;
					break;
				}
			}
		}

		if (f) {

			analysis_result.setResult(y + "胜", z + "平", s + "负");
		} else {

			analysis_result2.setResult(y + "胜", z + "平", s + "负");
		}
		// Returns the rows to show. For null or empty input this is a new empty list, and the
		// tallies read 0.
		return finalList;
	}

	/**
	 * 历史交锋列表
	 * 
	 */
	private List<AnalysisMatch.AnalysisHistoryMatchChild> matchList(int size, int state) {
		// 1:全部 2:主客 3:联赛 4:联赛主客
		List<AnalysisMatch.AnalysisHistoryMatchChild> childs = null;

		// historyFrom stays null until a response carries a from block; then match is null and no
		// per-match list is selected.
		AnalysisMatch.AnalysisHistoryMatch match = historyFrom != null ? historyFrom.getMatch() : null;
		// Only size 10 draws the per-match list and refreshes the summary from historyFrom. Any
		// other size (100) hides the list, shows historyTotal for the state and leaves childs
		// null.
		if (size == 10) {
			arv_recent_history.setHistoryListVisible(View.VISIBLE);
			if (historyFrom != null)
				aht_history.setValue(historyFrom, state);
			if (match != null) {

				if (state == 1) {// 全部
					childs = fromChildAll;
				} else if (state == 2) {// 主客

					childs = fromChildHome;
				} else if (state == 3) {// 联赛
					childs = fromChildLeague;
				} else if (state == 4) {// 联赛主客
					childs = fromChildLeagueHome;
				}
			}
		} else {
			arv_recent_history.setHistoryListVisible(View.GONE);
			aht_history.setValue(historyTotal, state);
		}

		// null when the totals branch ran, when match was absent or when state is outside 1 to 4.
		return childs;
	}

	/**
	 * flag: 1 主队 2 客队
	 */
	private int scoreMatch(Context context, String score, TextView textView,
			int flag) {

		// 0失败 1 平 3胜 -1空
		int state = -1;

		// The score has to split on ':' into exactly two parts, such as "2:1"; anything else
		// returns -1.
		if (score != null && score.split(":") != null
				&& score.split(":").length == 2) {
			String[] strings = score.split(":");
			// Flag 1 reads the score from the first side: 2:1 gives 3, 1:2 gives 0 and 1:1 gives
			// 1. Flag 2 reads it from the second side: 1:2 gives 3, 1:1 gives 1 and 2:1 gives 0.
			switch (flag) {
			case 1: // 主队
				if (StrUtil.toInt(strings[0]) > StrUtil.toInt(strings[1])) { // 主队胜
					state = 3;
				} else if (StrUtil.toInt(strings[0]) < StrUtil
						.toInt(strings[1])) {// 主队负
					state = 0;
				} else {
					state = 1;
				}
				break;

			case 2: // 客队
				// A draw sets 1 first, and a strictly smaller first number then raises it to 3.
				if (StrUtil.toInt(strings[0]) <= StrUtil.toInt(strings[1])) { // 客队不败
					state = 1;
					if (StrUtil.toInt(strings[0]) < StrUtil.toInt(strings[1])) {
						state = 3;
					}
				} else {
					state = 0;
				}
				break;
			}

		} else {
			state = -1;
		}

		return state;
	}
}
