/*
 * The title is "Home VS Away", or null when the team bean is null. The tactical-point bean goes to
 * show unchanged as the content.
 */
package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPTeamNameBean;
import com.braravex.zqmf.activity.score.bean.EPTechPointBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The two teams' tactical features.
 */
public class EventPointZhanShuView extends TitleTipsView {

    public EventPointZhanShuView(Context context) {
        super(context);
    }

    public EventPointZhanShuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(EPTeamNameBean team, EPTechPointBean point) {
        show(team == null ? null : team.getHome_name() + " VS " + team.getAway_name(), point);
    }
}
