/*
 * A settings screen with a single check box that mirrors a stored preference through
 * PersonSharePreference and writes it back on every change.
 */
package com.braravex.zqmf.activity.market;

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
 * Market display setting: whether the new market ranking is shown, kept as the
 * "isShoweRDMarket" preference.
 */
public class MarketScreenShowActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, MarketScreenShowActivity.class));
    }

    /**
     * No intent extras are read; show starts the screen without any.
     */
    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.market_screen_show_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("市场设置");
        CheckBox cb_market_new = (CheckBox) findViewById(R.id.cb_market_new);
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not trigger a save.
        cb_market_new.setChecked(PersonSharePreference.isShowRDMareketNew(this));
        cb_market_new.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate confirm step.
                PersonSharePreference.saveShowRDMareketNew(isChecked);
            }
        });
    }
}
