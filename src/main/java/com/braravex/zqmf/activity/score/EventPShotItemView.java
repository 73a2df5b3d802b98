package com.braravex.zqmf.activity.score;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * One scorer row of the shooter and assist lists: name and count.
 */
public class EventPShotItemView extends TitleTipsView {

    public EventPShotItemView(Context context) {
        super(context);
    }

    public EventPShotItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadName(Object name, Object count) {
        show(String.valueOf(name), String.valueOf(count));
    }
}
