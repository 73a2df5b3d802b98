/*
 * Shows the detail page for one match: a header with league, kickoff time, score, status, team
 * names, ranks, cards, odds and crests, above six tabs whose fragment is swapped into
 * content_frame. setupViews reads the match id, status, lottery id, push type and is_mf from the
 * intent, builds the header and tabs, picks the first tab with initPushTypeData, then starts the
 * asynchronous header request in initData, whose response fills the header and creates the alert
 * fragment. Each tab click requests the header again. A MyScoreDetailEventBean received over
 * EventBus is held until onResume, which reloads the page for that match. The share icon depends
 * on a ShareDataBean posted through magicHandler, and the video icon drives the player through a
 * download listener.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.IntelligenceDetailActivity2;
import com.braravex.zqmf.activity.score.AnalysisFragment;
import com.braravex.zqmf.activity.score.LiveFragment;
import com.braravex.zqmf.activity.score.MagicClubFragment;
import com.braravex.zqmf.activity.score.RecommendedFragment;
import com.braravex.zqmf.activity.score.ScoreAlertFragment;
import com.braravex.zqmf.activity.score.odds.OddsFragment;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.MatchBaseBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.bean.eventbus.MyScoreDetailEventBean;
import com.braravex.zqmf.bean.eventbus.ScoreCommentEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.DeviceUtil;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ObjectSessionStore;
import com.braravex.zqmf.views.StickyScrollView;
import com.braravex.zqmf.views.TabsView;
import com.zalnera.videoplayer.PPTVPlayer;
import com.zalnera.videoplayer.bean.VideoData;
import com.zalnera.videoplayer.interfaces.OnDownloadFilesListener;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * Keeps the current match parameters in fields so tab clicks, onResume and the header request all
 * read the same match; onResume replaces them together.
 */
