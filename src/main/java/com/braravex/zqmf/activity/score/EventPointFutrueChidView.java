package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * One team's upcoming fixtures; side 0 is the home team, 1 the away team.
 */
public class EventPointFutrueChidView extends TitleTipsView {

    public EventPointFutrueChidView(Context context) {
        super(context);
    }

    public EventPointFutrueChidView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int side, Object list, EPTeamNameBean team) {
        // Side 0 picks the home name and any other value picks the away name. A null team gives a
        // null title. This numbering differs from EventPointListHisChidView, where 1 means home.
        show(team == null ? null : side == 0 ? team.getHome_name() : team.getAway_name(), list);
    }
}
