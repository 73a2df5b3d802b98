/*
 * Shows one team's upcoming fixtures by passing the team name and the fixture list to
 * TitleTipsView.show. Either setter may be called first, since each one re-shows using the value
 * the other last stored.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.AnalysisMatch;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * One team's upcoming fixtures in the analysis page.
 */
public class AnalysisFutureView extends TitleTipsView {

    private String team = "";
    private Object list;

    public AnalysisFutureView(Context context) {
        super(context);
    }

    public AnalysisFutureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<AnalysisMatch.AnalysisNextChild> list) {
        this.list = list;
        show(team, list);
    }

    public void setTeamName(String team) {
        this.team = team;
        show(team, list);
    }
}