public class ScroeDetailActivity extends BasicActivity implements
		View.OnClickListener {

	private Activity mContext;
	private CommonTopView topView;
	private ImageView iv_share_auto;
	private TextView rightTextView;
	private ImageView iv_pptv;
	private ShareDataBean shareBean = null;
	private StickyScrollView ScrollView;
	private TabsView tabsview;
	/**
	 * Fragment currently placed in content_frame; the default tab case leaves it unchanged, so the
	 * same fragment is replaced into the frame again.
	 */
	private Fragment mContent;
	/**
	 * Parsed header response; null until the first request in initData succeeds, so a recommend
	 * tab opened before then passes null to RecommendedFragment.
	 */
	MatchBaseAllBean allbaseBean;
	private MatchBaseBean baseBean;
	/**
	 * An empty or null match id makes initData skip the request entirely.
	 */
	private String mMatchID = "";
	private String mStatus = "";
	private String mLottery_id = "";
	/**
	 * Read from the push_type extra; 0 means opened normally, so initPushTypeData chooses the tab
	 * from mStatus instead.
	 */
	private int mPush_type = 0;
	/**
	 * Overwritten by the intent extra, which may be null; initPushTypeData treats null or empty
	 * the same as "1".
	 */
	private String is_mf = "1";// 非"1"：非魔方，"1"：魔方
	/**
	 * Created in setupViews and again on each match switch in onResume; it receives the share icon
	 * and magicHandler, and tab 1 reuses this one instance.
	 */
	private MagicClubFragment magicFragment = null;
	/**
	 * Built only in the header success callback, so it is null until the first response arrives
	 * and tab 2 does nothing until then.
	 */
	private ScoreAlertFragment saFragment;

	private ImageView iv_home_team_img;
	private ImageView iv_away_team_img;
	private TextView tv_left_number, tv_right_number;
	private TextView tv_title2_left, tv_title2_right;// 欧，亚盘
	private TextView tv_home_team_name, tv_away_team_name;
	private TextView tv_home_y, tv_home_r, tv_away_y, tv_away_r, tv_half_team,
			tv_penalty_team;// 半场比分 点球比分
	private TextView tv_title_re_1, tv_title_re_2, tv_title_re_3;
	private TextView tv_home_score, tv_away_score;
	private TextView tv_state_title, tv_team_minute;
	/**
	 * Pending match switch delivered over EventBus; stored rather than applied so onResume reloads
	 * once and then clears it.
	 */
	private MyScoreDetailEventBean eventBean;

	/**
	 * Copied from the header response; onClick uses the address and kickoff text to decide whether
	 * playback may start.
	 */
	private String pptv_video_url;
	private String match_time;
	/**
	 * Rebuilt on every header load; its mRefer holds the match's video address only when the
	 * response carries one.
	 */
	private VideoData liveVideoData;
	PPTVPlayer pptvPlayer;

	/**
	 * 带登录回调打开本页面
	 * 
	 * @param activity
	 * @param callback
	 */
	public static void show(Activity activity, LoginActivity.LoginCallback callback) {
		// The callback object cannot travel in an Intent, so ObjectSessionStore keeps it and the
		// returned string key is passed as the callback extra.
		Bundle extras = new Bundle();
		extras.putString("callback",
				ObjectSessionStore.insertObject(callback));
		Intent intent = new Intent(activity, ScroeDetailActivity.class);
		intent.putExtras(extras);
		activity.startActivity(intent);
		// Closes the login screen when it is the caller, so back navigation from this page skips
		// it.
		if (activity instanceof LoginActivity) {
			activity.finish();
		}
	}

	/**
	 * @param match_id
	 * @param status
	 *            比赛状态
	 * @param lottery_id
	 * @param homeTeamID
	 * @param awayTeamID
	 * @param is_mf
	 */
	public static void show(Activity activity, String match_id, String status,
			String lottery_id, String homeTeamID, String awayTeamID,
			String is_mf) {
		// setupViews reads these back under the same keys; push_type is not set here, so it
		// defaults to 0 there.
		Intent intent = new Intent(activity, ScroeDetailActivity.class);
		intent.putExtra("match_id", match_id);
		intent.putExtra("status", status);
		intent.putExtra("lottery_id", lottery_id);
		intent.putExtra("homeTeamID", homeTeamID);
		intent.putExtra("awayTeamID", awayTeamID);
		intent.putExtra("is_mf", is_mf);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle extras) {
	}

	@Override
	protected void setupViews(Bundle savedInstanceState) {
		// Registered first so posts of MyScoreDetailEventBean and ScoreCommentEventBean reach the
		// onEvent methods; onDestroy unregisters.
		EventBus.getDefault().register(this);
		setContentView(R.layout.score_detail_layout);
		// getStringExtra returns null for absent keys, so these fields can become null despite
		// their empty-string defaults.
		if (getIntent() != null) {
			mMatchID = getIntent().getStringExtra("match_id");
			mStatus = getIntent().getStringExtra("status");
			mLottery_id = getIntent().getStringExtra("lottery_id");
			mPush_type = getIntent().getIntExtra("push_type", 0);
			is_mf = getIntent().getStringExtra("is_mf");
			Logger.i("info", "===push=mMatchID" + mMatchID + ";mStatus="
					+ mStatus + ";mPush_type=" + mPush_type + ";mLottery_id="
					+ mLottery_id);
		}
		mContext = this;
		iv_share_auto = (ImageView) findViewById(R.id.iv_share_auto);
		iv_share_auto.setOnClickListener(this);
		// Must exist before initview, because initPushTypeData inside it may place this fragment
		// straight away.
		magicFragment = MagicClubFragment.newInstance(mLottery_id,
				iv_share_auto);
		magicFragment.setHandler(magicHandler);
		// Header views come first because initPushTypeData uses topView; initData runs last and
		// fills views bound by initNeckView.
		initHeardView();
		initview(); // 控件初始化
		initData(mMatchID); // 初始头部布局数据
	}

	/**
	 * Finds the top bar, its right text and the video icon, labels the bar, then setShareState
	 * turns the right text into a clickable comment entry.
	 */
	private void initHeardView() {
		topView = (CommonTopView) findViewById(R.id.topview);
		rightTextView = topView.getRightTextView();
		iv_pptv = (ImageView) topView.findViewById(R.id.iv_play_pptv);
		topView.getLeftText().setText("返回");
		topView.setAppTitle("比分详情");
		setShareState();
	}

	/**
	 * 接收到评论数更新的事件
	 * 
	 * @param eventBean
	 */
	public void onEvent(ScoreCommentEventBean eventBean) {
		// The leading space separates the count from the comment icon drawn on the left. EventBus
		// 2 delivers onEvent on the posting thread, so this post must come from the main thread to
		// touch the view.
		rightTextView.setText(" " + eventBean.getMesCount());
	}

	/**
	 * 实例化上方布局控件
	 */
	private void initNeckView() {
		// Only binds views; initNeckData fills them from each header response.
		tv_title_re_1 = (TextView) findViewById(R.id.tv_title_re_1);
		tv_title_re_2 = (TextView) findViewById(R.id.tv_title_re_2);
		tv_title_re_3 = (TextView) findViewById(R.id.tv_title_re_3);

		tv_home_score = (TextView) findViewById(R.id.tv_home_score);
		tv_away_score = (TextView) findViewById(R.id.tv_away_score);

		tv_state_title = (TextView) findViewById(R.id.tv_state_title);
		tv_team_minute = (TextView) findViewById(R.id.tv_team_minute);

		tv_home_team_name = (TextView) findViewById(R.id.tv_home_team_name);
		tv_away_team_name = (TextView) findViewById(R.id.tv_away_team_name);

		tv_home_y = (TextView) findViewById(R.id.tv_home_y);
		tv_home_r = (TextView) findViewById(R.id.tv_home_r);

		tv_away_y = (TextView) findViewById(R.id.tv_away_y);
		tv_away_r = (TextView) findViewById(R.id.tv_away_r);
		tv_half_team = (TextView) findViewById(R.id.tv_half_team);
		tv_penalty_team = (TextView) findViewById(R.id.tv_penalty_team);

		tv_title2_left = (TextView) findViewById(R.id.tv_title2_left);
		tv_title2_right = (TextView) findViewById(R.id.tv_title2_right);
		tv_left_number = (TextView) findViewById(R.id.tv_left_number);
		tv_right_number = (TextView) findViewById(R.id.tv_right_number);

		iv_home_team_img = (ImageView) findViewById(R.id.iv_home_team_img);
		iv_away_team_img = (ImageView) findViewById(R.id.iv_away_team_img);
	}

	/**
	 * 控件初始化
	 */
	private void initview() {
		initNeckView();
		ScrollView = (StickyScrollView) findViewById(R.id.ScrollView);
		tabsview = (TabsView) findViewById(R.id.tabs);

		// Title order fixes the indices used by the click switch and setActionTab: 0 live, 1
		// magic, 2 news, 3 recommend, 4 odds, 5 analysis.
		tabsview.setTitles(initTitles(), true, R.color.white,
				R.color.app_top_title, R.color.score_tab_unselect);
		tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int index) {

				initData(mMatchID); // 切换页面时获取最新的比分状况，刷新页面

				// Re-attaches magicHandler to the shared magic fragment and hides the share icon
				// on every click, whichever tab is chosen.
				magicFragment.setHandler(magicHandler);
				iv_share_auto.setVisibility(View.GONE);
				switch (index) {
				case 0:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_zhibo");
					// Live, recommend, odds and analysis fragments are built new on each click,
					// while tabs 1 and 2 reuse magicFragment and saFragment.
					mContent = LiveFragment.newInstance(index, mMatchID);
					break;
				case 1:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_mofangDetail");
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_mofangAll");
					mContent = magicFragment;
					break;
				case 2:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_kuaixunDetail");
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_kuaixunAll");
					// Returns before the transaction while the header has not loaded, leaving the
					// current fragment in place; the header request and hidden share icon above
					// still take effect.
					if (saFragment == null) {
						return;
					}
					mContent = saFragment;
					break;
				case 3:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_tuijianDetail");
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_tuijianAll");
					mContent = RecommendedFragment.newInstance(index, mMatchID,
							allbaseBean, mLottery_id);
					break;
				case 4:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_peilv");
					// Team names are read from the header views at click time, so they hold
					// whatever the last header response wrote.
					mContent = OddsFragment.newInstance(
							index,
							mMatchID,
							tv_home_team_name.getText().toString(),
							tv_away_team_name.getText().toString());
					break;
				case 5:
					MobclickAgent.onEvent(ScroeDetailActivity.this,
							"foot_fenxin");
					mContent = AnalysisFragment.newInstance(mMatchID);
					break;
				default:
					break;
				}
				// commitAllowingStateLoss lets the switch go through even after
				// onSaveInstanceState, at the cost of the change being lost if state is restored.
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			}

		});
		initPushTypeData();
	}

	/**
	 * Push type wins over status: with a positive push type, 1 selects magic, 7 odds, 3 live with
	 * argument 1, any other value live with 0. Otherwise status "1" opens odds when is_mf is set
	 * and not "1", else magic; status "2" opens live with 1; any other or empty status opens live
	 * with 0. Example: push 0, status "1", is_mf "0" selects tab 4.
	 */
	private void initPushTypeData() {
		if (mPush_type > 0) {// push推入 1-魔方 3-直播 7-赔率
			if (mPush_type == 1) {
				topView.getRightTextView().setVisibility(View.VISIBLE);
				topView.getRightTextView().setTextColor(
						getResources().getColor(R.color.white));
				topView.getRightTextView().setOnClickListener(this);
				tabsview.setActionTab(1, R.color.app_top_title,
						R.color.score_tab_unselect);
				mContent = magicFragment;
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			} else if (mPush_type == 3) {
				// Push type 3 and the fallback branch do not call setActionTab, so the tab
				// highlight stays as it was.
				mContent = LiveFragment.newInstance(1, mMatchID);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			} else if (mPush_type == 7) {
				tabsview.setActionTab(4, R.color.app_top_title,
						R.color.score_tab_unselect);
				// Team names come from the header views as they stand now; initData has not
				// returned yet, so on first open they hold the layout's initial text.
				mContent = OddsFragment.newInstance(0, mMatchID, tv_home_team_name
						.getText().toString(), tv_away_team_name.getText()
						.toString());
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			} else {
				mContent = LiveFragment.newInstance(0, mMatchID);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			}
		} else {
			if (!TextUtils.isEmpty(mStatus)) {
				if ("1".equals(mStatus)) {
					if (!TextUtils.isEmpty(is_mf) && !"1".equals(is_mf)) {// 非魔方
						tabsview.setActionTab(4, R.color.app_top_title,
								R.color.score_tab_unselect);
						mContent = OddsFragment.newInstance(0, mMatchID,
								tv_home_team_name.getText().toString(),
								tv_away_team_name.getText().toString());
						getSupportFragmentManager().beginTransaction()
								.replace(R.id.content_frame, mContent)
								.commitAllowingStateLoss();
					} else {
						tabsview.setActionTab(1, R.color.app_top_title,
								R.color.score_tab_unselect);
						mContent = magicFragment;
						getSupportFragmentManager().beginTransaction()
								.replace(R.id.content_frame, mContent)
								.commitAllowingStateLoss();
					}
				} else if ("2".equals(mStatus)) {
					tabsview.setActionTab(0, R.color.app_top_title,
							R.color.score_tab_unselect);
					mContent = LiveFragment.newInstance(1, mMatchID);
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, mContent)
							.commitAllowingStateLoss();
				} else {
					tabsview.setActionTab(0, R.color.app_top_title,
							R.color.score_tab_unselect);
					mContent = LiveFragment.newInstance(0, mMatchID);
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.content_frame, mContent)
							.commitAllowingStateLoss();
				}
			} else {
				tabsview.setActionTab(0, R.color.app_top_title,
						R.color.score_tab_unselect);
				mContent = LiveFragment.newInstance(0, mMatchID);
				getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, mContent)
						.commitAllowingStateLoss();
			}
		}
	}

	/**
	 * 获取头部数据
	 * 
	 * @param match_id
	 */
	private void initData(String match_id) {
		// With an empty id nothing is sent and the header keeps its current content.
		if (!TextUtils.isEmpty(match_id)) {

			JSONObject obj = new JSONObject();
			try {
				obj.put("match_id", match_id);
				obj.put("user_id", PersonSharePreference.getUserLogInId());
			} catch (Exception e) {
				// A failure building the body is only printed; the request still goes out with the
				// fields already added.
				e.printStackTrace();
			}
			VolleyTask task = new VolleyTask(ScroeDetailActivity.this,
					"http://api.scores.example/app/score/match_base_detail");

			// The response arrives later, so header views, allbaseBean and saFragment keep their
			// old values until success runs.
			task.initPOST(obj, true, new DataTaskListener() {
				@Override
				public void success(String responses) {
					try {
						// Any exception here, from parsing or from a missing data object, is only
						// printed; views already set before it stay set.
						allbaseBean = new ObjectMapper().readValue(responses,
								MatchBaseAllBean.class);
						baseBean = allbaseBean.getData();
						// A fresh alert fragment is made on every header load, built with the
						// current team ids, so tab 2 shows a new instance after each refresh.
						saFragment = ScoreAlertFragment.newInstance();
						saFragment.setTeamID(baseBean.getHome_team_id(),
								baseBean.getAway_team_id());
						initNeckData(baseBean);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void fail(VolleyTaskError error) {
					error.printStackTrace();
				}
			});

		}
	}

	/**
	 * @param bean
	 */
	private void initNeckData(MatchBaseBean bean) {
		// Expects a non-null bean; it is dereferenced from the first line.
		tv_title_re_1.setText(bean.getLeague_name());
		if (!"友谊赛".equals(bean.getLeague_name())) {// 友谊赛不显示场次
			tv_title_re_2.setText(bean.getRound()); // 第？轮
		} else {
			tv_title_re_2.setText("");
		}
		// Reformats the kickoff text, dropping the seconds field.
		tv_title_re_3.setText(Tools.getStringToStr(bean.getMatch_time(),
				"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"));

		tv_home_score.setText(bean.getHome_score());
		tv_away_score.setText(bean.getAway_score());

		/** 判断是否有视频播放界面 */
		liveVideoData = new VideoData();
		if (bean != null && !TextUtils.isEmpty(bean.getPptv_video())) {
			iv_pptv.setVisibility(View.VISIBLE);
			iv_pptv.setOnClickListener(this);
			pptv_video_url = bean.getPptv_video();
			match_time = bean.getMatch_time();
			liveVideoData.mRefer = pptv_video_url;
		} else {// 隐藏播放视频入口
			iv_pptv.setVisibility(View.GONE);
			Logger.i("-------正在进行其他状态----隐藏播放视频入口--->" + pptv_video_url);
		}

		// 初始化pptv的SDK
		pptvPlayer = PPTVPlayer.getPPTVPlayer(mContext);
		pptvPlayer.registerDownloadListener(downLoadFileListener);

		// Only statuses other than "1" and "2" show the minute line; status "3" then shows half
		// time when match_period is "HT", otherwise the minute, and any other status shows
		// status_txt. Example: minute "45" with minute_extra "2" gives 45+′; with minute_extra "0"
		// it gives 45′.
		if ((!bean.getStatus().equals("2")) && (!bean.getStatus().equals("1"))) {
			tv_state_title.setText(bean.getStatus_txt());
			tv_team_minute.setVisibility(View.VISIBLE);
			tv_team_minute.setVisibility(View.VISIBLE);
			if ("3".equals(bean.getStatus())) {
				if ("HT".equals(bean.getMatch_period())) {
					tv_state_title.setText("半场");
				} else {
					if (!TextUtils.isEmpty(bean.getMinute_extra())
							&& !"0".equals(bean.getMinute_extra())) {// 加时
						tv_team_minute.setText(bean.getMinute() + "+′");
					} else {// 普通进行中的比赛
						tv_team_minute.setText(bean.getMinute() + "′");
					}
				}
			} else {
				tv_state_title.setText(bean.getStatus_txt());
			}
		} else {// 非上面进行中的比赛
			tv_state_title.setText(bean.getStatus_txt());
			tv_team_minute.setVisibility(View.GONE);
		}

		tv_home_team_name.setText(bean.getHome_name());
		tv_away_team_name.setText(bean.getAway_name());
		String home_rank = bean.getHome_rank();
		String away_rank = bean.getAway_rank();
		// Rank text shows only when present and not "0"; INVISIBLE keeps its space in the layout.
		if (!TextUtils.isEmpty(home_rank) && !"0".equals(home_rank)) {
			tv_left_number.setVisibility(View.VISIBLE);
			tv_left_number.setText(home_rank);
		} else {
			tv_left_number.setVisibility(View.INVISIBLE);
		}

		if (!TextUtils.isEmpty(away_rank) && !"0".equals(away_rank)) {
			tv_right_number.setVisibility(View.VISIBLE);
			tv_right_number.setText(away_rank);
		} else {
			tv_right_number.setVisibility(View.INVISIBLE);
		}

		if (bean.getOdds() != null) {
			// 亚盘
			if (bean.getOdds().getYp() != null) {
				String o1 = bean.getOdds().getYp().getO1();
				String o2 = bean.getOdds().getYp().getO2();
				String o3 = bean.getOdds().getYp().getO3();
				// o3 sits between o1 and o2 and decides the whole line: with o3 empty the line is
				// "--/--" even if o1 and o2 are set. Example: o1 "0.9", o3 "0.5", o2 "1.05" give
				// .90 0.5 1.05, since only o1 and o2 pass through resultStr.
				if (!TextUtils.isEmpty(o3)) {// 盘口
					if (TextUtils.isEmpty(o1)) {
						o1 = "";
					}
					if (TextUtils.isEmpty(o2)) {
						o2 = "";
					}
					tv_title2_right.setText("亚:" + resultStr(o1, "#.00") + " "
							+ o3 + " " + resultStr(o2, "#.00"));
				} else { // 盘口为null
					tv_title2_right.setText("亚:--/--");
				}
			} else { // 亚盘数据为null
				tv_title2_right.setText("亚:--/--");
			}
			// 欧赔
			if (bean.getOdds().getOp() != null) {
				// Each European price goes through resultStr, so a missing one shows as 0.00
				// rather than a dash.
				String oo1 = resultStr(bean.getOdds().getOp().getO1(), "#.00");
				String oo2 = resultStr(bean.getOdds().getOp().getO2(), "#.00");
				String oo3 = resultStr(bean.getOdds().getOp().getO3(), "#.00");
				tv_title2_left
						.setText("欧:" + oo1 + " " + oo2 + " " + oo3 + "");
			} else { // 欧赔数据为null
				tv_title2_left.setText("欧:--/--");
			}
		} else {
			tv_title2_right.setText("亚:--/--");
			tv_title2_left.setText("欧:--/--");
		}

		// Cards and half time hide with INVISIBLE and keep their space, while the extra-time and
		// penalty line below hides with GONE.
		setTextView(tv_home_r, bean.getHome_team_rc());
		setTextView(tv_home_y, bean.getHome_team_yc());
		setTextView(tv_away_r, bean.getAway_team_rc());
		setTextView(tv_away_y, bean.getAway_team_yc());
		setTextViewInv(tv_half_team, bean.getScore_2(), "半场:");

		// Extra time comes first, then penalties after two spaces; with only score_4 set the text
		// starts with those two spaces, and with neither set the view is GONE.
		String score3 = bean.getScore_3();
		String score4 = bean.getScore_4();
		String score_all = "";
		if (!TextUtils.isEmpty(score3)) {
			score_all = score_all + "加时:[" + score3 + "]";
		}
		if (!TextUtils.isEmpty(score4)) {
			score_all = score_all + "  " + "点球:[" + score4 + "]";
		}
		setTextView(tv_penalty_team, score_all, "");

		// Team ids fill the placeholder of the configured crest URL pattern via MessageFormat;
		// imageLoader, options and animateFirstListener are inherited from BasicActivity.
		String url_home = MessageFormat.format(AppConfig.team_icon_url,
				bean.getHome_team_id());
		String url_away = MessageFormat.format(AppConfig.team_icon_url,
				bean.getAway_team_id());

		imageLoader.displayImage(url_home, iv_home_team_img, options,
				animateFirstListener);
		imageLoader.displayImage(url_away, iv_away_team_img, options,
				animateFirstListener);

		// The count from the header overwrites any count set earlier by a ScoreCommentEventBean.
		rightTextView.setText(" " + bean.getComment_count());
		rightTextView.setTextSize(18);
		rightTextView.setTextColor(getResources().getColor(R.color.white));
	}

	/**
	 * 设置文字，为空或为"0"时隐藏(INVISIBLE)
	 */
	private void setTextView(TextView tv, String number) {
		if (!TextUtils.isEmpty(number)) {
			if ("0".equals(number)) {
				tv.setVisibility(View.INVISIBLE);
			} else {
				tv.setVisibility(View.VISIBLE);
				tv.setText(number);
			}
		} else {
			tv.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * 设置文字 - addMes为 TextView前的拼接
	 */
	private void setTextView(TextView tv, String number, String addMes) {
		// Differs from the two-argument form in hiding with GONE and in the optional prefix; any
		// text other than exactly "0" shows, so "0-0" stays visible.
		if (!TextUtils.isEmpty(number)) {
			if ("0".equals(number)) {
				tv.setVisibility(View.GONE);
			} else {
				tv.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(addMes)) {
					tv.setText(addMes + number);
				} else {
					tv.setText(number);
				}
			}
		} else {
			tv.setVisibility(View.GONE);
		}

	}

	/**
	 * 设置文字 - addMes为 TextView前的拼接
	 */
	private void setTextViewInv(TextView tv, String number, String addMes) {
		// Same as the three-argument setTextView except hidden views stay INVISIBLE.
		if (!TextUtils.isEmpty(number)) {
			if ("0".equals(number)) {
				tv.setVisibility(View.INVISIBLE);
			} else {
				tv.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(addMes)) {
					tv.setText(addMes + number);
				} else {
					tv.setText(number);
				}
			}
		} else {
			tv.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Parses str as a double and formats it with the given DecimalFormat pattern, which rounds
	 * HALF_EVEN by default. With "#.00", "1.9" gives 1.90 and "0.85" gives .85, since # prints no
	 * leading zero. Empty or non-numeric input yields 0.00.
	 */
	private String resultStr(String str, String decimal) {
		String s = null;
		if (TextUtils.isEmpty(str)) {
			s = "0.00";
		} else {
			try {
				double dstr = Double.parseDouble(str);
				DecimalFormat df = new DecimalFormat(decimal);
				s = df.format(dstr);
			} catch (Exception e) {
				e.printStackTrace();
				s = "0.00";
			}
		}
		return s;
	}

	private ArrayList<String> initTitles() {
		ArrayList<String> list = new ArrayList<String>();
		list.add("直播");
		list.add("魔方");
		list.add("快讯");
		list.add("推荐");
		list.add("赔率");
		list.add("分析");
		return list;
	}

	@Override
	public void onClick(View v) {
		// The comment entry is matched by identity, not id, and then still reaches the id switch,
		// where it falls to default.
		if (v == topView.getRightTextView()) {
			IntelligenceDetailActivity2.show(this, mMatchID, "");
		}

		switch (v.getId()) {
		case R.id.iv_play_pptv://播放PPTV视频
			// Playback needs both an address and a kickoff time; with no kickoff time the click
			// does nothing.
			if (!TextUtils.isEmpty(pptv_video_url)) {
				if (match_time != null) {
					long getTime = Tools.getStringToLong(match_time,
							"yyyy-MM-dd HH:mm:ss");
					long currentTime = new Date().getTime();
					long theTime = getTime - currentTime; // 第一个比第二个时间晚得毫秒数
					// Example: kickoff at 20:00 and now 18:30 gives 5,400,000 ms, above the
					// 3,600,000 ms limit, so only a notice shows; at 19:15 the gap is 2,700,000 ms
					// and playback starts, as it does after kickoff, where the gap is negative.
					if (theTime > 1000 * 60 * 60) { // 提前一小时开始播放按钮
						Tips.showTips(this, "比赛暂未开始，敬请期待");
					} else {
						// The player check and call run off the main thread; when the native
						// libraries are missing it downloads them, and onComplete starts playback.
						Thread tv = new Thread() {

							@Override
							public void run() {
								super.run();
								if (pptvPlayer.isSoFilesExist()) {
									pptvPlayer.play(liveVideoData);
								} else {
									pptvPlayer
											.registerDownloadListener(downLoadFileListener);
									pptvPlayer.startDownLoadSo();
								}
							}

						};

						tv.start();

					}
				}
			} else {
				Tips.showTips(this, "未获取到播放地址");
			}
			break;
		case R.id.iv_share_auto:
			// Debounces share taps through isValidClick before checking login.
			if (isValidClick()) {
				if (PersonSharePreference.isLogInState(this)) {
					if (shareBean != null) {
						// Captures the window's decor view into a bitmap, passing the icon height
						// plus status bar height, and saves it as screen.png on external storage;
						// if saving fails the share still opens without an image path.
						String picPath = DeviceUtil.getSDPath()
								+ "/screen.png";
						Bitmap bitmap = Tools.getViewBitmap(
								getWindow().getDecorView(),
								v.getHeight() + DeviceUtil.getStatusBarHeight());
						if (Tools.savePic(bitmap, picPath)) {
							shareBean.setShare_image_path(picPath);
						}
						ShareActivity.show(this, shareBean, true);
					} else {
						// shareBean stays null until magicFragment posts one through magicHandler.
						Tips.showTips("暂无数据!");
					}
				} else {
					// After a successful login the magic fragment rebuilds its content; a failed
					// login does nothing here.
					LoginActivity.show(this, new LoginActivity.LoginCallback() {
						@Override
						public void onFail() {
	
						}

						@Override
						public void success() {
							if (magicFragment != null) {
								magicFragment.contentLayout();
							}
						}
					});
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Time of the last accepted click in epoch milliseconds; 0 until then, so the first click
	 * always passes.
	 */
	private long lastClickTime;

	/**
	 * Rejects a click within 2200 ms of the last accepted one, and rejected clicks don't move
	 * lastClickTime. Example: accepted at t, tap at t+1500 rejected, tap at t+2300 accepted. A
	 * zero or negative gap, as after a clock change, counts as valid.
	 */
	public boolean isValidClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 2200) {
			return false;
		}
		lastClickTime = time;
		return true;
	}

	/**
	 * Overrides dispatchMessage, so every message, whatever its what, replaces shareBean; msg.obj
	 * must be a ShareDataBean or null, or the cast throws.
	 */
	private Handler magicHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			shareBean = (ShareDataBean) msg.obj;
		}
	};

	private void setShareState() {
		// Bounds must be set before setCompoundDrawables, which draws nothing for a drawable
		// without bounds; here they come from the drawable's minimum size.
		Drawable imgleft = getResources().getDrawable(R.drawable.pinglun_3x);
		imgleft.setBounds(0, 0, imgleft.getMinimumWidth(),
				imgleft.getMinimumHeight());
		rightTextView.setCompoundDrawables(imgleft, null, null, null);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setOnClickListener(this);
	}

	/***************************** PPTV 相关方法 ******************************/
	/**
	 * pptv 下载监听
	 */
	private OnDownloadFilesListener downLoadFileListener = new OnDownloadFilesListener() {

		@Override
		public void onStart() {

			// Each callback hops to the UI thread before touching Toast or the player, so it works
			// whichever thread the player reports on.
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, "视频文件加载中", Toast.LENGTH_SHORT).show();

				}
			});
		}

		@Override
		public void onProgress(final int progress) {
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {

				}
			});
		}

		@Override
		public void onFail() {
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, "视频文件加载失败，请重试", Toast.LENGTH_SHORT).show();
				}
			});

		}

		@Override
		public void onComplete() {
			mContext.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mContext, "视频文件加载完成", Toast.LENGTH_SHORT).show();
					// Plays the current liveVideoData, which belongs to the latest header
					// response.
					pptvPlayer.play(liveVideoData);
				}
			});
		}
	};

	/**
	 * Only records the bean; the switch to that match happens in onResume when the activity next
	 * comes to the foreground.
	 */
	public void onEvent(MyScoreDetailEventBean eventBean) {
		Logger.i("info",
				"=============onEvent(MyScoreDetailEventBean eventBean)====获到 需要更新的数据"
						+ eventBean.getMatch_id());
		ScroeDetailActivity.this.eventBean = eventBean;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(this.getClass().getSimpleName());
		MobclickAgent.onResume(this);
		TCAgent.onResume(this);
		// Reloads for the pending match in order: header request, a new magic fragment bound to
		// the handler, then the initial tab; clearing eventBean makes this run once per event.
		if (eventBean != null) {
			mMatchID = eventBean.getMatch_id();
			mStatus = eventBean.getmStatus();
			mLottery_id = eventBean.getmLottery_id();
			mPush_type = eventBean.getmPush_type();
			is_mf = eventBean.getIs_mf();
			initData(mMatchID);
			Logger.i("info", "===onResume() 。mLottery_id==" + mLottery_id);
			magicFragment = MagicClubFragment.newInstance(mLottery_id,
					iv_share_auto);
			magicFragment.setHandler(magicHandler);
			initPushTypeData();
			eventBean = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(this.getClass().getSimpleName());
		MobclickAgent.onPause(this);
		TCAgent.onPause(this);
	}

	/**
	 * Replaces liveVideoData with one pointing at a fixed live reference instead of the match's
	 * own video address.
	 */
	public void initDatas() {

		liveVideoData = new VideoData();
		// 足球直播
		liveVideoData.mRefer = "http://sports.pptv.com/acl/live";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register in setupViews so the bus stops delivering to this destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}

}
