package com.braravex.zqmf.activity.message;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Cup path (MSG_SCOR_CUP) of the analysis screen, for a match outside a league.
 */
public class RankPointFragment extends RankFragmeng1 {

    public static Fragment getInstance(String id, String homeName, String awayName) {
        return init(new RankPointFragment(), id, homeName, awayName);
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.MSG_SCOR_CUP;
    }

    @Override
    protected String idKey() {
        return "match_id";
    }
}
