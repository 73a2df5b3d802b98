package com.braravex.deepcube.baseactivity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.braravex.deepcube.http.RequestTask;
import com.braravex.zqmf.activity.BasicActivity;

/**
 * Base of the live room's screens: the app's BasicActivity with the activity and a request task
 * at hand, and an optional see-through status bar.
 */
public abstract class BaseDeepCubeActivity extends BasicActivity {

    protected Activity mActivity;
    protected RequestTask mTask;

    /** True lays the screen under a see-through status bar. */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        mTask = new RequestTask(this);
        if (isTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }
}
