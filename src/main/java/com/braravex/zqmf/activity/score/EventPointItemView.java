package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * The two teams' league ranks out of the league size.
 */
public class EventPointItemView extends TitleTipsView {

    public EventPointItemView(Context context) {
        super(context);
    }

    public EventPointItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int total, int homeRank, int awayRank) {
        // Keeps no check that a rank lies within the total. With total 20, home 3 and away 15 the
        // text reads "3/20  VS  15/20".
        show(null, homeRank + "/" + total + "  VS  " + awayRank + "/" + total);
    }
}
