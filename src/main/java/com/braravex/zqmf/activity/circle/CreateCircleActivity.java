/*
 * One screen serves both create and edit, and station_id chooses between them: 0, which is also
 * the value when the extra is missing, means create, and anything above 0 means edit. In edit mode
 * the current name and introduction are fetched as soon as the views exist. The top-right save
 * button then sends both fields to the update or create endpoint through the same post helper,
 * which tells a load from a save by comparing the URL.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

/**
 * A station's name and introduction: an existing station (station_id above 0) is loaded from
 * Station/stationInfo and saved through Station/updateStationInfo; otherwise Station/addStation
 * creates one.
 */
public class CreateCircleActivity extends BasicActivity {

    private int station_id;
    private EditText et_title;
    private EditText et_summary;

    public static void show(Activity activity, int station_id) {
        Intent intent = new Intent(activity, CreateCircleActivity.class);
        intent.putExtra("station_id", station_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        station_id = getIntent().getIntExtra("station_id", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.create_circle_layout);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle(station_id > 0 ? "修改情报站" : "创建情报站");
        topview.setRightTextViewText("保存");
        et_title = (EditText) findViewById(R.id.et_title);
        et_summary = (EditText) findViewById(R.id.et_summary);
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is required, and whitespace alone counts as empty; the
                // introduction may be blank.
                if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                    Tips.showTips(CreateCircleActivity.this, "请输入情报站名称");
                    return;
                }
                post(station_id > 0 ? AppIntefaceUrlConfig.CIRCLE_STATION_UPDATE : AppIntefaceUrlConfig.ALERTS_CIRCLE_CREATE);
            }
        });
        if (station_id > 0) {
            post(AppIntefaceUrlConfig.CIRCLE_STATION_INFO);
        }
    }

    private void post(final String url) {
        // The URL alone decides the mode: only the info request is a load, so any other URL is
        // treated as a save and sends the edited text.
        final boolean load = AppIntefaceUrlConfig.CIRCLE_STATION_INFO.equals(url);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // station_id is sent even when creating, as 0.
            data.put("station_id", station_id);
            if (!load) {
                data.put("title", et_title.getText().toString().trim());
                data.put("summary", et_summary.getText().toString().trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // A save closes the screen after the tip, and its response body is not read.
                if (!load) {
                    Tips.showTips(CreateCircleActivity.this, "保存成功");
                    finish();
                    return;
                }
                // A load copies title and summary into the fields; optString gives an empty string
                // for a missing key, and a parse error is only logged, leaving the fields as they
                // were.
                try {
                    JSONObject station = new JSONObject(response);
                    et_title.setText(station.optString("title"));
                    et_summary.setText(station.optString("summary"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Load and save failures alike only show the error message, and the screen stays
                // open.
                Tips.showTips(CreateCircleActivity.this, error.getMessage());
            }
        });
    }
}
