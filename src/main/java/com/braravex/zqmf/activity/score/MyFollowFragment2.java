/*
 * Lists the leagues whose teams the user follows, in an expandable list. onCreateView builds the
 * view and an empty adapter, then POSTs user_id to MY_ATTENTION_TEAMS. The parsed leagues are
 * passed to the adapter on success. A failure or an unparsable reply leaves the list empty.
 */
package com.braravex.zqmf.activity.score;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.MyFollow2Adapter;
import com.braravex.zqmf.bean.MyFollowTeamBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Teams tab of the old follow screen: the teams the user follows (user/myFavTeams), grouped by
 * league, each with its follow switch.
 */
public class MyFollowFragment2 extends Fragment {

    /**
     * Created in onCreateView before the request starts, so the success callback always has an
     * adapter to fill.
     */
    private MyFollow2Adapter mAdapter;

    public static MyFollowFragment2 newInstance() {
        return new MyFollowFragment2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_follow_league_fragment, container, false);
        // The adapter starts without data and is filled by setList once the response is parsed.
        mAdapter = new MyFollow2Adapter(null, getActivity(), 2, null);
        ((ExpandableListView) view.findViewById(R.id.expandable_listview)).setAdapter(mAdapter);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MY_ATTENTION_TEAMS).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String result) {
                // Each element of the JSON array becomes one LeagueBean.
                List<MyFollowTeamBean.LeagueBean> list = JsonUtility.convertJS2List(result, MyFollowTeamBean.LeagueBean.class);
                // A null result, from an unparsable reply, leaves the adapter untouched.
                if (list != null) {
                    for (MyFollowTeamBean.LeagueBean league : list) {
                        // A league without a teams array gets an empty list, so every league
                        // handed to the adapter has a non-null team list.
                        if (league.getTeams() == null) {
                            league.setTeams(new ArrayList<MyFollowTeamBean.TeamBean>());
                        }
                    }
                    // The adapter gets a new ArrayList holding the parsed leagues instead of the
                    // parser's list object.
                    mAdapter.setList(new ArrayList<MyFollowTeamBean.LeagueBean>(list));
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The failure is only logged and no retry is made; the list stays empty.
                error.printStackTrace();
            }
        });
        return view;
    }
}
