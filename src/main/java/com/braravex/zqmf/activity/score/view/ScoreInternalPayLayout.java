/*
 * Adds up the paid items of the three analysis lists and writes the count, followed by the fee
 * text, into tv_internal_content. The layout must already hold that view.
 */
package com.braravex.zqmf.activity.score.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.activity.score.bean.PayMagicInternalBean;

import java.util.List;

/**
 * The locked part of the home/away/neutral analysis: how many paid items there are and the
 * magic fee text.
 */
public class ScoreInternalPayLayout extends LinearLayout {

    public ScoreInternalPayLayout(Context context) {
        super(context);
    }

    public ScoreInternalPayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBean(List<PayMagicInternalBean> medium, List<PayMagicInternalBean> home,
                        List<PayMagicInternalBean> away, EPInternalPriceBean priceBean) {
        // Null lists count as zero through size(). For example, medium with 2 items, home null and
        // away with 3 items give a count of 5.
        int count = size(medium) + size(home) + size(away);
        // A missing price bean or a missing fee text leaves the fee part empty, so the line ends
        // right after the count.
        String fee = priceBean == null || priceBean.magiccube_fee_text == null ? "" : priceBean.magiccube_fee_text;
        ((TextView) findViewById(R.id.tv_internal_content)).setText("付费内容 " + count + " 条  " + fee);
    }

    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
