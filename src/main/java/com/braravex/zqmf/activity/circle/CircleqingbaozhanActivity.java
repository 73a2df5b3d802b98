/*
 * Reuses the station list of CircleFoundActivity for someone else's stations by supplying a fixed
 * title, the user-circle endpoint constant and the target user id read back from the launching
 * intent.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Another user's intelligence stations (Personal/userCircle); a tap asks to join the station.
 */
public class CircleqingbaozhanActivity extends CircleFoundActivity {

    public static void show(Activity activity, String other_user_id) {
        Intent intent = new Intent(activity, CircleqingbaozhanActivity.class);
        intent.putExtra("other_user_id", other_user_id);
        activity.startActivity(intent);
    }

    @Override
    protected String title() {
        return "Ta的情报站";
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.ALERTS_CIRCLE_USER_CIRCLE;
    }

    @Override
    protected String targetUserId() {
        // Reads the extra put by show; without that extra this returns null.
        return getIntent().getStringExtra("other_user_id");
    }
}
