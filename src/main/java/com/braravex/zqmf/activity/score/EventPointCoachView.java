/*
 * Turns the team-name and coach beans into two lines, home then away, and hands them to the
 * inherited show with no title.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPCoachBean;
import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The two head coaches and their career win rates.
 */
public class EventPointCoachView extends TitleTipsView {

    public EventPointCoachView(Context context) {
        super(context);
    }

    public EventPointCoachView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(EPTeamNameBean team, EPCoachBean coach) {
        // Neither argument is null-checked. With home name A, coach B and rate 55, the first line
        // reads "A  B  55%".
        show(null, team.getHome_name() + "  " + coach.getHome_coach_name() + "  " + coach.getHome_life_win_games_per() + "%\n"
                + team.getAway_name() + "  " + coach.getAway_coach_name() + "  " + coach.getAway_life_win_games_per() + "%");
    }
}
