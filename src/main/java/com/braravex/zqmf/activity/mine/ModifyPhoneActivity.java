/*
 * One onClick serves both buttons. It checks that a number was entered, builds a request with the
 * user id and the number, and tells the buttons apart by comparing the clicked view with
 * btn_send_code. The send button adds nothing more and posts to the code endpoint. The confirm
 * button adds the typed code and posts to the bind endpoint, then saves the number locally and
 * closes on success.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
 * Binds or changes the account's phone number: a code is sent to the new number
 * (userweb/sendMcodeA), then number and code go to userweb/upBindphone.
 */
public class ModifyPhoneActivity extends BasicActivity implements View.OnClickListener {

    private EditText et_phone;
    private EditText et_code;
    private Button btn_send_code;

    public static void show(Activity activity, String phone) {
        Intent intent = new Intent(activity, ModifyPhoneActivity.class);
        intent.putExtra("phone", phone);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.modify_phone_layout);
        // The passed phone only chooses the title; it is not put into the input field.
        String phone = getIntent().getStringExtra("phone");
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(TextUtils.isEmpty(phone) ? "绑定手机" : "更换手机");
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        btn_send_code = (Button) findViewById(R.id.btn_send_code);
        btn_send_code.setOnClickListener(this);
        ((Button) findViewById(R.id.btn_confirm)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Tips.showTips(this, "请输入手机号码");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("mp", phone);
            if (v == btn_send_code) {
                // Disabled while the code request runs so it cannot be sent twice at once; both
                // the success and the failure callback turn it back on for this request.
                btn_send_code.setEnabled(false);
            } else {
                // An empty code is still sent, because only the number is checked on the device.
                data.put("vcode", et_code.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captured as final so the callbacks, which run later, know which of the two requests they
        // answer.
        final boolean sendCode = v == btn_send_code;
        new VolleyTask(this, sendCode ? AppIntefaceUrlConfig.SEND_MCODEA_URL : AppIntefaceUrlConfig.UPDIND_PHONE)
                .initPOST(data, new DataTaskListener() {
                    @Override
                    public void success(String response) {
                        if (sendCode) {
                            btn_send_code.setEnabled(true);
                            Tips.showTips(ModifyPhoneActivity.this, "验证码已发送，请注意查收");
                        } else {
                            // Saved only after the server accepts the bind, so a failed attempt
                            // leaves the stored phone as it was.
                            PersonSharePreference.saveUserPhone(phone);
                            Tips.showTips(ModifyPhoneActivity.this, "绑定成功");
                            finish();
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        btn_send_code.setEnabled(true);
                        Tips.showTips(ModifyPhoneActivity.this, error.getMessage());
                    }
                });
    }
}
