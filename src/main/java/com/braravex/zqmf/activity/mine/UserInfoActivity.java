/*
 * Fills the form from intent extras rather than from a request. Avatar, phone and preferred
 * leagues are display-only, while email, QQ and summary go into editable fields. The top bar's
 * right text triggers save, which posts the trimmed email, QQ and summary with the stored user id.
 * On success the new email is also written to PersonSharePreference, a tip is shown and the screen
 * closes. On failure the error message is shown and the form stays open.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.GlideImageUtil;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Profile editing: avatar and phone are shown, email, QQ and summary can be changed and are saved
 * through userweb/modifyUserinfo.
 */
public class UserInfoActivity extends BasicActivity {

    /**
     * Assigned in setupViews and read again by save and by its success callback.
     */
    private EditText et_email;
    private EditText et_qq;
    private EditText et_summary;

    /**
     * Shorter form for callers without summary or leagues; both are passed as empty strings and
     * show as empty text.
     */
    public static void show(Activity activity, String avater, String email, String mobilephone, String qq) {
        show(activity, avater, email, mobilephone, qq, "", "");
    }

    public static void show(Activity activity, String avater, String email, String mobilephone, String qq,
                            String summary, String good_league) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        intent.putExtra("avater", avater);
        intent.putExtra("email", email);
        intent.putExtra("mobilephone", mobilephone);
        intent.putExtra("qq", qq);
        intent.putExtra("summary", summary);
        intent.putExtra("good_league", good_league);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.user_info_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("个人资料");
        topview.setRightTextViewText("保存");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Intent intent = getIntent();
        // The avatar URL comes from the intent extra, while the nickname below is read from stored
        // preferences.
        GlideImageUtil.getInstance().glideCircleLoadImage(this, intent.getStringExtra("avater"),
                (ImageView) findViewById(R.id.im_icon_url), 4, R.drawable.error_heard);
        ((TextView) findViewById(R.id.tv_nick_name)).setText(PersonSharePreference.getNickName());
        ((TextView) findViewById(R.id.tv_mobilephone)).setText(intent.getStringExtra("mobilephone"));
        ((TextView) findViewById(R.id.tv_good_league)).setText(intent.getStringExtra("good_league"));
        et_email = (EditText) findViewById(R.id.et_email);
        et_email.setText(intent.getStringExtra("email"));
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_qq.setText(intent.getStringExtra("qq"));
        et_summary = (EditText) findViewById(R.id.et_summary);
        et_summary.setText(intent.getStringExtra("summary"));
    }

    private void save() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("email", et_email.getText().toString().trim());
            data.put("qq", et_qq.getText().toString().trim());
            data.put("summary", et_summary.getText().toString().trim());
        } catch (Exception e) {
            // A JSONException is only logged, and the request still goes out with the fields put
            // so far.
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.MODIFY_USERINFO).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // Re-reads the field when the response arrives and mirrors only the email locally;
                // QQ and summary are not stored on the device.
                PersonSharePreference.saveUserEmail(et_email.getText().toString().trim());
                Tips.showTips(UserInfoActivity.this, "保存成功");
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(UserInfoActivity.this, error.getMessage());
            }
        });
    }
}
