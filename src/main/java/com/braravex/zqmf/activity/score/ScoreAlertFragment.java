/*
 * Loads news filtered by the ids of a match's two teams and shows it in an expandable list with
 * every group opened. The ids can be set before the view exists, through newInstance, or later
 * through setTeamID. The request runs from onCreateView and, when reload is asked for, from
 * setTeamID once the adapter exists. With both ids empty nothing is requested. A failure only
 * prints a trace and leaves the list as it was.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.message.TeamMainListAdapter;
import com.braravex.zqmf.bean.AlertTeamListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * News flashes about the two teams of a match (MSG_FIFTER, screened by the team ids), grouped by
 * match in {@link TeamMainListAdapter}.
 */
public class ScoreAlertFragment extends Fragment {

    /**
     * Both ids start empty. The no-argument newInstance therefore requests nothing until setTeamID
     * supplies at least one id.
     */
    private String homeTeamId = "", awayTeamId = "";
    private TeamMainListAdapter adapter;
    private ExpandableListView listview;

    public static ScoreAlertFragment newInstance() {
        return new ScoreAlertFragment();
    }

    public static ScoreAlertFragment newInstance(String homeTeamId, String awayTeamId) {
        ScoreAlertFragment fragment = new ScoreAlertFragment();
        fragment.setTeamID(homeTeamId, awayTeamId);
        return fragment;
    }

    public void setTeamID(String homeTeamId, String awayTeamId) {
        // Only stores the ids. The next onCreateView uses them.
        setTeamID(homeTeamId, awayTeamId, false);
    }

    /** reload asks for the list again at once when the page is shown. */
    public void setTeamID(String homeTeamId, String awayTeamId, boolean reload) {
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        // A non-null adapter means onCreateView has run, so there is a list to receive the reply.
        // Before that, the ids are just kept for creation.
        if (reload && adapter != null) {
            getDataTask();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.score_alert_fragment, container, false);
        listview = (ExpandableListView) view.findViewById(R.id.expandable_listview);
        adapter = new TeamMainListAdapter(null, getActivity(), getActivity(), 1);
        listview.setAdapter(adapter);
        // The first load happens as soon as the view is built, using whatever ids are stored.
        getDataTask();
        return view;
    }

    private void getDataTask() {
        // The request is skipped only when both ids are empty. If just one is set, it is still
        // sent.
        if (TextUtils.isEmpty(homeTeamId) && TextUtils.isEmpty(awayTeamId)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The ids are joined with a comma. For example, "12" and "34" give "12,34", and home
            // "12" with an empty away gives "12,".
            object.put("team_ids", homeTeamId + "," + awayTeamId);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MSG_FIFTER).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    // A local mapper that ignores unknown properties, so extra fields in the reply
                    // do not fail the parse.
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    ArrayList<AlertTeamListBean.AlertMatchGroupBean> list = mapper.readValue(result,
                            new TypeReference<ArrayList<AlertTeamListBean.AlertMatchGroupBean>>() {
                            });
                    adapter.setList(list);
                    // Groups are expanded after each load because an ExpandableListView shows them
                    // collapsed.
                    for (int i = 0; i < adapter.getGroupCount(); i++) {
                        listview.expandGroup(i);
                    }
                } catch (Exception e) {
                    // A parse error keeps the previous list on screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
            }
        });
    }
}
