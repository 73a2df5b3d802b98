package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Arrow image that turns half a circle when set turned (expanded) and back when not.
 */
public class ImageViewturnsView extends ImageView {

    public ImageViewturnsView(Context context) {
        super(context);
    }

    public ImageViewturnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(int res) {
        setImageResource(res);
    }

    public void setTurns(boolean turned, int duration) {
        animate().rotation(turned ? 180f : 0f).setDuration(duration).start();
    }
}
