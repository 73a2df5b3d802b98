/*
 * Builds the two-line text of an over/under company row for the shared company-row adapter: the
 * company with its initial odds, then the immediate odds under a blank head.
 */
package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.os.Handler;

import com.braravex.zqmf.activity.score.bean.SizeBean;

/** Company rows of the over/under odds lists. */
public class SizeOddsViewAdapter extends OddsCompanyAdapter<SizeBean> {

    public SizeOddsViewAdapter(Context context, Handler handler, int type) {
        super(context, handler);
    }

    @Override
    boolean isDraw(SizeBean bean) {
        return bean.isDraw();
    }

    @Override
    String text(SizeBean bean) {
        return rowText(bean);
    }

    /**
     * Static, so the detail list and the header can build the same text from a bean.
     */
    static String rowText(SizeBean bean) {
        return line(bean.getCompany(), bean.getInitial()) + "\n" + line("", bean.getImmediate());
    }

    private static String line(String head, SizeBean.ChildBean c) {
        // A null ChildBean yields only the head, so a missing immediate entry leaves an empty
        // second line.
        return c == null ? head : line(head, c.getO1(), c.getO2(), c.getO3());
    }
}
