package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Expert training row of the multimedia cube list.
 */
public class EvenCubeTrainView extends TitleTipsView {

    public EvenCubeTrainView(Context context) {
        super(context);
    }

    public EvenCubeTrainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
