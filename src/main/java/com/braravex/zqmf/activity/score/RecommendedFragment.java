package com.braravex.zqmf.activity.score;

import android.support.v4.app.Fragment;

import com.braravex.zqmf.bean.MatchBaseAllBean;

/**
 * The recommendations page of the old match details. It is {@link RecommendedFmChild1}, which
 * newInstance returns for the match.
 */
public class RecommendedFragment {

    public static Fragment newInstance(int position, String match_id, MatchBaseAllBean allbaseBean, String lottery_id) {
        return RecommendedFmChild1.newInstance(position, match_id, allbaseBean);
    }
}
