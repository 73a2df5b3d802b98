package com.braravex.zqmf.activity.circle;

import android.app.Activity;

import com.braravex.zqmf.activity.mine.MinemypagenewsActivity;

/**
 * Older entry of the message centre from the circle page; it opens MinemypagenewsActivity.
 */
public class CirclemypagenewsActivity {

    public static void show(Activity activity, int type) {
        MinemypagenewsActivity.show(activity, type);
    }
}
