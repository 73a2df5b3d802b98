package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of a basketball score row (not started), inflated from its item layout.
 */
public class ScoreItemNoStartView extends LinearLayout {

    public ScoreItemNoStartView(Context context) {
        super(context);
    }

    public ScoreItemNoStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
