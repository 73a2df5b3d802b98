/*
 * Searches experts by a typed keyword and lists the matches. Each tap on the search button posts
 * one SEARCH request with the trimmed keyword and the user id. The reply replaces the list field
 * and is handed to the adapter. The list field is shared between the reply handler and the item
 * click listener, so a tap resolves its position against the most recent reply. If several
 * searches are in flight, whichever reply arrives last is what the list shows.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Search of the market's experts by keyword (SEARCH); a result opens the expert's home page.
 */
public class RDMarketsSearchActivity extends BasicActivity implements View.OnClickListener {

    private EditText et_search;
    private LoadingView loadingview;
    private RDFreeboxAdapter adapter;
    /**
     * Holds the latest search result. Item positions index into it, so it must be replaced
     * together with adapter.setList, as success does.
     */
    private ArrayList<RDmarketsIndexBean.ListBean> list = new ArrayList<>();

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, RDMarketsSearchActivity.class));
    }

    @Override
    protected void onInitParams(Bundle state) {
    }

    @Override
    protected void setupViews(Bundle state) {
        setContentView(R.layout.activity_rdmarkets_search);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("搜索");
        et_search = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(this);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // The loading view is hidden at start, so no empty or failed state shows before the first
        // search.
        loadingview.setVisibility(View.GONE);
        ListView listview = (ListView) findViewById(R.id.listview);
        adapter = new RDFreeboxAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This relies on the adapter showing exactly this list. Both are set in the same
                // success call.
                RDmarketsIndexBean.ListBean bean = list.get(position);
                // getOt_type is concatenated with "" to turn it into a String for show.
                PersonalHomePageActivity.show(RDMarketsSearchActivity.this, bean.getUser_id(), bean.getOt_type() + "", 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Trimming makes whitespace-only input count as empty. Such input only shows a tip and
        // sends no request.
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Tips.showTips(this, "请输入关键词");
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("keyword", keyword);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading view is made visible again because an earlier successful search hid it.
        loadingview.setVisibility(View.VISIBLE);
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.SEARCH).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // The reply body is parsed as a bare JSON array of ListBean. A parse error
                    // replaces the list with an empty one, so old results are not left on screen.
                    list = mapper.readValue(result, new TypeReference<ArrayList<RDmarketsIndexBean.ListBean>>() {
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    list = new ArrayList<>();
                }
                // The adapter is updated even for an empty result, so the previous search's rows
                // are cleared.
                adapter.setList(list, 0, 0);
                if (list.isEmpty()) {
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure, list and the adapter keep the previous search's results.
                loadingview.loadingFail();
            }
        });
    }
}
