/*
 * Has no layout of its own: setupViews shows ShareDialog as a fragment. A lifecycle callback
 * finishes the activity as soon as that dialog fragment is destroyed, so closing the panel closes
 * the screen. Every show overload ends in the four-argument one, which puts the three extras that
 * onInitParams reads back.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.dialog.ShareDialog;

/**
 * Share screen: hosts the share panel (ShareDialog) for the given share data and closes with it.
 * isNeedCount asks the panel to record a successful share; alertId names the shared post.
 */
public class ShareActivity extends BasicActivity {

    private ShareDataBean shareDataBean;
    private boolean isNeedCount;
    private String alertId;

    public static void show(Activity activity, ShareDataBean bean) {
        show(activity, bean, false);
    }

    public static void show(Activity activity, ShareDataBean bean, boolean isNeedCount) {
        show(activity, bean, "", isNeedCount);
    }

    public static void show(Activity activity, ShareDataBean bean, String alertId, boolean isNeedCount) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("share_data_bean", bean);
        intent.putExtra("isNeedCount", isNeedCount);
        intent.putExtra("alertID", alertId);
        activity.startActivity(intent);
    }

    public static void show(Activity activity, ShareDataBean bean, boolean isNeedCount, boolean isAlert, String alertId) {
        show(activity, bean, alertId, isNeedCount);
    }

    @Override
    protected void onInitParams(Bundle params) {
        shareDataBean = (ShareDataBean) getIntent().getSerializableExtra("share_data_bean");
        isNeedCount = getIntent().getBooleanExtra("isNeedCount", false);
        alertId = getIntent().getStringExtra("alertID");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // false means only fragments of this manager are watched, not their child fragments.
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                if (f instanceof ShareDialog) {
                    finish();
                }
            }
        }, false);
        // After recreation the fragment manager restores the dialog itself; showing it again would
        // stack a second panel.
        if (savedInstanceState == null) {
            // A missing alertID extra becomes "" before it reaches the dialog.
            ShareDialog.instance(shareDataBean, alertId == null ? "" : alertId, isNeedCount)
                    .show(manager, "share_dialog");
        }
    }
}
