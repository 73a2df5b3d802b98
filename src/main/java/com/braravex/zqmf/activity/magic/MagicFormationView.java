/*
 * Adds no behaviour of its own: it is a TitleTipsView, and its constructors only forward to the
 * parent.
 */
package com.braravex.zqmf.activity.magic;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * Formation row of the multimedia cube list.
 */
public class MagicFormationView extends TitleTipsView {

    public MagicFormationView(Context context) {
        super(context);
    }

    public MagicFormationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
