/*
 * Builds the two-line text of an Asian handicap company row for the shared company-row adapter:
 * the company with its initial odds, then the immediate odds under a blank head.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.os.Handler;

import com.braravex.zqmf.activity.score.bean.AsianBean;

/** Company rows of the Asian handicap odds lists. */
public class AsianOddsViewAdapter extends OddsCompanyAdapter<AsianBean> {

    public AsianOddsViewAdapter(Context context, Handler handler, int type) {
        super(context, handler);
    }

    @Override
    boolean isDraw(AsianBean bean) {
        return bean.isDraw();
    }

    @Override
    String text(AsianBean bean) {
        return rowText(bean);
    }

    /**
     * Static, so the same row text can be built from a bean without an adapter instance.
     */
    static String rowText(AsianBean bean) {
        return line(bean.getCompany(), bean.getInitial()) + "\n" + line("", bean.getImmediate());
    }

    private static String line(String head, AsianBean.ChildBean c) {
        // A null ChildBean yields only the head, so a missing immediate entry leaves an empty
        // second line.
        return c == null ? head : line(head, c.getO1(), c.getO2(), c.getO3());
    }
}
