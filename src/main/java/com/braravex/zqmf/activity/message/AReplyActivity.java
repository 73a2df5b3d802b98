package com.braravex.zqmf.activity.message;

import android.app.Activity;

import com.braravex.zqmf.activity.ScroeDetailviAReplyActivity;

/**
 * Reply to a news flash. The reply screen is {@link ScroeDetailviAReplyActivity}, which show()
 * opens for the flash's id.
 */
public class AReplyActivity {

    public static void show(Activity activity, String alertId, boolean isReply) {
        ScroeDetailviAReplyActivity.show(activity, alertId);
    }
}
