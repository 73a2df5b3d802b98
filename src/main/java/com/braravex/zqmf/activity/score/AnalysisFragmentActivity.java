/*
 * Opens a screen of league analysis tables for one match: show() packs the match and team data
 * into Intent extras, onInitParams reads them back into fields, and setupViews builds a four-tab
 * bar whose taps swap a child fragment into fl_child_content. The mark extra picks which tab and
 * fragment appear first. is_league decides whether the first tab is a league table built from
 * season_id or an advancement view built from match_id. The tab listener and the initial-tab code
 * both read these fields, so the fields must be filled before setupViews runs.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.message.RankFragmeng1;
import com.braravex.zqmf.activity.message.RankFragmeng2;
import com.braravex.zqmf.activity.message.RankFragmeng3;
import com.braravex.zqmf.activity.message.RankFragmeng4;
import com.braravex.zqmf.activity.message.RankPointFragment;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.ThemeSwitchUtils;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

/**
 * 分析
 *
 */
public class AnalysisFragmentActivity extends BasicActivity {

	private static final String ARG_POSITION = "position";
	private CommonTopView topview;

	private String league_name, match_id, homeName, awayName, is_league;

	private String season_id;

	private int position;
	private Fragment mContent;
	private int mark = 0;

	/**
	 * The extra keys written here must match the ones onInitParams reads; the team names travel as
	 * home_name and away_name, not under their parameter names.
	 */
	public static void show(Activity activity, String match_id, String homeName, String awayName, int mark, String league_name, String is_league, String season_id) {
		Bundle bundle = new Bundle();
		Intent intent = new Intent(activity, AnalysisFragmentActivity.class);
		bundle = new Bundle();
		Logger.i("info", "===tt=1==match_id=" + match_id);
		bundle.putString("match_id", match_id);
		bundle.putString("home_name", homeName);
		bundle.putString("away_name", awayName);
		bundle.putString("league_name", league_name);
		bundle.putString("is_league", is_league);
		bundle.putInt("mark", mark);
		bundle.putString("season_id", season_id);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	protected void onInitParams(Bundle bundle) {
		match_id = bundle.getString("match_id");
		homeName = bundle.getString("home_name");
		awayName = bundle.getString("away_name");
		league_name = bundle.getString("league_name");
		is_league = bundle.getString("is_league");
		// getInt returns 0 when mark is absent, and 0 leads to the default first tab in
		// intTabsView.
		mark = bundle.getInt("mark");
		season_id = bundle.getString("season_id");
		Logger.i("-----activity------>"+mark+"---"+match_id);

	}

	@Override
	protected void setupViews(Bundle bundle) {
		View view = LayoutInflater.from(this).inflate(R.layout.analysis_frame_layout, null);
		setContentView(view);
		topview = (CommonTopView) view.findViewById(R.id.topview);
		// Concatenating with an empty string turns a null league name into the text "null" rather
		// than passing null.
		topview.setAppTitle(league_name + "");
		intTabsView(view);
	}

	private void intTabsView(View view) {
		TabsView tabv_child_view = (TabsView) view.findViewById(R.id.tabv_child_view);
		tabv_child_view.setVisibility(View.VISIBLE);
		tabv_child_view.setTitles(initTitles(), false, R.color.score_yellow_bg, R.color.score_yellow_bg, ThemeSwitchUtils.getFontColor3());
		tabv_child_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int rowId) {
				// Tab indices follow the order of initTitles: 0 is the first table, 1 the index
				// table, 2 scorers and 3 assists. On any other index mContent keeps the previous
				// fragment and the replace below applies it again.
				switch (rowId) {
				case 0:// 积分榜 / 晋级之路
					if (is_league != null && is_league.equals("1")) {
						mContent = RankFragmeng1.getInstance(season_id, homeName, awayName);
					} else {
						mContent = RankPointFragment.getInstance(match_id, homeName, awayName);
					}
					break;
				case 1:// 指数榜
					mContent = RankFragmeng2.getInstance(season_id, homeName, awayName);
					break;
				case 2:// 射手榜
					mContent = RankFragmeng3.getInstance(season_id, homeName, awayName);
					break;
				case 3:// 助攻榜
					mContent = RankFragmeng4.getInstance(season_id, homeName, awayName);
					break;

				default:
					break;
				}
				// commitAllowingStateLoss lets the swap go through even after the activity state
				// has been saved, at the cost of the change being lost if that state is later
				// restored.
				getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
			}
		});

		// mark maps to a tab index one lower (1 to 1, 3 to 2, 4 to 3). mark 2 and any other value
		// fall through to the first tab without a setActionTab call.
		if (mark == 1) {
			tabv_child_view.setActionTab(1, R.color.score_yellow_bg, R.color.odds_tab_unselect);
			mContent = RankFragmeng2.getInstance(season_id, homeName, awayName);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else if (mark == 3) {
			tabv_child_view.setActionTab(2, R.color.score_yellow_bg, R.color.odds_tab_unselect);
			mContent = RankFragmeng3.getInstance(season_id, homeName, awayName);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else if (mark == 4) {
			tabv_child_view.setActionTab(3, R.color.score_yellow_bg, R.color.odds_tab_unselect);
			mContent = RankFragmeng4.getInstance(season_id, homeName, awayName);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else {
			// Makes the same choice as tab 0 in the listener, so the first tab shows the same
			// fragment whether it is opened initially or tapped.
			if (is_league != null && is_league.equals("1")) {
				mContent = RankFragmeng1.getInstance(season_id, homeName, awayName);
			} else {
				mContent = RankPointFragment.getInstance(match_id, homeName, awayName);
			}
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		}

	}

	/**
	 * 晋级，指数 分析子类的init数据
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		// The order of this list must stay in step with the switch cases, since a tab's index is
		// its position here.
		if (is_league != null && is_league.equals("1")) {
			titles.add("积分榜");
		} else {
			titles.add("晋级之路");
		}
		titles.add("指数榜");
		titles.add("射手榜");
		titles.add("助攻榜");
		return titles;
	}

}
