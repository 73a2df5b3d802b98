/*
 * Loads the over/under odds of one match and lists one row per company under a header. getDataTask
 * posts the match id, parses the data array into SizeBeans and gives the same list to the adapter
 * and the header, while the loading view shows loading, no data or failure. A row's checkbox sends
 * its position through the handler, which flips that company's draw flag and shows it in the
 * header; tapping a row opens the detail screen at that company.
 */
package com.braravex.zqmf.activity.score.odds;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.SizeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Over/under odds of a match (SCORE_SIZE_ODDS), one row per company; a row opens the company's odds history.
 */
public class SizeOddsView extends LinearLayout {

    private String matchID;
    private String status;
    private long matchTime;
    /**
     * Shared by the handler, the click listener, the adapter and the header; a successful load
     * replaces it with the parsed list.
     */
    private ArrayList<SizeBean> list = new ArrayList<>();
    private LoadingView loadingview;
    private SizeOddsHeadView head;
    private SizeOddsViewAdapter adapter;

    /**
     * A Handler made with no looper runs its messages on the thread that creates this view.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the row position the adapter sent from its checkbox, an index into this
            // same list.
            SizeBean bean = list.get(msg.what);
            bean.setDraw(!bean.isDraw());
            adapter.notifyDataSetChanged();
            // Runs on every tick and untick, so the header shows the last company touched either
            // way.
            head.drawAreaLine(msg.what);
        }
    };

    public SizeOddsView(Context context) {
        this(context, null);
    }

    public SizeOddsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.odds_list_view, this, true);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // Retry from the loading view calls getDataTask again, which reloads because the list is
        // still empty.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        ListView listview = (ListView) view.findViewById(R.id.listview);
        head = new SizeOddsHeadView(context);
        // The header is added before setAdapter, as older ListView versions require.
        listview.addHeaderView(head);
        adapter = new SizeOddsViewAdapter(context, handler, 0);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The header takes position 0, so position 3 is list index 2; a header tap gives
                // -1 and is ignored.
                int index = position - 1;
                if (index >= 0 && index < list.size()) {
                    // Passes the whole list with the index so the detail screen can check that
                    // company.
                    AllOddsDetailActivity.show((Activity) getContext(), 2, matchTime, list, matchID, status, false, index);
                }
            }
        });
    }

    /**
     * Must come before getDataTask, which sends matchID in the request.
     */
    public void setMatchID(String matchID, String status) {
        this.matchID = matchID;
        this.status = status;
    }

    /** Loads once; later calls keep the loaded list. */
    public void getDataTask() {
        // A loaded list stops a second request; an empty one, after no data or failure, lets the
        // call reload.
        if (list.size() > 0) {
            return;
        }
        loadingview.loading();
        JSONObject js = new JSONObject();
        try {
            js.put("matchid", matchID);
            js.put("ot", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getContext(), AppIntefaceUrlConfig.SCORE_SIZE_ODDS).initPOST(js, true, new DataTaskListener() {
            @Override
            public void success(String data) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Fields the bean does not declare are ignored instead of failing the parse.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    JSONObject json = new JSONObject(data);
                    // A response without a data field parses "[]" and gives an empty list.
                    list = mapper.readValue(json.optString("data", "[]"), new TypeReference<ArrayList<SizeBean>>() {
                    });
                    // Guards a null parse result so the size checks below cannot throw.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // A missing match_time gives 0.
                    matchTime = json.optLong("match_time");
                    adapter.setData(list);
                    // The header gets the list itself, so drawAreaLine can look a company up by
                    // index.
                    head.setData(json.optString("analyze_count"), matchID, status, null, matchTime, list);
                    // An empty result shows the no-data state instead of an empty list.
                    if (list.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.hiddenLoadingView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure also shows no data; the list stays empty, so a retry
                    // reloads.
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request shows the failure state, from which a tap on the loading view
                // retries.
                loadingview.loadingFail();
            }
        });
    }
}
