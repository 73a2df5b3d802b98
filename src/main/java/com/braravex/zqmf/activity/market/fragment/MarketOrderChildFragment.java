/*
 * Builds a vertical order list and fills it once from a single POST request sent while the view is
 * created. onCreateView creates the adapter before it calls loadData, so the response callback
 * always has an adapter to write into. loadData takes the endpoint from the arguments, falling
 * back to LAIBET_ORDER, and asks for page 1 of the logged-in user's orders. No other page is
 * requested, and a failed or unparseable response leaves the list unchanged.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.adapter.MyMarketOrdersAdapter;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

/**
 * A list of the user's real bet orders. The "url" argument picks the list; without it the user's
 * own orders (LaiBetOrder/myorder) are shown.
 */
public class MarketOrderChildFragment extends Fragment {

    /**
     * Set in onCreateView before loadData runs, because the request callback writes the rows into
     * it.
     */
    private MyMarketOrdersAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.market_order_child_fragment, container, false);
        RecyclerView recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyMarketOrdersAdapter(getActivity(), 1);
        recycler_view.setAdapter(mAdapter);
        loadData();
        return view;
    }

    private void loadData() {
        // A fragment built without a Bundle gets null here, and so does one whose Bundle has no
        // "url" key; both cases use LAIBET_ORDER in the request below.
        String url = getArguments() == null ? null : getArguments().getString("url");
        JSONObject json = new JSONObject();
        try {
            // If building the body throws, the exception is printed and the request still goes out
            // with whatever keys were already put.
            json.put("user_id", PersonSharePreference.getUserLogInId());
            json.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), url == null ? AppIntefaceUrlConfig.LAIBET_ORDER : url).initPOST(json,
                new DataTaskListener() {
                    @Override
                    public void success(String result) {
                        // A null bean leaves the adapter untouched. The rows come from the
                        // follow-order field whichever endpoint was called.
                        MyOrderlBean bean = JsonUtility.convertJS2Obj(result, MyOrderlBean.class);
                        if (bean != null) {
                            mAdapter.setList(bean.getFollowOrder());
                        }
                    }

                    @Override
                    public void fail(VolleyTaskError error) {
                        // Failures are only printed, so the list keeps whatever it showed before,
                        // empty on a first load.
                        error.printStackTrace();
                    }
                });
    }
}
