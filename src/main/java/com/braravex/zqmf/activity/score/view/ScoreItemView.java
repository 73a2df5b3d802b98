package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root view of a basketball score row (in-play or finished), inflated from its item layout.
 */
public class ScoreItemView extends LinearLayout {

    public ScoreItemView(Context context) {
        super(context);
    }

    public ScoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
