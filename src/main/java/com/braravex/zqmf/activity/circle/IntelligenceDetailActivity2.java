package com.braravex.zqmf.activity.circle;

import android.app.Activity;

/**
 * Older entry of the post detail, opened with a match id; it starts IntelligenceDetailActivity.
 */
public class IntelligenceDetailActivity2 {

    public static void show(Activity activity, String match_id, String post_id) {
        activity.startActivity(IntelligenceDetailActivity.intent(activity, post_id, match_id));
    }
}
