/*
 * Shows an odds object by passing it straight to the inherited TitleTipsView.show, with null in
 * the name slot; the constructors only forward to the parent.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * Tactics forecast (odds) row of the multimedia cube list.
 */
public class MagicOddsMainView extends TitleTipsView {

    public MagicOddsMainView(Context context) {
        super(context);
    }

    public MagicOddsMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(Object odds) {
        show(null, odds);
    }
}
