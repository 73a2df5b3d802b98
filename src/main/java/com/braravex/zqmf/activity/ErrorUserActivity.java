package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braravex.zqmf.R;

/**
 * Shown instead of the app when the server reports the user's device as locked (is_lock=1).
 */
public class ErrorUserActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ErrorUserActivity.class));
    }

    @Override
    protected void onInitParams(Bundle params) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_error_user_layout);
        ((TextView) findViewById(R.id.tv_error_user)).setText(R.string.error_user_locked);
    }
}
