/*
 * Shows five alert switches, each bound to one boolean preference: a checkbox starts from the
 * stored value and writes it back on every toggle. One listener serves all five boxes and picks
 * the preference by view id.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Goal alert settings: score prompt, goal and red-card voice and vibration, kept in
 * PersonSharePreference.
 */
public class PromptActivity extends BasicActivity implements CompoundButton.OnCheckedChangeListener {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, PromptActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.prompt_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("进球提示");
        // A box is saved only if it is bound here and onCheckedChanged has a case for its id.
        bind(R.id.cb_score_prompt, PersonSharePreference.isScorePrompt());
        bind(R.id.cb_goal_voice, PersonSharePreference.isGoalVoicePrompt());
        bind(R.id.cb_goal_vibration, PersonSharePreference.isGoalVibrationPrompt());
        bind(R.id.cb_red_voice, PersonSharePreference.isRedVoicePrompt());
        bind(R.id.cb_red_vibration, PersonSharePreference.isRedVibrationPrompt());
    }

    /**
     * The state is set before the listener is attached, so filling in the stored values does not
     * write them straight back.
     */
    private void bind(int id, boolean checked) {
        CheckBox cb = (CheckBox) findViewById(id);
        cb.setChecked(checked);
        cb.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box id saves only its own preference; an id outside the five falls to default and
        // changes nothing.
        switch (buttonView.getId()) {
            case R.id.cb_score_prompt:
                PersonSharePreference.saveScorePrompt(isChecked);
                break;
            case R.id.cb_goal_voice:
                PersonSharePreference.saveGoalVoicePrompt(isChecked);
                break;
            case R.id.cb_goal_vibration:
                PersonSharePreference.saveGoalVibrationPrompt(isChecked);
                break;
            case R.id.cb_red_voice:
                PersonSharePreference.saveRedVoicePrompt(isChecked);
                break;
            case R.id.cb_red_vibration:
                PersonSharePreference.saveRedVibrationPrompt(isChecked);
                break;
            default:
                break;
        }
    }
}
