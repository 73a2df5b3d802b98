/*
 * Embeddable fragment form of the analysis tables: newInstance stores the match id and team names
 * as arguments, onCreate reads them back, and onCreateView builds a four-tab bar whose taps
 * replace the child fragment in fl_child_content. It uses the child fragment manager, so the
 * tables live inside this fragment rather than in the hosting activity. Every table here is
 * created from match_id.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.RankFragmeng1;
import com.braravex.zqmf.activity.message.RankFragmeng2;
import com.braravex.zqmf.activity.message.RankFragmeng3;
import com.braravex.zqmf.activity.message.RankFragmeng4;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.TabsView;

import java.util.ArrayList;

/**
 * 分析
 *
 */
public class AnalysisListFragment extends Fragment {
	private static final String ARG_POSITION = "position";

	private String match_id, homeName, awayName;

	private int position;
	private Fragment mContent;

	public static AnalysisListFragment newInstance(String match_id, String homeName, String awayName) {
		AnalysisListFragment f = new AnalysisListFragment();
		Bundle b = new Bundle();
		Logger.i("info", "===tt=1==match_id=" + match_id);
		b.putString("match_id", match_id);
		b.putString("home_name", homeName);
		b.putString("away_name", awayName);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Depends on the arguments set by newInstance; a fragment created without arguments would
		// get null from getArguments and fail here.
		match_id = getArguments().getString("match_id");
		homeName = getArguments().getString("home_name");
		awayName = getArguments().getString("away_name");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.analysis_frame1_layout, null);
		intTabsView(view);
		return view;
	}

	private void intTabsView(View view) {
		TabsView tabv_child_view = (TabsView) view.findViewById(R.id.tabv_child_view);
		tabv_child_view.setVisibility(View.VISIBLE);
		tabv_child_view.setTitles(initTitles(), false, R.color.odds_tabs_lins_text, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		tabv_child_view.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int rowId) {
				// Indices match the order in initTitles; an unknown index leaves mContent as it
				// was, and the replace below applies it again.
				switch (rowId) {
				case 0:// 积分榜
					mContent = RankFragmeng1.getInstance(match_id, homeName, awayName);
					break;
				case 1:// 指数榜
					mContent = RankFragmeng2.getInstance(match_id, homeName, awayName);
					break;
				case 2:// 射手榜
					mContent = RankFragmeng3.getInstance(match_id, homeName, awayName);
					break;
				case 3:// 助攻榜
					mContent = RankFragmeng4.getInstance(match_id, homeName, awayName);
					break;

				default:
					break;
				}
				// getChildFragmentManager ties the nested tables to this fragment's lifecycle, and
				// commitAllowingStateLoss avoids an exception when state has already been saved.
				getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
			}
		});

		// Tab 1 is highlighted and loaded only when position is 1; every other value shows the
		// first table without calling setActionTab.
		if (position == 1) {
			tabv_child_view.setActionTab(position, R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
			mContent = RankFragmeng2.getInstance(match_id, homeName, awayName);
			getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		} else {
			mContent = RankFragmeng1.getInstance(match_id, homeName, awayName);
			getChildFragmentManager().beginTransaction().replace(R.id.fl_child_content, mContent).commitAllowingStateLoss();
		}

	}

	/**
	 * 晋级，指数 分析子类的init数据
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("积分榜");
		titles.add("指数榜");
		titles.add("射手榜");
		titles.add("助攻榜");
		return titles;
	}

}
