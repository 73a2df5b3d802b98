package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.R;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Assists table (MSG_ASSISTS) of the analysis screen: the scorers table's columns, counting assists.
 */
public class RankFragmeng4 extends RankFragmeng3 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng4(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_ASSISTS;
    }

    @Override
    protected int heads() {
        return R.array.rank_heads_assists;
    }
}
