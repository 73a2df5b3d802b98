/*
 * Opens a dealer's train screen for a match, checking login first. onClick calls open() directly
 * when the user is logged in, or calls it after LoginActivity reports success. The dealer id,
 * match id and position are kept from the constructor and passed on, with position turned into an
 * int.
 */
package com.braravex.zqmf.activity.train;

import android.app.Activity;

import com.braravex.zqmf.activity.LoginActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.StrUtil;

/**
 * Opens a training ("train") item of a match: the user logs in first if needed, then TrainActivity
 * shows the dealer's train at the given list position.
 */
public class TrainClickListener {

    private Activity mActivity;
    private String dealer_id;
    private String match_id;
    private String position;

    public TrainClickListener(Activity activity, Object dealer_id, String match_id, String position, String pattern) {
        // dealer_id becomes text through String.valueOf, so a null turns into "null". league_id is
        // passed as an empty string.
        this(activity, String.valueOf(dealer_id), match_id, "", position, pattern);
    }

    public TrainClickListener(Activity activity, String dealer_id, String match_id, Object league_id, String position,
                              String pattern) {
        mActivity = activity;
        this.dealer_id = dealer_id;
        this.match_id = match_id;
        this.position = position;
    }

    public void onClick() {
        // When login fails, onFail does nothing, so the train screen simply never opens.
        if (PersonSharePreference.isLogInState(mActivity)) {
            open();
        } else {
            LoginActivity.show(mActivity, new LoginActivity.LoginCallback() {
                @Override
                public void success() {
                    open();
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    private void open() {
        // StrUtil.toInt turns position into an int, which becomes TrainActivity's index.
        TrainActivity.show(mActivity, dealer_id, match_id, StrUtil.toInt(position));
    }
}
