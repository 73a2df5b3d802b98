/*
 * Shows and saves two push settings: a checkbox written straight to a preference on each toggle,
 * and a duration row that opens PushTimeActivity. The duration label is read in onResume, so it
 * shows a choice made there once the user comes back.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Push detail settings: push for all matches or followed ones only, and the follow push duration
 * chosen in PushTimeActivity.
 */
public class PushDetailActivity extends BasicActivity {

    private TextView tv_push_time;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, PushDetailActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.push_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("推送设置");
        CheckBox cb_all_match = (CheckBox) findViewById(R.id.cb_all_match);
        // The stored value is set before the listener is attached, so showing it does not save it
        // again.
        cb_all_match.setChecked(PersonSharePreference.isAllorFocusMatch());
        cb_all_match.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PersonSharePreference.saveAllorFocusMatch(isChecked);
            }
        });
        tv_push_time = (TextView) findViewById(R.id.tv_push_time);
        findViewById(R.id.rl_push_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushTimeActivity.show(PushDetailActivity.this, 0, 0);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume; tv_push_time is found in setupViews and must exist by the time
        // this runs.
        tv_push_time.setText(PersonSharePreference.getPushTimeText());
    }
}
