/*
 * Fills one row with the match title and two counts, each count followed by its unit text taken
 * from the data.
 */
package com.braravex.zqmf.activity.market.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.MarketToadyRecommend;

/**
 * One row of today's recommendations: the match and how many analysts and recommendations it has.
 */
public class TodayRecomItemView extends LinearLayout {

    public TodayRecomItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.today_recom_item_view, this, true);
    }

    /**
     * The title is skipped when match info is null, so a row that was filled before keeps its old
     * title. The two counts are written on every call.
     */
    public void initData(MarketToadyRecommend data) {
        if (data.getMatchInfo() != null) {
            ((TextView) findViewById(R.id.tv_match)).setText(data.getMatchInfo().getLeague_name() + "  "
                    + data.getMatchInfo().getHome_name() + " VS " + data.getMatchInfo().getAway_name());
        }
        ((TextView) findViewById(R.id.tv_analyst_num)).setText(data.analystNum + data.analyst_num_txt);
        ((TextView) findViewById(R.id.tv_recommend_num)).setText(data.recommend_num + data.recommend_num_txt);
    }
}
