package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.AsianBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * Head of the Asian handicap list in the odds curve module: the analysis count and the chosen company's odds.
 */
public class AsianOddsHeadView extends TitleTipsView {

    private Object analyzeCount;
    private Object data;
    private String teams;
    private int index = -1;
    private boolean showCount = true;

    public AsianOddsHeadView(Context context) {
        super(context);
    }

    public AsianOddsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Object analyzeCount, String matchId, String status, Object largeMax) {
        this.analyzeCount = analyzeCount;
        refresh();
    }

    public void setInitData(Object data, Object matchTime, String homeName, String awayName) {
        this.data = data;
        this.teams = homeName + " VS " + awayName;
        refresh();
    }

    /** Hides the analysis count. */
    public void setHideView() {
        showCount = false;
        refresh();
    }

    /** Shows the company at index, the one drawn in the list. */
    public void drawAreaLine(int index) {
        this.index = index;
        refresh();
    }

    private void refresh() {
        String title = (teams == null ? "" : teams + "  ") + (analyzeCount == null || !showCount ? "" : "解读 " + analyzeCount);
        Object chosen = null;
        if (data instanceof List && index >= 0 && index < ((List<?>) data).size()) {
            chosen = AsianOddsViewAdapter.rowText((AsianBean) ((List<?>) data).get(index));
        }
        show(title, chosen);
    }
}
