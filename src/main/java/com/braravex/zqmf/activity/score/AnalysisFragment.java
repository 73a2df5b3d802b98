package com.braravex.zqmf.activity.score;

import android.support.v4.app.Fragment;

/**
 * The analysis page of the oldest match detail. It is {@link AnalysisNewsFragment}, which
 * newInstance returns for the match.
 */
public class AnalysisFragment {

    public static Fragment newInstance(String matchId) {
        return AnalysisNewsFragment.newInstance(matchId, matchId, "", "", "");
    }
}
