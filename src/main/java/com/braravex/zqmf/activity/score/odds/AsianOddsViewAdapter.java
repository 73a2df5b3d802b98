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
}
