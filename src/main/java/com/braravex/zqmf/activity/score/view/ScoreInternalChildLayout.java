/*
 * Writes one analysis line from a PayMagicInternalBean into tv_internal_content. Neither setter
 * inflates anything, so the layout must already contain that view.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;

/**
 * One free item of the home/away/neutral analysis: a team-side line, or a centred neutral line.
 */
public class ScoreInternalChildLayout extends LinearLayout {

    public ScoreInternalChildLayout(Context context) {
        super(context);
    }

    public ScoreInternalChildLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView content() {
        return (TextView) findViewById(R.id.tv_internal_content);
    }

    public void setBean(PayMagicInternalBean bean) {
        // Team-side lines get a bullet prefix. The neutral setter below leaves the text bare and
        // centres it instead.
        content().setText("● " + bean.getContent());
    }

    public void setNeutralBean(PayMagicInternalBean bean) {
        // Gravity is only ever set, never reset, so once a view is centred a later setBean on the
        // same view stays centred.
        content().setGravity(Gravity.CENTER_HORIZONTAL);
        content().setText(bean.getContent());
    }
}
