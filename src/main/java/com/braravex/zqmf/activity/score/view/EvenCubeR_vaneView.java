/*
 * Shows the box statistics module by passing its name as the title and the statistics as content
 * to TitleTipsView.show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.bean.MatchBaseAllBean;

/**
 * The box statistics module.
 */
public class EvenCubeR_vaneView extends TitleTipsView {

    public EvenCubeR_vaneView(Context context) {
        super(context);
    }

    public EvenCubeR_vaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setData(Activity activity, String name, Object boxStats, MatchBaseAllBean match) {
        show(name, boxStats);
    }
}
