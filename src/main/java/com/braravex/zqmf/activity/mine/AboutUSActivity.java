/*
 * Static about screen: setupViews sets the layout and title, then reads the installed package's
 * version name and writes it after the app name.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.views.CommonTopView;

/**
 * About page: the app name and its version name.
 */
public class AboutUSActivity extends BasicActivity {

    /**
     * Takes no extras, so onInitParams has nothing to read.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AboutUSActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.about_us_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("关于我们");
        // Starts empty so that if the package lookup throws, the label still shows the app name
        // followed by a bare " V".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + version);
    }
}
