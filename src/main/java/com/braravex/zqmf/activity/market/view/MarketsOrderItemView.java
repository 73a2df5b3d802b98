package com.braravex.zqmf.activity.market.view;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;

/**
 * One match row of a bet order's detail, numbered in the order's match list, with the order's
 * pass type; the match, the chosen play and option and the odds. The betting cart shows its
 * options in the same row without number and pass type.
 */
public class MarketsOrderItemView extends LinearLayout {

    public MarketsOrderItemView(BasicActivity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.markets_order_item_view, this, true);
    }

    public void setData(MyOrderDetailBean.OrderMatch match) {
        ((TextView) findViewById(R.id.tv_order_match)).setText(match.getLeague_name() + "  " + match.getHome_name()
                + " VS " + match.getAway_name());
        ((TextView) findViewById(R.id.tv_order_tip)).setText(match.getOt_type_name() + "：" + match.getOt());
        ((TextView) findViewById(R.id.tv_order_odds)).setText(getContext().getString(R.string.box_label_odds) + " " + match.getOdds());
    }

    public void setData(MyOrderDetailBean.OrderMatch match, MyOrderDetailBean detailBean) {
        setData(match);
        int index = detailBean.getMatch() == null ? 0 : detailBean.getMatch().indexOf(match) + 1;
        ((TextView) findViewById(R.id.tv_match_index)).setText("第" + index + "场");
        ((TextView) findViewById(R.id.tv_pass_type)).setText(detailBean.getPass_the_betting());
    }
}
