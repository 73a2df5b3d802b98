/*
 * Sends the market application as one JSON object: user id, type, the real name and ID number
 * cached by step 1, and the trimmed summary. On success the cache is wiped and the screen closes.
 * On failure the server's message is shown and the cache is kept, so a retry sends the same data.
 * The summary is not checked, so an empty one is posted as "".
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Step 2 of applying to join the tip market: a self introduction, then the application (with
 * step 1's data, cached here until clearCache) goes to userweb/joinMarket.
 */
public class ApplyForNextActivity extends BasicActivity {

    /**
     * Package-visible static cache written by ApplyForActivity; it outlives both screens until
     * clearCache resets it to "".
     */
    static String realName = "";
    static String idCard = "";
    private int type = 1;
    private EditText etSummary;

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, ApplyForNextActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Also called by PublishInfoBox.executeBox before it asks for the market state.
     */
    public static void clearCache() {
        realName = "";
        idCard = "";
    }

    @Override
    protected void onInitParams(Bundle params) {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_for_next_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(R.string.apply_for_title);
        etSummary = (EditText) findViewById(R.id.et_apply_summary);
        findViewById(R.id.btn_apply_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        JSONObject param = new JSONObject();
        // A failing put is only logged; the request still goes out with whatever keys were added
        // before it.
        try {
            param.put("user_id", PersonSharePreference.getUserLogInId());
            param.put("type", type);
            param.put("real_name", realName);
            param.put("id_card", idCard);
            param.put("summary", etSummary.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.APPLY_FOR).initPOST(param, new DataTaskListener() {
            @Override
            public void success(String data) {
                // Cleared only here, after the server accepted the application, so a failed submit
                // can be retried without retyping step 1.
                clearCache();
                Tips.showTips(ApplyForNextActivity.this, getString(R.string.apply_for_success));
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(ApplyForNextActivity.this, error.getMessage());
            }
        });
    }
}
