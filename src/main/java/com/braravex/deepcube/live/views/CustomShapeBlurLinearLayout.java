/*
 * A LinearLayout that always gets the same fixed background drawable, because the one- and
 * two-argument constructors pass on to the three-argument one, which sets it.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.braravex.xiaoning.R;

public class CustomShapeBlurLinearLayout extends LinearLayout {
    public CustomShapeBlurLinearLayout(Context context) {
        this(context,null);
    }

    public CustomShapeBlurLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomShapeBlurLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.cubee_aiball_live_item_default_bg);
    }
}
