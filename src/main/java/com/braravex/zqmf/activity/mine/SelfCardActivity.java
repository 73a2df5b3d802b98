/*
 * Shows the avatar and nickname from PersonSharePreference at once, then fetches the stored
 * summary with one post and saves the edited summary with another. Both requests go through the
 * single post method, which uses the URL to decide between load and save. A load fills the summary
 * field; a save shows a tip and closes the screen. A failure in either case shows the error
 * message as a tip.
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
 * The market user's own card: avatar, nickname and the card summary, loaded from
 * MyMarket/editUserInfo and saved through MyMarket/doEditUserInfo.
 */
public class SelfCardActivity extends BasicActivity {

    /**
     * Filled by the load response and read when saving. It is assigned in setupViews before the
     * first post, because the success callback writes into it.
     */
    private EditText et_summary;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SelfCardActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.self_card_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("个人名片");
        topview.setRightTextViewText("保存");
        // The right-hand text of the top bar acts as the save button.
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(AppIntefaceUrlConfig.DOEDIT_USERINFO);
            }
        });
        GlideImageUtil.getInstance().glideCircleLoadImage(this, PersonSharePreference.getUserImgURL(),
                (ImageView) findViewById(R.id.im_icon_url), 4, R.drawable.error_heard);
        ((TextView) findViewById(R.id.tv_name)).setText(PersonSharePreference.getNickName());
        et_summary = (EditText) findViewById(R.id.et_summary);
        // The initial load starts only after et_summary is assigned, because its success callback
        // calls setText on it.
        post(AppIntefaceUrlConfig.EDIT_USERINFO);
    }

    private void post(final String url) {
        // The URL is the only switch between the two modes: any URL other than DOEDIT_USERINFO is
        // treated as a load.
        final boolean save = AppIntefaceUrlConfig.DOEDIT_USERINFO.equals(url);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            if (save) {
                // Only a save sends the summary; a load sends user_id alone.
                data.put("summary", et_summary.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                if (save) {
                    Tips.showTips(SelfCardActivity.this, "保存成功");
                    finish();
                    // Returns early so a save's response body is never parsed as card data.
                    return;
                }
                try {
                    // optString returns an empty string when summary is absent, so the field is
                    // cleared rather than left holding its old text.
                    et_summary.setText(new JSONObject(response).optString("summary"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(SelfCardActivity.this, error.getMessage());
            }
        });
    }
}
