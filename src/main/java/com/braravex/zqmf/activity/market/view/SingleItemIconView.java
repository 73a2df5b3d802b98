/*
 * A slot that either shows an expert's user id and becomes clickable, or shows placeholder text
 * and stops taking clicks. Both constructors run init(), so tv_expert is set before either setter
 * can be called.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.MarketOrderRecommend;

/**
 * One expert slot of the real-order recommendation block. setDataView() shows the empty slot.
 */
public class SingleItemIconView extends LinearLayout {

    private TextView tv_expert;

    public SingleItemIconView(Context context) {
        super(context);
        init();
    }

    public SingleItemIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflates into this view itself and caches the label that both setters write.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.single_item_icon_view, this, true);
        tv_expert = (TextView) findViewById(R.id.tv_expert);
    }

    public void setData(MarketOrderRecommend.OrderExpertChild expert) {
        tv_expert.setText(expert.user_id);
        // Clickability decides whether taps reach a click listener, so the placeholder slot set
        // below ignores taps.
        setClickable(true);
    }

    public void setDataView() {
        tv_expert.setText("虚位以待");
        setClickable(false);
    }
}
