/*
 * Shows one checkbox for no-image mode, checked only when the stored int is 1, and writes 1 or 2
 * back on each toggle.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * No-image mode: one checkbox stored as the "seting_noimage" preference (1 no images, 2 images).
 */
public class PushNoimagesActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, PushNoimagesActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.push_noimages_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("无图模式");
        CheckBox cb_noimage = (CheckBox) findViewById(R.id.cb_noimage);
        // Any stored value other than 1 shows the box unchecked.
        cb_noimage.setChecked(PersonSharePreference.isNoimage() == 1);
        cb_noimage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores 1 and unchecked stores 2; this code never writes 0.
                PersonSharePreference.saveNoimage(isChecked ? 1 : 2);
            }
        });
    }
}
