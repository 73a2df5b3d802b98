package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * "My station": the intelligence posts of the user's stations (newStation/intelligence); a row
 * opens the post.
 */
public class IntelligenceActivity extends BasicActivity {

    private LoadingView loadingview;
    private List<CircleIntelligenceMsgBean> posts = new ArrayList<CircleIntelligenceMsgBean>();
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, IntelligenceActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("我的情报站");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntelligenceDetailActivity.show(IntelligenceActivity.this, posts.get(position).getId());
            }
        });
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_NEWSTATION_Inte).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                List<CircleIntelligenceMsgBean> list = JsonUtility.convertJS2List(response, CircleIntelligenceMsgBean.class);
                if (list != null) {
                    posts.addAll(list);
                }
                for (CircleIntelligenceMsgBean post : posts) {
                    rows.add(post.getTitle() + "\n" + post.getUser_name() + "  " + post.getCreate_time());
                }
                mAdapter.notifyDataSetChanged();
                if (rows.isEmpty()) {
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
