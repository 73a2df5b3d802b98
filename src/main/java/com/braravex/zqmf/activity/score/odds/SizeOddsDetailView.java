/*
 * Turns each SizeBean into the same two-line text its company row uses and shows those strings
 * with the company at index checked.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.braravex.zqmf.activity.score.bean.SizeBean;

import java.util.ArrayList;

/**
 * The over/under odds of every company in the odds detail, the chosen one selected.
 */
public class SizeOddsDetailView extends OddsDetailListView {

    public SizeOddsDetailView(Context context) {
        this(context, null);
    }

    public SizeOddsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataForView(Activity activity, ArrayList<SizeBean> list, String matchId, int index, long matchTime, Handler handler) {
        ArrayList<String> rows = new ArrayList<>();
        // A null list is caught by the loop condition and gives no rows.
        for (int i = 0; list != null && i < list.size(); i++) {
            rows.add(SizeOddsViewAdapter.rowText(list.get(i)));
        }
        // An index outside the built rows leaves nothing checked.
        showRows(activity, rows, index);
    }
}
