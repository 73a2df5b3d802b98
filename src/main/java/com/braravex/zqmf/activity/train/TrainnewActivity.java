/*
 * Reuses TrainMyActivity to list the user's train messages, changing only the title and the url.
 * The target user stays the logged-in user.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;

import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

/**
 * Train messages of the user (Personal/getTrainMessage); opening it clears the unread count.
 */
public class TrainnewActivity extends TrainMyActivity {

    public static void show(Activity activity) {
        // The stored unread count is reset to 0 before the screen opens, even if the load later
        // fails.
        PersonSharePreference.savetrain_new_num(0);
        activity.startActivity(new Intent(activity, TrainnewActivity.class));
    }

    @Override
    protected String title() {
        return "系统消息";
    }

    @Override
    protected String url() {
        return AppIntefaceUrlConfig.TRAIN_MESSAGE;
    }
}
