/*
 * Collects the applicant's real name and ID number and refuses to continue while either trimmed
 * field is empty. Both values are parked in the static fields of ApplyForNextActivity instead of
 * intent extras. Those fields act as a cache shared by both steps for the life of the process, so
 * reopening this screen refills what was typed last time until ApplyForNextActivity.clearCache
 * runs. The type extra passes through unchanged to step 2.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Step 1 of applying to join the tip market: real name and ID number, kept for step 2
 * (ApplyForNextActivity), which sends the application.
 */
public class ApplyForActivity extends BasicActivity {

    /**
     * Application type forwarded to step 2; it is 1 when the caller gives none.
     */
    private int type = 1;
    private EditText etName, etIdCard;

    public static void show(Activity activity) {
        show(activity, 1);
    }

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, ApplyForActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle params) {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_for_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(R.string.apply_for_title);
        etName = (EditText) findViewById(R.id.et_apply_name);
        etIdCard = (EditText) findViewById(R.id.et_apply_idcard);
        // Refills the fields from the shared cache, which holds empty strings after clearCache.
        etName.setText(ApplyForNextActivity.realName);
        etIdCard.setText(ApplyForNextActivity.idCard);
        findViewById(R.id.btn_apply_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String idCard = etIdCard.getText().toString().trim();
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
                    Tips.showTips(ApplyForActivity.this, getString(R.string.apply_for_input_tip));
                    return;
                }
                ApplyForNextActivity.realName = name;
                ApplyForNextActivity.idCard = idCard;
                ApplyForNextActivity.show(ApplyForActivity.this, type);
                // Step 1 leaves the back stack, so back from step 2 returns to whatever opened
                // step 1, not to this screen.
                finish();
            }
        });
    }
}
