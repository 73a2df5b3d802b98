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

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * An overseas intelligence item (oversea/newsDetail) as text. The server answers with the content
 * only when the user may read it.
 */
public class IntelligenceDetailActivity3 extends BasicActivity {

    private LoadingView loadingview;
    private TextView tv_news_content;

    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_detail3_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("情报详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_news_content = (TextView) findViewById(R.id.tv_news_content);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("id", getIntent().getStringExtra("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.PERSON_HOME_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    StringBuilder text = new StringBuilder();
                    append(new JSONTokener(response).nextValue(), text);
                    tv_news_content.setText(text.toString().trim());
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.setResultText(error.getMessage());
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
