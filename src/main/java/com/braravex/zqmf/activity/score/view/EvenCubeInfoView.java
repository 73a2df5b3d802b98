/*
 * Adds only the two standard constructors to TitleTipsView: the one-argument form for code, the
 * two-argument form for inflation from layout.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Intelligence row of the multimedia cube list.
 */
public class EvenCubeInfoView extends TitleTipsView {

    public EvenCubeInfoView(Context context) {
        super(context);
    }

    public EvenCubeInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
