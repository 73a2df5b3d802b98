/*
 * Shows the consensus index module by passing its name as the title and the opinion data as
 * content to TitleTipsView.show.
 */
package com.braravex.zqmf.activity.score.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The consensus index module.
 */
public class EvenCubeOpinionView extends TitleTipsView {

    public EvenCubeOpinionView(Context context) {
        super(context);
    }

    public EvenCubeOpinionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the content shown before.
     */
    public void setData(Activity activity, String name, Object opinion) {
        show(name, opinion);
    }
}
