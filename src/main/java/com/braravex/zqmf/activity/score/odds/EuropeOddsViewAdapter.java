package com.braravex.zqmf.activity.score.odds;

import android.content.Context;
import android.os.Handler;

import com.braravex.zqmf.activity.score.bean.EuropeBean;

/**
 * Company rows of the European odds list: company, initial and current home/away odds. Ticking a
 * row sends its position to the handler, which draws or hides the company's line.
 */
public class EuropeOddsViewAdapter extends OddsCompanyAdapter<EuropeBean> {

    public EuropeOddsViewAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    boolean isDraw(EuropeBean bean) {
        return bean.isDraw();
    }

    @Override
    String text(EuropeBean bean) {
        return EuropeDetailAdapter.line(bean.getCompany(), bean.getInitial())
                + "\n" + EuropeDetailAdapter.line("", bean.getImmediate());
    }
}
