/*
 * A line-up child view that picks one named field out of an EPBasicBean and hands it, with a
 * title, to the inherited show method.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.content.Context;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.view.TitleTipsView;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Line-up modules: type 1 first formation, 2 injuries, 3 season formation.
 */
public class IndicatorContentDataExpandViewMore extends TitleTipsView {

    public IndicatorContentDataExpandViewMore(Context context) {
        super(context);
    }

    public IndicatorContentDataExpandViewMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static final String[] KEYS = {"", "first_formation", "injury", "season_formation"};

    public void setDataForView(int type, String name, int index, EPBasicBean bean) {
        Object data = null;
        try {
            // The bean is turned into a Jackson tree and the field named by KEYS[type] is read;
            // for example, type 2 reads "injury". A type outside 0 to 3 throws, the exception is
            // caught, and show then gets null data.
            data = new ObjectMapper().valueToTree(bean).get(KEYS[type]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        show(name, data);
    }
}
