package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Scorers table (MSG_SHOOTER) of the analysis screen.
 */
public class RankFragmeng3 extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankFragmeng3(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_SHOOTER;
    }
}
