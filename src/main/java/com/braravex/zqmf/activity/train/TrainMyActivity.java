package com.braravex.zqmf.activity.train;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The user's own trains (zqmf/myTrain), one line per train.
 */
public class TrainMyActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, TrainMyActivity.class));
    }

    protected String title() {
        return "我的练卖";
    }

    protected String url() {
        return AppIntefaceUrlConfig.TRAIN_TRAIN;
    }

    protected String targetUserId() {
        return PersonSharePreference.getUserLogInId();
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.train_list_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title());
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("target_user_id", targetUserId());
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, url()).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    rows.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject item = list.getJSONObject(i);
                        StringBuilder row = new StringBuilder();
                        for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                            row.append(item.optString(keys.next())).append("  ");
                        }
                        rows.add(row.toString().trim());
                    }
                    mAdapter.notifyDataSetChanged();
                    if (rows.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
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
