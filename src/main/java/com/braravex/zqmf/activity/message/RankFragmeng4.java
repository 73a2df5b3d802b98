package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Assists table (MSG_ASSISTS) of the analysis screen.
 */
public class RankFragmeng4 extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng4(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_ASSISTS;
    }
}
