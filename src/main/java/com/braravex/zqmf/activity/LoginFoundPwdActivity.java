/*
 * Both buttons share one click handler that first requires a non-empty phone. The code button
 * posts only the phone to the send-code address. The confirm button also requires a code and a
 * password, then chains two requests through post: the check with phone and code, and on its
 * success the password update with phone, code and hashed password. Only the last success closes
 * the screen. Any failure shows the server message and stops the chain.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Md5;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Forgotten password: a code is sent to the phone (Userweb/sentphone), checked
 * (Userweb/checkphone), and the new password is then saved (Userweb/uppassword).
 */
public class LoginFoundPwdActivity extends BasicActivity implements View.OnClickListener {

    private EditText etPhone, etCode, etPwd;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, LoginFoundPwdActivity.class));
    }

    @Override
    protected void onInitParams(Bundle params) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_found_pwd_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(R.string.found_pwd_title);
        etPhone = (EditText) findViewById(R.id.et_found_phone);
        etCode = (EditText) findViewById(R.id.et_found_code);
        etPwd = (EditText) findViewById(R.id.et_found_pwd);
        findViewById(R.id.btn_found_code).setOnClickListener(this);
        findViewById(R.id.btn_found_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Checked before the handler tells the buttons apart, so neither request is sent without a
        // phone number.
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Tips.showTips(this, getString(R.string.found_pwd_phone_tip));
            return;
        }
        if (v.getId() == R.id.btn_found_code) {
            post(AppIntefaceUrlConfig.SENT_PHONE, phone, false);
        } else {
            // Checked on the raw text, so a code of only spaces passes here and is posted as ""
            // after trim.
            if (TextUtils.isEmpty(etCode.getText()) || TextUtils.isEmpty(etPwd.getText())) {
                Tips.showTips(this, getString(R.string.found_pwd_input_tip));
                return;
            }
            post(AppIntefaceUrlConfig.CHECK_PHONE, phone, true);
        }
    }

    /**
     * Builds the body from url: mobile always, vcode when withCode is true, and passwd only for
     * the update address. On success the next step is chosen by comparing url again.
     */
    private void post(final String url, final String phone, final boolean withCode) {
        JSONObject param = new JSONObject();
        try {
            param.put("mobile", phone);
            if (withCode) {
                param.put("vcode", etCode.getText().toString().trim());
            }
            if (url.equals(AppIntefaceUrlConfig.UP_PASSWORD)) {
                // The password is lower-cased before hashing, so "Abc1" and "abc1" are sent as the
                // same MD5 hash.
                param.put("passwd", Md5.StringToMD5(etPwd.getText().toString().toLowerCase()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, url).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String data) {
                if (url.equals(AppIntefaceUrlConfig.SENT_PHONE)) {
                    Tips.showTips(LoginFoundPwdActivity.this, getString(R.string.found_pwd_code_sent));
                } else if (url.equals(AppIntefaceUrlConfig.CHECK_PHONE)) {
                    // Step two of the chain reuses the same phone and reads code and password from
                    // the fields again at this moment.
                    post(AppIntefaceUrlConfig.UP_PASSWORD, phone, true);
                } else {
                    Tips.showTips(LoginFoundPwdActivity.this, getString(R.string.found_pwd_success));
                    finish();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(LoginFoundPwdActivity.this, error.getMessage());
            }
        });
    }
}
