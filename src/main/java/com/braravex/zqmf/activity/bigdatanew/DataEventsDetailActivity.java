/*
 * Shows the matches behind one big-data league result in a list. show() packs the league id and
 * two JSON texts, one for the search terms and one for the term types, into the intent.
 * setupViews() builds the list and then calls loadData(). loadData() rebuilds the POST body from
 * those extras and reads the reply as either a bare array or an object holding "list". It hands
 * the parsed rows to EventsAdapter and sets loadingview to no-data, hidden or failed.
 */
package com.braravex.zqmf.activity.bigdatanew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.bigdatanew.bean.DataEventsBean;
import com.braravex.zqmf.adapter.MyBaseAdapter;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches of the league behind a big-data analysis (BigDataV2/result_league), for the same search
 * terms, one row per match: league and time, home team, score, away team.
 */
public class DataEventsDetailActivity extends BasicActivity {

    /**
     * Shows the list's state: loading while the request runs, then no-data, failed, or gone once
     * rows exist.
     */
    private LoadingView loadingview;
    private EventsAdapter mAdapter;

    /**
     * termsobj must be JSON object text and typejson JSON array text, because loadData() parses
     * them with new JSONObject and new JSONArray.
     */
    public static void show(Activity activity, String league_id, String termsobj, String typejson) {
        Intent intent = new Intent(activity, DataEventsDetailActivity.class);
        intent.putExtra("league_id", league_id);
        intent.putExtra("termsobj", termsobj);
        intent.putExtra("typejson", typejson);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // loadingview and mAdapter are set before loadData() runs, because the request callbacks
        // use both.
        setContentView(R.layout.data_events_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("赛事详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        mAdapter = new EventsAdapter();
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        // All puts share one try, so bad termsobj text throws at the search_terms put. The
        // search_term_type put is then skipped too, and the request goes out with only user_id and
        // league_id.
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("league_id", getIntent().getStringExtra("league_id"));
            data.put("search_terms", new JSONObject(getIntent().getStringExtra("termsobj")));
            data.put("search_term_type", new JSONArray(getIntent().getStringExtra("typejson")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.DATA_EVENTS_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // nextValue() returns the first JSON value. For [{...}] the array is used as
                    // is. For {"list":[...]} the "list" array is taken. Any other top-level value
                    // fails the cast and ends in loadingFail().
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    // list is null when the object has no "list" array, and setList then receives
                    // null instead of rows.
                    List<DataEventsBean> rows = list == null ? null : new ObjectMapper().readValue(list.toString(),
                            new TypeReference<ArrayList<DataEventsBean>>() {
                            });
                    mAdapter.setList(rows);
                    // Whether rows arrived is judged from the adapter's count after setList, not
                    // from rows itself.
                    if (mAdapter.getCount() == 0) {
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

    /**
     * mList and mInflater come from MyBaseAdapter, and getView reads mList by position.
     */
    private class EventsAdapter extends MyBaseAdapter<DataEventsBean> {
        EventsAdapter() {
            super(DataEventsDetailActivity.this);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and each of the five fields is set again on every call, so
            // no text from an earlier match stays behind.
            View item = convertView != null ? convertView
                    : mInflater.inflate(R.layout.item_data_events, parent, false);
            DataEventsBean bean = mList.get(position);
            ((TextView) item.findViewById(R.id.tv_league)).setText(bean.getLeague_name());
            ((TextView) item.findViewById(R.id.tv_time)).setText(bean.getMatch_time());
            ((TextView) item.findViewById(R.id.tv_home)).setText(bean.getHome_name());
            ((TextView) item.findViewById(R.id.tv_score)).setText(bean.getScore());
            ((TextView) item.findViewById(R.id.tv_away)).setText(bean.getAway_name());
            return item;
        }
    }
}
