package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * News and team-data row of the multimedia cube list.
 */
public class EvenCubeNewsView extends TitleTipsView {

    public EvenCubeNewsView(Context context) {
        super(context);
    }

    public EvenCubeNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
