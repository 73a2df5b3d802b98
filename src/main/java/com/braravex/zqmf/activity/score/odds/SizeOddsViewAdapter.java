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
}
