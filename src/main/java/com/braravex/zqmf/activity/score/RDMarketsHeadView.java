package com.braravex.zqmf.activity.score;

import android.app.Activity;

import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;

/**
 * Head of the old market list: the free-box board's title.
 */
public class RDMarketsHeadView extends TitleTipsView {

    public RDMarketsHeadView(Activity activity) {
        super(activity);
    }

    /**
     * Shows the free box's title with no heading.
     */
    public void setData(RDmarketsIndexBean bean) {
        Object title = null;
        // Each link in the chain is checked, so a missing bean, data or free box gives a null
        // title instead of an exception.
        if (bean != null && bean.getData() != null && bean.getData().getFree_box() != null) {
            title = bean.getData().getFree_box().getTitle();
        }
        show(null, title);
    }
}
