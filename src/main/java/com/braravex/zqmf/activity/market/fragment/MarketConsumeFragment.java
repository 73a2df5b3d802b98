/*
 * Builds a list of boxes, loads page 1 from the server each time its view is created, and opens a
 * box when a row is tapped. The fragment owns boxes and hands that same list to the adapter.
 * Clearing and refilling it therefore changes the adapter's rows, and a click at a position reads
 * the same element that row shows.
 */
package com.braravex.zqmf.activity.market.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.market.BoxItemClickListener;
import com.braravex.zqmf.activity.market.adapter.MyMarketRecommAdapter;
import com.braravex.zqmf.activity.market.bean.MyMarketBean;
import com.braravex.zqmf.bean.UserInfoAccountBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of "my market": type 1 lists the boxes the user bought (MYMARKET_NEW_CONSUME_LIST), type
 * 2 the boxes the user published (MYMARKET_NEW_BOX_LIST). A row opens the box.
 */
public class MarketConsumeFragment extends Fragment {

    /**
     * Shared with mAdapter by reference after the first successful load; both rows and clicks
     * index into it.
     */
    private ArrayList<MyMarketBean.BoxBean> boxes = new ArrayList<MyMarketBean.BoxBean>();
    private MyMarketRecommAdapter mAdapter;

    public static Fragment newInstance(int type, UserInfoAccountBean userInfoBean) {
        MarketConsumeFragment fragment = new MarketConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("userInfoBean", userInfoBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.market_consume_fragment, container, false);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        mAdapter = new MyMarketRecommAdapter(getActivity());
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position matches an index in boxes because the adapter shows this very list.
                new BoxItemClickListener(boxes.get(position), getActivity()).checkItem();
            }
        });
        // Runs on every view creation, so coming back to the fragment reloads; rows appear only
        // after the response arrives.
        loadData();
        return view;
    }

    private void loadData() {
        // With no arguments or no type key, this falls back to 1, the list of bought boxes.
        int type = getArguments() == null ? 1 : getArguments().getInt("type", 1);
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
            // Always page 1; no later pages are requested.
            json.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any type other than 2 uses the consume list.
        String url = type == 2 ? AppIntefaceUrlConfig.MYMARKET_NEW_BOX_LIST : AppIntefaceUrlConfig.MYMARKET_NEW_CONSUME_LIST;
        new VolleyTask(getActivity(), url).initPOST(json, true, new DataTaskListener() {
            @Override
            public void success(String result) {
                MyMarketBean bean = JsonUtility.convertJS2Obj(result, MyMarketBean.class);
                // A null bean, null data or null box list leaves the current rows untouched.
                if (bean != null && bean.getData() != null && bean.getData().getBox() != null) {
                    boxes.clear();
                    boxes.addAll(bean.getData().getBox());
                    // Passes type 0 with no selection ever set, so the adapter hides its
                    // checkboxes.
                    mAdapter.setList(boxes, 0);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // A failed request is only logged, and the list keeps its previous rows.
                error.printStackTrace();
            }
        });
    }
}
