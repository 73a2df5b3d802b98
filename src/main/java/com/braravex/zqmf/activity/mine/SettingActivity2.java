/*
 * Toggles one of two stored display preferences, chosen by the type extra. Type 2 binds the
 * checkbox to the no-image setting, and any other value binds it to the simple-score setting. The
 * checkbox starts from the stored value, and each change is written back at once through
 * PersonSharePreference.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Display settings. Type 1: the simple score list layout (score_display). Type 2: the home feed
 * without images (seting_noimage, 1 no images, 2 images).
 */
public class SettingActivity2 extends BasicActivity {

    private int type;

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, SettingActivity2.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // Defaults to 1, the score settings, when no type is passed.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.setting2_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        TextView tv_setting_name = (TextView) findViewById(R.id.tv_setting_name);
        CheckBox cb_setting = (CheckBox) findViewById(R.id.cb_setting);
        if (type == 2) {
            topview.setAppTitle("动态设置");
            tv_setting_name.setText("无图模式");
            // The no-image flag is stored as an int, so only 1 shows as checked; 2 or any other
            // value shows as unchecked.
            cb_setting.setChecked(PersonSharePreference.isNoimage() == 1);
        } else {
            topview.setAppTitle("比分设置");
            tv_setting_name.setText("简洁比分");
            cb_setting.setChecked(PersonSharePreference.getScoreDisplay());
        }
        // The listener is attached after the initial setChecked, so loading the stored value does
        // not write it straight back.
        cb_setting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (type == 2) {
                    // Maps checked to 1 and unchecked to 2, matching the read in setupViews.
                    PersonSharePreference.saveNoimage(isChecked ? 1 : 2);
                } else {
                    PersonSharePreference.setScoreDisplay(isChecked);
                }
            }
        });
    }
}
