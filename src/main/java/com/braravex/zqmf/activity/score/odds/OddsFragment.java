/*
 * Hosts the Europe, Asian and Size odds views behind a tab bar and keeps exactly one visible. The
 * match id and team names come from the arguments built by newInstance and read in onCreate, or
 * later from setMatchBean, and the views are built lazily in onCreateViewLazy. During setup the
 * Europe view gets the match id at once and its data load is posted 500 ms later on a Handler. A
 * tab click cancels that pending load, passes the match data to the chosen view, starts its load
 * and shows only that view.
 */
package com.braravex.zqmf.activity.score.odds;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.TabsView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class OddsFragment extends LazyFragment {

	private static final String ARG_POSITION = "position";

	private EuropeOddsView europeView;
	private AsianOddsView asianView;
	private SizeOddsView sizeView;

	private String matchID;
	private String homeTeam;
	private String awayTeam;

	private Handler handler;

	/**
	 * The bundle keys written here must match the ones onCreate reads back.
	 */
	public static OddsFragment newInstance(int position, String matchID,
			String homeTeam, String awayTeam) {
		OddsFragment f = new OddsFragment();
		Bundle b = new Bundle();
		b.putString("matchid", matchID);
		b.putString("homeTeam", homeTeam);
		b.putString("awayTeam", awayTeam);
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needs the arguments set by newInstance; a fragment built another way has no bundle to
		// read.
		matchID=getArguments().getString("matchid");
		homeTeam=getArguments().getString("homeTeam");
		awayTeam=getArguments().getString("awayTeam");
	}
	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.odds_fragment_layout);
		intTabsView();
	}

	/**
	 * The new values reach a panel only when setup or a later tab click passes them on; already
	 * loaded panels are not reloaded.
	 */
	public  void setMatchBean(String matchID,String homeStandard, String awayStandard) {
		this.matchID = matchID;
		this.homeTeam = homeStandard;
		this.awayTeam = awayStandard;

	}

	private void intTabsView() {

		TabsView childtabsView = (TabsView) this.findViewById(R.id.tabv_child_view);
		// The title order fixes the tab positions 0, 1 and 2 that the click switch handles.
		childtabsView.setTitles(initTitles(), false,R.color.odds_tabs_lins_text,
				R.color.odds_tabs_lins_text,R.color.odds_tab_unselect);
		childtabsView.setActionTab(0,R.color.odds_tabs_lins_text,
				R.color.odds_tab_unselect);
		europeView = (EuropeOddsView) findViewById(R.id.europeodds_view);
		asianView = (AsianOddsView)findViewById(R.id.asianodds_view);
		sizeView = (SizeOddsView) findViewById(R.id.sizeodds_view);

		childtabsView.setTabsOnClickLinstener(new TabsView.TabsViewOnClickLinstener() {
			@Override
			public void onClick(int position) {
				// Cancels the delayed first load so it cannot bring the Europe view back after the
				// user has picked another tab.
				handler.removeCallbacks(load_data);
				switch (position) {
				case 0:
					MobclickAgent.onEvent(getActivity(), "foot_peilv_oupei");
					europeView.setMatchID(matchID, null);
					europeView.getDataTask();
					setViewState(europeView);
					break;
				case 1:
					MobclickAgent.onEvent(getActivity(), "foot_peilv_yapan");
					// Only the Asian view also receives the two team names.
					asianView.setMatchID(matchID, homeTeam, awayTeam, null);
					asianView.getDataTask();
					setViewState(asianView);
					break;
				case 2:
					MobclickAgent.onEvent(getActivity(), "foot_peilv_daxiaopan");
					sizeView.setMatchID(matchID, null);
					sizeView.getDataTask();
					setViewState(sizeView);
					break;
				}
			}
		});

		europeView.setMatchID(matchID, null); // 注意 这个顺序
		handler = new Handler();
		handler.postDelayed(load_data,  500);

	}
	private Runnable load_data = new Runnable() {

		@Override
		public void run() {
			europeView.getDataTask();
			setViewState(europeView);
		}
	};
	/**
	 * Hides all three views and then shows the given one, so exactly one is visible.
	 */
	private void setViewState(View view) {
		europeView.setVisibility(View.GONE);
		asianView.setVisibility(View.GONE);
		sizeView.setVisibility(View.GONE);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * The first title comes from string resources and the other two from stored preference
	 * strings.
	 */
	private ArrayList<String> initTitles() {
		ArrayList<String> tabcontent = new ArrayList<String>();
		tabcontent.add(this.getString(R.string.str_mes_op));
		tabcontent.add(PersonSharePreference
				.getStringMes(PersonSharePreference.yp));
		tabcontent.add(PersonSharePreference
				.getStringMes(PersonSharePreference.dxq));
		return tabcontent;
	}
}
