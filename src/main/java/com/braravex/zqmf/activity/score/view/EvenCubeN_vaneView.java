/*
 * Shows the weather module by passing its name as the title and the wind data as content to
 * TitleTipsView.show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The pre-match weather module.
 */
public class EvenCubeN_vaneView extends TitleTipsView {

    public EvenCubeN_vaneView(Context context) {
        super(context);
    }

    public EvenCubeN_vaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds the display on each call, so a later call replaces the earlier content.
     */
    public void setData(Activity activity, String name, Object wind) {
        show(name, wind);
    }
}
