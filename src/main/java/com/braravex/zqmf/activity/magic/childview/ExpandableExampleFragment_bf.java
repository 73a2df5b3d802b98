/*
 * newInstance packs the page type and two match beans into the arguments, and onCreateView reads
 * them back, wires a RecyclerView through an expandable item manager and starts a load.
 * getDataTask posts the match id, page type and user id. On success it parses the reply three ways
 * (a raw JSONObject, an EPBasicBean and the config list), hands all of them to the adapter,
 * expands every group and then sends share data. onDestroyView releases the item manager.
 */
package com.braravex.zqmf.activity.magic.childview;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.magic.bean.RecyclerExpandGroupData;
import com.braravex.zqmf.activity.score.bean.EPBasicBean;
import com.braravex.zqmf.activity.score.bean.EPConfigBean;
import com.braravex.zqmf.activity.score.bean.EPInternalPriceBean;
import com.braravex.zqmf.bean.MatchBaseAllBean;
import com.braravex.zqmf.bean.ShareDataBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.LoadingView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One analysis page of the match detail (0 key points, 1 deep analysis): loads MAGIC_DETAIL_URL
 * for the match and shows its modules, grouped by config, in ExpandableExampleAdapter_bf. The
 * handler, when set, gets the match's share data.
 */
public class ExpandableExampleFragment_bf extends Fragment {

    /**
     * The page type from the arguments; it becomes both the adapter's type and the type field of
     * the request.
     */
    private int position;
    private MatchBaseAllBean allBean;
    private EPInternalPriceBean priceBean;
    private Handler handler;
    private LoadingView loadingview;
    private ExpandableExampleAdapter_bf adapter;
    private RecyclerViewExpandableItemManager itemManager;

    /**
     * The beans go in as Serializable arguments, which the fragment framework keeps when it
     * recreates the fragment.
     */
    public static ExpandableExampleFragment_bf newInstance(int position, MatchBaseAllBean allBean, EPInternalPriceBean priceBean) {
        ExpandableExampleFragment_bf fragment = new ExpandableExampleFragment_bf();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("allBean", allBean);
        bundle.putSerializable("priceBean", priceBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The handler is not part of the arguments, so a recreated fragment has none until this is
     * called again, and sendShare then sends nothing.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments must have been set through newInstance; without them getArguments returns null
        // and this line throws.
        position = args.getInt("position");
        allBean = (MatchBaseAllBean) args.getSerializable("allBean");
        priceBean = (EPInternalPriceBean) args.getSerializable("priceBean");
        View view = inflater.inflate(R.layout.fragment_expandable_example, container, false);
        loadingview = (LoadingView) view.findViewById(R.id.loadingview);
        // The retry click runs the same request again with the same arguments.
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                getDataTask();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created without saved state, so expanded groups are not restored; each successful load
        // expands them all anyway.
        itemManager = new RecyclerViewExpandableItemManager(null);
        adapter = new ExpandableExampleAdapter_bf(getActivity(), new ArrayList<RecyclerExpandGroupData>(), position);
        // The wrapped adapter, not the raw one, goes to the RecyclerView so that the manager can
        // handle expanding and collapsing.
        recyclerView.setAdapter(itemManager.createWrappedAdapter(adapter));
        itemManager.attachRecyclerView(recyclerView);
        getDataTask();
        return view;
    }

    private void getDataTask() {
        // Without match data there is no id to send, so the no-data view shows and no request is
        // made.
        if (allBean == null || allBean.getData() == null) {
            loadingview.showNoData();
            return;
        }
        JSONObject object = new JSONObject();
        // A failed put is only logged; the request still goes out with whatever fields were added.
        try {
            object.put("match_id", allBean.getData().getGsm_match_id());
            object.put("type", position);
            object.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(getActivity(), AppIntefaceUrlConfig.MAGIC_DETAIL_URL).initPOST(object, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // Unknown properties are ignored so that extra fields in the reply don't stop
                    // the parse.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    JSONObject json = new JSONObject(result);
                    EPBasicBean basicBean = mapper.readValue(result, EPBasicBean.class);
                    // config is read from its raw JSON text, and a missing key falls back to "[]",
                    // which gives an empty list.
                    List<EPConfigBean> configs = mapper.readValue(json.optString("config", "[]"), new TypeReference<List<EPConfigBean>>() {
                    });
                    // A parse or adapter failure jumps to the catch, which shows the no-data view
                    // instead of a half-filled list.
                    loadingview.hiddenLoadingView();
                    adapter.setData(json, basicBean, configs, allBean, position, priceBean);
                    // expandAll runs after setData so that the new groups already exist when they
                    // are expanded.
                    itemManager.expandAll();
                    sendShare(json);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The loading view's click listener, set in onCreateView, runs getDataTask again.
                loadingview.loadingFail();
            }
        });
    }

    private void sendShare(JSONObject json) {
        JSONObject detail = json.optJSONObject("zqmf_detail");
        // Share data is nested as zqmf_detail.data.share; any missing level gives null, and then
        // nothing is sent.
        JSONObject share = detail == null || detail.optJSONObject("data") == null ? null : detail.optJSONObject("data").optJSONObject("share");
        if (handler == null || share == null) {
            return;
        }
        ShareDataBean bean = new ShareDataBean();
        bean.setShare_title(share.optString("title"));
        bean.setShare_text(share.optString("show_content"));
        bean.setShare_http_url(share.optString("url"));
        bean.setShare_image_url(share.optString("img"));
        // allBean.getData() cannot be null here, because getDataTask returns early in that case.
        bean.setShare_status_match_id(allBean.getData().getGsm_match_id());
        // obtainMessage takes a pooled Message bound to this handler; the bean rides in obj for
        // the receiver to cast.
        Message msg = handler.obtainMessage();
        msg.obj = bean;
        handler.sendMessage(msg);
    }

    @Override
    public void onDestroyView() {
        // Releasing and nulling the manager drops its hold on the destroyed view, and a later
        // onCreateView builds a fresh one.
        if (itemManager != null) {
            itemManager.release();
            itemManager = null;
        }
        super.onDestroyView();
    }
}
