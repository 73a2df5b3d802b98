package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

import java.util.List;

/**
 * Head of the over/under list in the odds curve module: the analysis count and the chosen company's odds.
 */
public class SizeOddsHeadView extends TitleTipsView {

    private Object analyzeCount;
    private Object data;
    private String teams;
    private int index = -1;
    private boolean showCount = true;

    public SizeOddsHeadView(Context context) {
        super(context);
    }

    public SizeOddsHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(Object analyzeCount, String matchId, String status, Object largeMax, Object matchTime, Object data) {
        this.analyzeCount = analyzeCount;
        this.data = data;
        refresh();
    }

    /** Shows or hides the analysis count. */
    public void setHideView(int visibility) {
        showCount = visibility == VISIBLE;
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
            chosen = SizeOddsViewAdapter.rowText((SizeBean) ((List<?>) data).get(index));
        }
        show(title, chosen);
    }
}
