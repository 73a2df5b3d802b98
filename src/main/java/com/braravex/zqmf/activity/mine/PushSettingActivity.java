/*
 * Toggles the match push type. It saves the new value locally at once and then posts user_id and
 * that value to the server. If the post fails, the old value is restored in both the preference
 * and the checkbox, and a toast reports it. The early return in the listener keeps that restore
 * from sending a second request.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * Match push switch: stores the push type (1 on, 0 off) and sends it to score/push_setting.
 */
public class PushSettingActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, PushSettingActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.push_setting_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("比赛推送");
        CheckBox cb_push = (CheckBox) findViewById(R.id.cb_push);
        cb_push.setChecked(PersonSharePreference.getPushType() == 1);
        cb_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips a toggle that matches the stored value. When fail calls setChecked, the
                // preference has already been set back, so this returns and no new request goes
                // out.
                if (PersonSharePreference.getPushType() == (isChecked ? 1 : 0)) {
                    return;
                }
                PersonSharePreference.setPushType(isChecked ? 1 : 0);
                postSetting(isChecked ? 1 : 0);
            }
        });
    }

    private void postSetting(int pushType) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("push_type", pushType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The value to restore is the opposite of the one sent, which holds because only 0 or 1
        // are posted: sending 0 restores 1.
        final int oldType = pushType == 1 ? 0 : 1;
        new VolleyTask(this, AppIntefaceUrlConfig.SCORE_PUSH_SETTING).initPOST(data, new DataTaskListener() {
            // The preference was written before the request, so success needs no action.
            @Override
            public void success(String response) {
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                PersonSharePreference.setPushType(oldType);
                ((CheckBox) findViewById(R.id.cb_push)).setChecked(oldType == 1);
                Toast.makeText(PushSettingActivity.this, "设置失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
