package com.braravex.zqmf.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.braravex.zqmf.R;

/**
 * Mark shown on an item that a membership can pay for.
 */
public class VipConsumeImageView extends ImageView {

    public VipConsumeImageView(Context context) {
        this(context, null);
    }

    public VipConsumeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.vip_consume_mark);
    }
}
