package com.braravex.zqmf.activity.train;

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

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * A dealer's train of a match (zqmf/dealerDetial): its handicaps and state as text. "index" is the
 * position of the train in the list it was opened from.
 */
public class TrainActivity extends BasicActivity {

    private LoadingView loadingview;
    private TextView tv_train_content;

    public static void show(Activity activity, String dealer_id, String match_id, int index) {
        Intent intent = new Intent(activity, TrainActivity.class);
        intent.putExtra("dealer_id", dealer_id);
        intent.putExtra("match_id", match_id);
        intent.putExtra("index", index);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.train_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("练卖");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_train_content = (TextView) findViewById(R.id.tv_train_content);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("dealer_id", getIntent().getStringExtra("dealer_id"));
            data.put("match_id", getIntent().getStringExtra("match_id"));
            data.put("index", getIntent().getIntExtra("index", 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.TRAIN_DEALERDETIAL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    StringBuilder text = new StringBuilder();
                    append(new JSONTokener(response).nextValue(), text);
                    tv_train_content.setText(text.toString().trim());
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

    private void append(Object value, StringBuilder text) throws Exception {
        if (value instanceof JSONObject) {
            JSONObject obj = (JSONObject) value;
            for (Iterator<String> keys = obj.keys(); keys.hasNext(); ) {
                append(obj.get(keys.next()), text);
            }
        } else if (value instanceof JSONArray) {
            JSONArray arr = (JSONArray) value;
            for (int i = 0; i < arr.length(); i++) {
                append(arr.get(i), text);
            }
        } else if (value != null && value != JSONObject.NULL && value.toString().length() > 0) {
            text.append(value).append('\n');
        }
    }
}
