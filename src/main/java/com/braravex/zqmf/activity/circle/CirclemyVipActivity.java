/*
 * Asks the server for the logged-in user's VIP data and shows it as plain text. The user id is
 * posted once, when the views are set up, and a loading view covers the screen while the request
 * runs. The values at the top level of the answer are joined line by line into one TextView. There
 * is no retry or refresh, so a network error or an answer that cannot be parsed leaves the loading
 * view in its failed state.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * "My VIP": the user's VIP state as the server reports it (userweb/getVipData), one line per field.
 */
public class CirclemyVipActivity extends BasicActivity {

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, CirclemyVipActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_my_vip_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("我的VIP");
        final LoadingView loadingview = (LoadingView) findViewById(R.id.loadingview);
        final TextView tv_vip_data = (TextView) findViewById(R.id.tv_vip_data);
        JSONObject data = new JSONObject();
        // A failed put is only logged, and the request is still sent with whatever the object
        // holds.
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.USER_GETVIPDATA).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject vip = new JSONObject(response);
                    StringBuilder text = new StringBuilder();
                    // Only values are shown, never keys, in the order keys() yields them; a nested
                    // object or array appears as its JSON text through optString. For an answer
                    // whose values are "1" and "2" the text is "1", a newline, then "2", because
                    // trim drops the final newline.
                    for (Iterator<String> keys = vip.keys(); keys.hasNext(); ) {
                        text.append(vip.optString(keys.next())).append('\n');
                    }
                    tv_vip_data.setText(text.toString().trim());
                    // The loading view is hidden only after the text is set, so an exception above
                    // leaves the screen to loadingFail instead.
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
