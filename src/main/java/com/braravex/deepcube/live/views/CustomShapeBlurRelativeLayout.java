/*
 * A RelativeLayout that gets one fixed background drawable whichever constructor is used, since
 * all of them end in the three-argument one.
 */
package com.braravex.deepcube.live.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.braravex.xiaoning.R;

public class CustomShapeBlurRelativeLayout extends RelativeLayout {
    public CustomShapeBlurRelativeLayout(Context context) {
        this(context,null);
    }

    public CustomShapeBlurRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CustomShapeBlurRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.cubee_aiball_live_item_default_bg);
    }
}
