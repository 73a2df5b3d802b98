/*
 * Posts the user id and box type to the step-1 endpoint, turns each returned match into one text
 * row, and on a tap opens step 2 with that row's match id and the same type, then closes itself.
 * rows and matchIds are filled together in one loop, so a single position indexes both. A
 * LoadingView covers the list while loading. When the response arrives it switches to a no-data or
 * failure state, or is hidden.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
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

/**
 * Step 1 of publishing a tip box: pick a match from market/cBoxStep1; step 2 then takes the
 * content. Type 0 is a formal box, 1 a plan.
 */
public class SendMesBoxStep1Activity extends BasicActivity {

    private int type;
    private LoadingView loadingview;
    /**
     * Parallel to matchIds: entry i here is the label for the match whose id is entry i there. The
     * adapter holds this very list, so it must be changed in place, never replaced.
     */
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayList<String> matchIds = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    public static void show(Activity activity) {
        // Opens with type 0.
        show(activity, 0);
    }

    public static void show(Activity activity, int type) {
        Intent intent = new Intent(activity, SendMesBoxStep1Activity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // A missing extra also falls back to type 0.
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.send_box_step1_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("选择比赛");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes matchIds directly because rows and matchIds are appended in the
                // same order.
                SendMesBoxStep2Activity.show(SendMesBoxStep1Activity.this, matchIds.get(position), type);
                // Finishing here means that pressing back in step 2 returns to whatever opened
                // step 1, not to this list.
                finish();
            }
        });
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.MYMARKET_CBOXSTEP1).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The response may be either a bare JSON array or an object holding the array
                    // under list; JSONTokener.nextValue returns whichever it is, so the two can be
                    // told apart.
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    // A missing list key leaves list null, so the loop does not run and the screen
                    // ends in the no-data state.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject match = list.getJSONObject(i);
                        matchIds.add(match.optString("match_id"));
                        // Each row is the league, two spaces, home VS away, a newline, then the
                        // match time. For example, league L with teams A and B at time T gives "L
                        // A VS B" followed by T on the next line.
                        rows.add(match.optString("league_name") + "  " + match.optString("home_name")
                                + " VS " + match.optString("away_name") + "\n" + match.optString("match_time"));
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
