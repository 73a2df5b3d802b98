/*
 * Lists stations for the logged-in user. onCreateView wires a ListView to a CircleStationAdapter
 * over the shared stations list and then calls loadData. loadData posts the user id and
 * circleType() to the user-circle endpoint and refills that same list from the response.
 * Subclasses change the request type and the tap behaviour by overriding circleType and
 * onStationClick.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.CircleStationAdapter;
import com.braravex.zqmf.bean.CircleHomeBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

/**
 * "我加入的": the stations the user joined (Personal/userCircle, type 1), one station per row.
 */
public class CircleAddFragment extends Fragment {

    /**
     * The adapter holds this same list, so it must be changed in place (clear/addAll) and never
     * reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<CircleHomeBean.StationInfoBean> stations = new ArrayList<CircleHomeBean.StationInfoBean>();
    private CircleStationAdapter mAdapter;

    /**
     * The value is sent as the request's "type". Overrides pick which stations come back.
     */
    protected int circleType() {
        return 1;
    }

    /**
     * This does nothing in the base class, so a tapped row has no effect unless a subclass
     * overrides it.
     */
    protected void onStationClick(String station_id) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_station_list_fragment, container, false);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        mAdapter = new CircleStationAdapter(getActivity(), stations);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes the same list the adapter draws from, so the tapped row and
                // its id match.
                onStationClick(stations.get(position).getId());
            }
        });
        // The request starts only after mAdapter exists, because the success callback calls
        // notifyDataSetChanged on it.
        loadData();
        return view;
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("type", circleType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_CIRCLE_USER_CIRCLE).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The response may be a bare JSON array or an object. nextValue() reports
                    // which one it is.
                    Object json = new JSONTokener(response).nextValue();
                    // For an array the array itself is used. For an object its "list" entry is
                    // used, and that is null if the key is missing or not an array.
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    // Clearing before the add makes a reload replace the rows instead of appending
                    // to them, and it also empties the list when "list" is missing.
                    stations.clear();
                    if (list != null) {
                        // The array is turned back into text so JsonUtility can bind each element
                        // to StationInfoBean.
                        stations.addAll(JsonUtility.convertJS2List(list.toString(), CircleHomeBean.StationInfoBean.class));
                    }
                    // The adapter is notified even when nothing was added, so an empty response
                    // shows an empty list.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request is only logged, the list keeps its previous rows, and no retry
                // is made.
                error.printStackTrace();
            }
        });
    }
}
