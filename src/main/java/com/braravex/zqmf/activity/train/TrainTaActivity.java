/*
 * Reuses TrainMyActivity's screen and loading to show another user's trains. It changes only the
 * title, the url and the target user id.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Another user's trains (zqmf/person_train).
 */
public class TrainTaActivity extends TrainMyActivity {

    public static void show(Activity activity, String other_user_id) {
        Intent intent = new Intent(activity, TrainTaActivity.class);
        intent.putExtra("other_user_id", other_user_id);
        activity.startActivity(intent);
    }

    @Override
    protected String title() {
        return "Ta的练卖";
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.TRAIN_PERSON;
    }

    @Override
    protected String targetUserId() {
        // Comes from the other_user_id extra set by show(). It is null when the activity starts
        // without that extra.
        return getIntent().getStringExtra("other_user_id");
    }
}
