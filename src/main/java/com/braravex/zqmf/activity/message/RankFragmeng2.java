package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Index table (MSG_ODDS) of the analysis screen.
 */
public class RankFragmeng2 extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng2(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_ODDS;
    }
}
