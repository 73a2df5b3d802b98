/*
 * Shows the programme guests module by passing its name as the title and the guest data as content
 * to TitleTipsView.show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The programme guests module.
 */
public class EvenCubeR_guestsView extends TitleTipsView {

    public EvenCubeR_guestsView(Context context) {
        super(context);
    }

    public EvenCubeR_guestsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setDatalinear(Activity activity, String name, Object guests) {
        show(name, guests);
    }
}
