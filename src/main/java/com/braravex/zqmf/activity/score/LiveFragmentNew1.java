package com.braravex.zqmf.activity.score;

import android.support.v4.app.Fragment;

/**
 * The live page of the match detail. It is the match situation page {@link LiveFragmentNew}
 * (events, statistics, line-ups), which newInstance returns.
 */
public class LiveFragmentNew1 {

    public static Fragment newInstance(int position, String match_id, String status, String minute) {
        return LiveFragmentNew.newInstance(position, match_id, status, minute);
    }
}
