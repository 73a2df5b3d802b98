/*
 * Builds the list screen in onCreateView and then requests data at once. getDataTask is the only
 * loading path; pull-down and a tap on the loading view also reach it. It posts the user id and
 * the app's chosen magic date, leaving out either one when it is empty, then parses the reply as a
 * JSON array of MagicIndexBean and hands it to the adapter. Depending on the outcome, the loading
 * view moves between its loading, no-data, failed and hidden states.
 */
package com.braravex.zqmf.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.MagicDetailActivity;
import com.braravex.zqmf.adapter.MagicClubAdapter;
import com.braravex.zqmf.bean.MagicIndexBean;
import com.braravex.zqmf.branch.app.AppMain;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Magic tab of the main screen: the match-prediction list (MAGIC_INDEX) in {@link MagicClubAdapter};
 * a row opens {@link MagicDetailActivity}.
 */
public class MagicClubFragment extends Fragment {

    /** Row whose voice mark was tapped last; -1 when none. */
    public static int markCurrentClick = -1;

    private PullToRefreshListView lv_pull_refresh;
    private LoadingView loadingview;
    private MagicClubAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.magic_club_fragment, container, false);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        loadingview.setNoDataText(R.string.no_data);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        lv_pull_refresh = (PullToRefreshListView) view.findViewById(R.id.lv_pull_refresh);
        // Only pull-down is enabled, so onPullUpToRefresh below does nothing except end a refresh
        // state.
        lv_pull_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new MagicClubAdapter(getActivity());
        ListView listView = lv_pull_refresh.getRefreshableView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // getItemAtPosition goes through the list's own adapter, so header rows are taken
                // into account; anything that is not a bean, including null, is ignored.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof MagicIndexBean) {
                    MagicDetailActivity.show(getActivity(), (MagicIndexBean) item);
                }
            }
        });
        lv_pull_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                getDataTask();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                lv_pull_refresh.onRefreshComplete();
            }
        });
        // Shows the loading state before the first request; pull-down refreshes do not call it, so
        // the list stays visible while it reloads.
        loadingview.loading();
        getDataTask();
        return view;
    }

    private void getDataTask() {
        JSONObject object = new JSONObject();
        // A failure while building the body is only logged; the request is still sent with
        // whatever keys were added.
        try {
            String user_id = PersonSharePreference.getUserLogInId();
            if (!TextUtils.isEmpty(user_id)) {
                object.put("user_id", user_id);
            }
            if (!TextUtils.isEmpty(AppMain.getApp().getMagicDate())) {
                object.put("date", AppMain.getApp().getMagicDate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_INDEX).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                // Ends the pull-down indicator before parsing, so it stops whether or not parsing
                // succeeds.
                lv_pull_refresh.onRefreshComplete();
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Fields in the reply that MagicIndexBean does not declare are skipped instead
                    // of failing the whole parse.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    ArrayList<MagicIndexBean> list = mapper.readValue(result, new TypeReference<ArrayList<MagicIndexBean>>() {
                    });
                    // An empty array and a literal null both count as no data.
                    if (list == null || list.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.hiddenLoadingView();
                        adapter.setData(list);
                    }
                } catch (Exception e) {
                    // A reply that is not a matching array is shown as no data rather than as a
                    // failure, so only request errors reach the failed state.
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                lv_pull_refresh.onRefreshComplete();
                // The click listener set in onCreateView calls getDataTask again when the loading
                // view is tapped.
                loadingview.loadingFail();
            }
        });
    }
}
