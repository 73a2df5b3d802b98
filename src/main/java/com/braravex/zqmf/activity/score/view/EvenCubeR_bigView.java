/*
 * Shows the big-data model module through TitleTipsView.show with a null title, so only the model
 * content is given.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The big-data model module.
 */
public class EvenCubeR_bigView extends TitleTipsView {

    public EvenCubeR_bigView(Context context) {
        super(context);
    }

    public EvenCubeR_bigView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setData(Activity activity, Object model) {
        show(null, model);
    }
}
