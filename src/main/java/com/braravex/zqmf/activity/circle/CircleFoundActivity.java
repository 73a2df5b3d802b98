/*
 * Lists the stations the user can join and sends a join request when one is tapped. title(),
 * url(), targetUserId() and onStationClick() are protected hooks, read by setupViews() and
 * loadData(), that a subclass may override to reuse the screen. setupViews() gives
 * CircleStationAdapter the same stations list the activity fills. It then calls loadData(), which
 * fetches page 1 once and appends the parsed rows. A tap looks up the station by position and
 * posts the join request. On success this only shows a tip, and the list is not reloaded.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.adapter.CircleStationAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

/**
 * Station square: the stations one can join (Station/stationSquare); a tap asks to join one
 * (Station/joinStation).
 */
public class CircleFoundActivity extends BasicActivity {

    private LoadingView loadingview;
    /**
     * The adapter holds this same instance, so rows added here appear after
     * notifyDataSetChanged(). The field is never reassigned, so that link must stay.
     */
    private ArrayList<CircleHomeBean.StationInfoBean> stations = new ArrayList<CircleHomeBean.StationInfoBean>();
    private CircleStationAdapter mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, CircleFoundActivity.class));
    }

    /**
     * Used only for the top bar title in setupViews().
     */
    protected String title() {
        return "发现情报站";
    }

    /**
     * The endpoint loadData() posts to.
     */
    protected String url() {
        return AppIntefaceUrlConfig.CIRCLE_STATIONSQUARE;
    }

    /**
     * The user whose station list is requested; by default, the logged-in user.
     */
    protected String targetUserId() {
        return PersonSharePreference.getUserLogInId();
    }

    /**
     * Posts the logged-in user and the tapped station. Success only shows a tip and leaves the
     * list as it is. Failure shows the error's message.
     */
    protected void onStationClick(String station_id) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("station_id", station_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_Station_joinStation).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(CircleFoundActivity.this, "已申请加入");
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(CircleFoundActivity.this, error.getMessage());
            }
        });
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.circle_station_list_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(title());
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new CircleStationAdapter(this, stations);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position maps straight into stations, because the adapter was built over that
                // same list.
                onStationClick(stations.get(position).getId());
            }
        });
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", targetUserId());
            // Only the first page is ever requested; nothing here loads more.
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
                    // As in other replies, both a bare array and an object holding "list" are
                    // accepted. A different top-level value fails the cast and shows the failure
                    // state.
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    if (list != null) {
                        // The rows are appended, not replaced, so calling loadData() again would
                        // keep the old rows alongside the new.
                        stations.addAll(JsonUtility.convertJS2List(list.toString(), CircleHomeBean.StationInfoBean.class));
                    }
                    mAdapter.notifyDataSetChanged();
                    // The check uses the list itself, so a reply with no "list" array ends as
                    // no-data, not as a failure.
                    if (stations.isEmpty()) {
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
