/*
 * Shows the users of one station and sends an action for a tapped user. The single method post
 * serves both jobs. With listUrl() it fetches the users into the shared list, and with actionUrl()
 * it sends the tapped user's id and, on success, shows a tip and reloads the list. Subclasses swap
 * the two endpoints by overriding listUrl and actionUrl, while the layout and parsing stay the
 * same.
 */
package com.braravex.zqmf.activity.circle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.bean.StationUserBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * "会员管理": the members of the station given as "station_id" (Station/getStationUserInfo); a tap
 * makes the member an administrator (Station/setAdministrator). The station that comes with the
 * list goes to MyCircleSetingActivity's header.
 */
public class CircleSetAdminFragment extends Fragment {

    /**
     * The inline adapter reads this list directly, so it is only cleared and refilled, never
     * replaced.
     */
    private ArrayList<StationUserBean.User> users = new ArrayList<StationUserBean.User>();
    private BaseAdapter mAdapter;

    /**
     * Overridable. The success handler compares its URL with this value to decide between parsing
     * a list and treating the call as an action.
     */
    protected String listUrl() {
        return AppIntefaceUrlConfig.CIRCLE_ONE_STATION_USER;
    }

    /**
     * Overridable. The request is sent with the tapped user's id as target_user_id.
     */
    protected String actionUrl() {
        return AppIntefaceUrlConfig.CIRCLE_STATION_SET_ADMIN;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_station_user_fragment, container, false);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return users.size();
            }

            @Override
            public Object getItem(int position) {
                return users.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row view is reused, so every field must be reset on each call. That
                // is why the label visibility is set in both cases.
                if (convertView == null) {
                    convertView = View.inflate(getActivity(), R.layout.item_station_user, null);
                }
                StationUserBean.User user = users.get(position);
                ((TextView) convertView.findViewById(R.id.tv_nick_name)).setText(user.getNick_name());
                // Only is_mgr_user == 1 shows the label. For example, values 0 and 2 both hide it.
                convertView.findViewById(R.id.tv_is_mgr_user).setVisibility(user.getIs_mgr_user() == 1 ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The list is refreshed only after this action succeeds. The tapped row does not
                // change until the reload completes.
                post(actionUrl(), users.get(position).getUser_id());
            }
        });
        // A null userId leaves target_user_id out, which makes this a plain list fetch.
        post(listUrl(), null);
        return view;
    }

    private void post(final String url, String userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // Without arguments the request sends station_id 0. With arguments but no "station_id"
            // key, getInt also returns 0.
            data.put("station_id", getArguments() == null ? 0 : getArguments().getInt("station_id"));
            // Only action calls carry a target, and list calls omit the key entirely.
            if (userId != null) {
                data.put("target_user_id", userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // Any URL other than listUrl() counts as an action. Its response body is ignored,
                // a success tip is shown and the list is fetched again, so the rows reflect the
                // change.
                if (!url.equals(listUrl())) {
                    Tips.showTips(getActivity(), "操作成功");
                    post(listUrl(), null);
                    return;
                }
                try {
                    Object json = new JSONTokener(response).nextValue();
                    // The list is cleared before parsing, so a response that fails to parse leaves
                    // an empty list behind.
                    users.clear();
                    // A bare array binds straight to users and carries no station. An object
                    // supplies both the list and the station.
                    if (json instanceof JSONArray) {
                        users.addAll(JsonUtility.convertJS2List(response, StationUserBean.User.class));
                    } else {
                        StationUserBean bean = JsonUtility.convertJS2Obj(response, StationUserBean.class);
                        if (bean.getList() != null) {
                            users.addAll(bean.getList());
                        }
                        if (bean.getStation() != null) {
                            // The station is posted on every successful list load, including the
                            // reloads that follow each action.
                            EventBus.getDefault().post(bean.getStation());
                        }
                    }
                    // This runs after either branch, so the adapter sees the new rows at once.
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Both list and action failures show the error message, and the list is left as it
                // was.
                Tips.showTips(getActivity(), error.getMessage());
            }
        });
    }
}
