/*
 * Hosts a match's live page: a TabsView with the three titles from initTitles sits above a child
 * container. Tapping a tab records an analytics event, builds a new child fragment for the same
 * match_id and swaps it into fl_child_content. The position argument picks the starting tab: 1
 * opens the statistics child and marks its tab, and any other value opens the events child.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 直播页面
 */
public class LiveFragment extends Fragment {

	private static final String ARG_POSITION = "position";

	private int position;

	private String match_id;

	private Fragment mContent;

	public static LiveFragment newInstance(int position, String match_id) {
		LiveFragment f = new LiveFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		Logger.i("info", "===tt=1==match_id=" + match_id);
		b.putString("match_id", match_id);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The arguments are read in onCreate, which runs before onCreateView, so intTabsView
		// already has position and match_id.
		position = getArguments().getInt(ARG_POSITION);
		match_id = getArguments().getString("match_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.live_frame_layout, null);

		intTabsView(view);

		return view;
	}

	private void intTabsView(View view) {

		TabsView tabsview = (TabsView) view.findViewById(R.id.tabv_child_view);

		mContent = LiveFmChild1.newInstance(0, match_id);

		tabsview.setTitles(initTitles(), false, R.color.odds_tabs_lins_text,
				R.color.odds_tabs_lins_text, R.color.odds_tab_unselect);
		tabsview.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {

			@Override
			public void onClick(int index) {

				// The index follows the order of initTitles. An index outside 0 to 2 keeps the
				// previous mContent.
				switch (index) {
				case 0:
					MobclickAgent.onEvent(getActivity(), "foot_zhibo_shijian");
					mContent = LiveFmChild1.newInstance(index, match_id);
					break;
				case 1:
					MobclickAgent.onEvent(getActivity(), "foot_zhibo_tongji");
					mContent = LiveFmChild2.newInstance(index, match_id);
					break;
				case 2:
					MobclickAgent.onEvent(getActivity(), "foot_zhibo_zhenrong");
					mContent = LiveFmChild3.newInstance(index, match_id);
					break;

				default:
					break;
				}
				// commitAllowingStateLoss lets the swap go through even after the fragment state
				// has been saved, at the risk of losing the change on restore.
				getChildFragmentManager().beginTransaction()
						.replace(R.id.fl_child_content, mContent)
						.commitAllowingStateLoss();
			}
		});

		// For example, newInstance(1, id) highlights "统计" and shows LiveFmChild2 without a tap.
		if (position == 1) {
			tabsview.setActionTab(position, R.color.odds_tabs_lins_text,
					R.color.odds_tab_unselect);

			mContent = LiveFmChild2.newInstance(0, match_id);
			getChildFragmentManager().beginTransaction()
					.replace(R.id.fl_child_content, mContent)
					.commitAllowingStateLoss();
		} else {

			mContent = LiveFmChild1.newInstance(0, match_id);
			getChildFragmentManager().beginTransaction()
					.replace(R.id.fl_child_content, mContent)
					.commitAllowingStateLoss();
		}

	}

	/**
	 * 设置直播的tabs 事件，统计 ， 阵容
	 */
	private ArrayList<String> initTitles() {
		// The order is fixed: index 0, 1 and 2 must match the switch cases and the starting-tab
		// check.
		ArrayList<String> titles = new ArrayList<String>();
		titles.add("事件");
		titles.add("统计");
		titles.add("阵容");
		return titles;
	}
}
