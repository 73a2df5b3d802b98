/*
 * Shows the vote data through TitleTipsView.show under a fixed title.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The match prediction vote.
 */
public class EvenCubeVoteView extends TitleTipsView {

    public EvenCubeVoteView(Context context) {
        super(context);
    }

    public EvenCubeVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setDataForView(Object vote, long serverTime) {
        show("赛事预测", vote);
    }
}
