/*
 * Shows a goal notification as a long toast with a custom layout holding the competition title,
 * both team names and both scores. The constructor inflates the layout and keeps its text views.
 * showToast fills them from one event and then shows the toast.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.braravex.deepcube.live.bean.EventBean;
import com.braravex.xiaoning.R;

/**
 * 球队进球Toast
 */

public class GoalsToast extends Toast {
    public TextView mTvTitle, mTvHomeName, mTvHomeGoals, mTvAwayName, mTvAwayGoals;

    public GoalsToast(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.cubee_aiball_layout_goals_toast, null);
        mTvTitle = (TextView) layout.findViewById(R.id.tv_title);

        mTvHomeName = (TextView) layout.findViewById(R.id.tv_home_name);
        mTvHomeGoals = (TextView) layout.findViewById(R.id.tv_home_goals);

        mTvAwayName = (TextView) layout.findViewById(R.id.tv_away_name);
        mTvAwayGoals = (TextView) layout.findViewById(R.id.tv_away_goals);
        setView(layout);
    }

    public void showToast(EventBean event) {
        if (event.competition != null) {
            // The title is the competition name, two spaces, then the minute followed by an
            // apostrophe, so minute 45 ends in "45'". With no competition the title keeps its
            // previous text, and the scores do the same when score is null.
            mTvTitle.setText(event.competition.name + "  " + event.minute + "'");
        }

        mTvHomeName.setText(event.home_name);
        mTvAwayName.setText(event.away_name);

        if (event.score != null) {
            mTvHomeGoals.setText(event.score.t1 + "");
            mTvAwayGoals.setText(event.score.t2 + "");
        }
        // owner 1 marks the home score as selected; any other value marks the away score.
        if (event.owner == 1) {
            mTvHomeGoals.setSelected(true);
            mTvAwayGoals.setSelected(false);
        } else {
            mTvAwayGoals.setSelected(true);
            mTvHomeGoals.setSelected(false);
        }


        setDuration(Toast.LENGTH_LONG);
        show();
    }


    @Override
    public void show() {
        super.show();
    }

}
