/*
 * Fills a list with the analysts the user follows. onCreateView inflates the layout, attaches an
 * empty MyattenAdapter to the ListView, then posts the logged-in user id and page 1 to
 * ALERTS_CIRCLE_MYATTENTION. On success the reply is parsed into a CircleMyattenBean, every entry
 * gets is_guanzhu set to "1", and the list goes to the adapter. The view is returned before the
 * reply arrives, so rows appear only later.
 */
package com.braravex.zqmf.activity.circle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.circle.adapter.MyattenAdapter;
import com.braravex.zqmf.activity.circle.bean.CircleMyattenBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * Analysts tab of the old follow screen: the analysts the user follows
 * (ALERTS_CIRCLE_MYATTENTION).
 */
public class MyFollowFragment1 extends Fragment {

    private MyattenAdapter mAdapter;

    public static MyFollowFragment1 newInstance() {
        return new MyFollowFragment1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_follow_fragment, container, false);
        // Assigned before the request starts because the success callback writes into this field.
        mAdapter = new MyattenAdapter(getActivity());
        ((ListView) view.findViewById(R.id.listview)).setAdapter(mAdapter);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // Only the first page is asked for; no later page is fetched here.
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.ALERTS_CIRCLE_MYATTENTION).initPOST(data, true,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        CircleMyattenBean bean = JsonUtility.convertJS2Obj(result, CircleMyattenBean.class);
                        // If parsing gives null or the reply has no data array, nothing is set and
                        // the list stays empty with no message.
                        if (bean != null && bean.getData() != null) {
                            for (CircleMyattenBean.Myatten m : bean.getData()) {
                                m.setIs_guanzhu("1");
                            }
                            mAdapter.setList(bean.getData());
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        // A failure is only printed; the list keeps whatever it showed.
                        error.printStackTrace();
                    }
                });
        return view;
    }
}
