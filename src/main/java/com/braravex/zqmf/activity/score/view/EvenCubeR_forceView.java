/*
 * Shows the news commentary module by passing its name as the title and the news data as content
 * to TitleTipsView.show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The news commentary module.
 */
public class EvenCubeR_forceView extends TitleTipsView {

    public EvenCubeR_forceView(Context context) {
        super(context);
    }

    public EvenCubeR_forceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setllData(Activity activity, String name, Object news) {
        show(name, news);
    }
}
