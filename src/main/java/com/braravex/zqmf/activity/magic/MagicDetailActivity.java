package com.braravex.zqmf.activity.magic;

import android.app.Activity;
import android.text.TextUtils;

import com.braravex.zqmf.activity.ScoreDetailActivity3;
import com.braravex.zqmf.bean.MagicIndexBean;

/**
 * Entry to a match's magic analysis. The analysis is the first page of the match detail
 * ({@link ScoreDetailActivity3}), so show() opens that screen for the bean's match.
 */
public class MagicDetailActivity {

    public static void show(Activity activity, MagicIndexBean bean) {
        String matchId = bean.getGsm_match_id();
        if (TextUtils.isEmpty(matchId)) {
            matchId = bean.getGsm_id();
        }
        ScoreDetailActivity3.show(activity, matchId, null, bean.getJc_match_id(), 0);
    }
}
