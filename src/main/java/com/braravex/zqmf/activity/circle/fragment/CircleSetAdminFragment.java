package com.braravex.zqmf.activity.circle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

/**
 * "会员管理": the members of the station given as "station_id" (Station/getStationUserInfo); a tap
 * makes the member an administrator (Station/setAdministrator).
 */
public class CircleSetAdminFragment extends Fragment {

    private ArrayList<String> userIds = new ArrayList<String>();
    private ArrayList<String> rows = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;

    protected String listUrl() {
        return AppIntefaceUrlConfig.CIRCLE_ONE_STATION_USER;
    }

    protected String actionUrl() {
        return AppIntefaceUrlConfig.CIRCLE_STATION_SET_ADMIN;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_station_user_fragment, container, false);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                post(actionUrl(), userIds.get(position));
            }
        });
        post(listUrl(), null);
        return view;
    }

    private void post(final String url, String userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("station_id", getArguments() == null ? 0 : getArguments().getInt("station_id"));
            if (userId != null) {
                data.put("target_user_id", userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                if (!url.equals(listUrl())) {
                    Tips.showTips(getActivity(), "操作成功");
                    post(listUrl(), null);
                    return;
                }
                try {
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    userIds.clear();
                    rows.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        JSONObject user = list.getJSONObject(i);
                        userIds.add(user.optString("user_id"));
                        rows.add(user.optString("nick_name"));
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(getActivity(), error.getMessage());
            }
        });
    }
}
