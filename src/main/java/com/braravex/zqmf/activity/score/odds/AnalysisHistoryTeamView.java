/*
 * Compound layout that shows a home row and an away row of win, draw and loss counts plus goals
 * for and against. The two team names are set on their own through setHomeAway. setValue picks one
 * of four history subsets for both sides from mHistoryType and copies its numbers into the
 * matching row.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.branch.util.Logger;

/**
 * Suffix 1 fields form the home row and suffix 2 fields the away row; setHistoryHome and
 * setHistoryAway write only their own row.
 */
public class AnalysisHistoryTeamView extends RelativeLayout {

	private TextView tv_history_team_home;
	private TextView tv_history_team_away;
	private TextView tv_history_team_s1;
	private TextView tv_history_team_p1;
	private TextView tv_history_team_f1;
	private TextView tv_history_team_d1;
	private TextView tv_history_team_lose1;
	private TextView tv_history_team_s2;
	private TextView tv_history_team_p2;
	private TextView tv_history_team_f2;
	private TextView tv_history_team_d2;
	private TextView tv_history_team_lose2;

	private Context context;

	public AnalysisHistoryTeamView(Context context) {
		super(context);
		this.context=context;
		init(context);
	}

	public AnalysisHistoryTeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		init(context);
	}

	private void init(Context context) {
		// Inflating with attachToRoot true adds the layout as children of this view, so these
		// lookups find the row TextViews inside it.
		View view = LayoutInflater.from(context).inflate(R.layout.analysis_fragment_history_team, this, true);
		tv_history_team_home = (TextView) view.findViewById(R.id.tv_history_team_home);
		tv_history_team_away = (TextView) view.findViewById(R.id.tv_history_team_away);

		tv_history_team_s1 = (TextView) view.findViewById(R.id.tv_history_team_s1);
		tv_history_team_p1 = (TextView) view.findViewById(R.id.tv_history_team_p1);
		tv_history_team_f1 = (TextView) view.findViewById(R.id.tv_history_team_f1);
		tv_history_team_d1 = (TextView) view.findViewById(R.id.tv_history_team_d1);
		tv_history_team_lose1 = (TextView) view.findViewById(R.id.tv_history_team_lose1);

		tv_history_team_s2 = (TextView) view.findViewById(R.id.tv_history_team_s2);
		tv_history_team_p2 = (TextView) view.findViewById(R.id.tv_history_team_p2);
		tv_history_team_f2 = (TextView) view.findViewById(R.id.tv_history_team_f2);
		tv_history_team_d2 = (TextView) view.findViewById(R.id.tv_history_team_d2);
		tv_history_team_lose2 = (TextView) view.findViewById(R.id.tv_history_team_lose2);
	}

	public void setHomeAway(String home, String away) {
		tv_history_team_home.setText(home);
		tv_history_team_away.setText(away);
	}

	/**
	 * Each side is checked for null on its own, so one side can update while the other keeps its
	 * old text. The type selects the subset: 1 all, 2 home/away, 3 league, 4 league home/away. Any
	 * other value matches no case and changes nothing; a null mHistoryFrom changes nothing either.
	 */
	public void setValue(AnalysisMatch.AnalysisHistoryFrom mHistoryFrom, int mHistoryType) {
		if (mHistoryFrom != null) {
			AnalysisMatch.AnalysisHistoryFromMore historyFromMoreHome = mHistoryFrom.getHome();
			AnalysisMatch.AnalysisHistoryFromMore historyFromMoreAway = mHistoryFrom.getAway();
			Logger.i("----historyFromMoreHome---->" + historyFromMoreHome);
			Logger.i("----historyFromMoreAway---->" + historyFromMoreAway);
			if (historyFromMoreHome != null) {
				switch (mHistoryType) {
				case 1:
					setHistoryHome(historyFromMoreHome.getAll());
					break;
				case 2:
					setHistoryHome(historyFromMoreHome.getHomeaway());
					break;
				case 3:
					setHistoryHome(historyFromMoreHome.getLeague());
					break;
				case 4:
					setHistoryHome(historyFromMoreHome.getLeague_homeaway());
					break;
				}
			}
			if (historyFromMoreAway != null) {
				switch (mHistoryType) {
				case 1:
					setHistoryAway(historyFromMoreAway.getAll());
					break;
				case 2:
					setHistoryAway(historyFromMoreAway.getHomeaway());
					break;
				case 3:
					setHistoryAway(historyFromMoreAway.getLeague());
					break;
				case 4:
					setHistoryAway(historyFromMoreAway.getLeague_homeaway());
					break;
				}
			}
		}
	}

	/**
	 * A null bean skips the update and leaves the previous values on screen. Appending "" turns
	 * each value into a String; if a getter returns an int, this keeps setText from reading it as
	 * a string resource id.
	 */
	private void setHistoryHome(AnalysisMatch.AnalysisHistoryFromChild bean) {
		if (bean != null) {
			tv_history_team_s1.setText(bean.getWin() + "");
			tv_history_team_p1.setText(bean.getDraw() + "");
			tv_history_team_f1.setText(bean.getLose() + "");
			tv_history_team_d1.setText(bean.getGoals_pro() + "");
			tv_history_team_lose1.setText(bean.getGoals_against() + "");
		}

	}

	/**
	 * Same as setHistoryHome, but writes the suffix 2 away row.
	 */
	private void setHistoryAway(AnalysisMatch.AnalysisHistoryFromChild bean) {
		if (bean != null) {
			tv_history_team_s2.setText(bean.getWin() + "");
			tv_history_team_p2.setText(bean.getDraw() + "");
			tv_history_team_f2.setText(bean.getLose() + "");
			tv_history_team_d2.setText(bean.getGoals_pro() + "");
			tv_history_team_lose2.setText(bean.getGoals_against() + "");
		}

	}

}
