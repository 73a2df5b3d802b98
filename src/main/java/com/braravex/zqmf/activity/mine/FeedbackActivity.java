/*
 * The submit button runs submit, which rejects blank text on the device, then posts the user id,
 * the text and the contact in one request. On success it shows a tip and closes the screen; on
 * failure it shows the error's message and keeps the form as typed.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Feedback form: the text and an optional contact go to score/feadback/.
 */
public class FeedbackActivity extends BasicActivity {

    private EditText et_feedback_content;
    private EditText et_feedback_contact;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.feedback_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("意见反馈");
        et_feedback_content = (EditText) findViewById(R.id.et_feedback_content);
        et_feedback_contact = (EditText) findViewById(R.id.et_feedback_contact);
        findViewById(R.id.btn_feedback_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Trimming first means input made only of spaces counts as empty and never reaches the
        // server.
        String content = et_feedback_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Tips.showTips(this, "请输入反馈内容");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("content", content);
            // The contact is optional: an empty string is sent as is, not left out.
            data.put("contact", et_feedback_contact.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MAIN_FEEDBACK_URL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(FeedbackActivity.this, "提交成功");
                // The screen closes only here, so the typed text survives a failed send and can be
                // submitted again.
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The tip shows getMessage of the error object exactly as it comes back.
                Tips.showTips(FeedbackActivity.this, error.getMessage());
            }
        });
    }
}
