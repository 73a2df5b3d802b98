/*
 * Shows one hall content list for the list type passed to newInstance, using a plain ListView
 * without pull gestures. page is only ever set to 1, so every request asks for the first page and
 * every successful response replaces the list. getDataList posts the type and page, parses the
 * response into HallContentBean items and sets each item's viewType from the list type. While its
 * view exists the fragment is registered with HallSelectorCallBack, so a selection in any hall
 * list marks one item here or clears all marks.
 */
package com.braravex.zqmf.activity.hall.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.hall.HallContentAdapter;
import com.braravex.zqmf.activity.hall.HallListActivity;
import com.braravex.zqmf.activity.hall.HallSelectorCallBack;
import com.braravex.zqmf.activity.hall.bean.HallContentBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.fragment.LazyFragment;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HallListNoRefreshFragment extends LazyFragment implements HallSelectorCallBack.HallSeleotrCallBack {
    private ListView lv_alerts_circle_hot;
    private List<HallContentBean> hallContentBeens = new ArrayList<>();
    private HallContentAdapter contentAdapter;

    private LoadingView loadingView;
    private int type = 0;
    private Context mContext;

    /**
     * Assigned only the value 1, both here and in the retry handler, so every load is a full
     * reload.
     */
    private int page = 1;//页数

    public static HallListNoRefreshFragment newInstance(int type) {
        HallListNoRefreshFragment fragment = new HallListNoRefreshFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // With no arguments type stays 0, which matches none of the viewType cases in
            // getDataList.
            type = getArguments().getInt("type");
        }

        mContext = getActivity();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hall_list_norefresh);

        // Removed again in onDestroyViewLazy, so selection callbacks stop once the view is
        // destroyed.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(this);

        initView();
    }

    private void initView() {
        lv_alerts_circle_hot = (ListView) findViewById(R.id.lv_alerts_circle_hot);

        contentAdapter = new HallContentAdapter(mContext, type, hallContentBeens);

        loadingView = (LoadingView) findViewById(R.id.loadingView);

        lv_alerts_circle_hot.setAdapter(contentAdapter);

        // The loading view's retry is the only way to reload after the first load, because this
        // list has no refresh gesture.
        loadingView.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;//当做第一次加载
                getDataList();
            }
        });

        getDataList();
    }

    /*
     * 获取数据
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With page always 1 the body is {"type":t,"page":1}, for example {"type":2,"page":1}
            // for an intelligence list.
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (Exception e) {
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.INTELLIGENCE_MSG).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String resData) {
                try {
                    if (!getActivity().isFinishing()) {
                        Logger.i("android_xw", resData);

                        ObjectMapper mapper = new ObjectMapper();
                        List<HallContentBean> circleItems = mapper.readValue(resData,
                                new TypeReference<ArrayList<HallContentBean>>() {
                                });
                        // Because page is always 1, each successful response drops the old items
                        // before the new ones are added.
                        if (page == 1)
                            hallContentBeens.clear();
                        if (circleItems != null && circleItems.size() > 0) {
                            //按列表类型决定item的显示样式
                            for (HallContentBean hallContentBean : circleItems) {
                                // Same mapping as the refreshable list: type 1 gives viewType 1
                                // for items whose type is 1 and 2 otherwise, type 2 gives 4, type
                                // 3 gives 5, and other list types leave viewType as parsed.
                                switch (type) {
                                    case 1:
                                        if (hallContentBean.type == 1)
                                            hallContentBean.viewType = 1;
                                        else
                                            hallContentBean.viewType = 2;
                                        break;
                                    case 2:
                                        hallContentBean.viewType = 4;
                                        break;
                                    case 3:
                                        hallContentBean.viewType = 5;
                                        break;
                                }
                            }

                            loadingView.setVisibility(View.GONE);
                            hallContentBeens.addAll(circleItems);
                            contentAdapter.notifyDataSetChanged();
                        } else {
                            // Nothing loaded shows the no-data view; with items already shown only
                            // the "no more data" tip appears.
                            if (hallContentBeens.size() == 0) {
                                loadingView.showNoData();
                                loadingView.setVisibility(View.VISIBLE);
                            } else {
                                Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                            }
                        }
                    }
                } catch (Exception e) {
                    // No page rollback is needed here since page never leaves 1; any parse or
                    // update error shows the no-data view.
                    e.printStackTrace();
                    loadingView.showNoData();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyError) {
                // A failure only shows the failure view when the list is empty; items already
                // shown stay in place.
                if (hallContentBeens.size() == 0) {
                    loadingView.loadingFail();
                    loadingView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

    @Override
    public void onSeleotrCallBack(int typeCallBcak, int location) {
        try {
            //如果是一个界面
            if (type == typeCallBcak) {
                for (int i = 0; i < hallContentBeens.size(); i++) {
                    if (i == location) {
                        HallContentBean hallContentBean = hallContentBeens.get(i);
                        hallContentBean.isSeletor = true;
                        if (mContext instanceof HallListActivity)
                            ((HallListActivity) mContext).setSelectorBean(hallContentBean);
                    } else
                        hallContentBeens.get(i).isSeletor = false;
                }
            } else//其他界面
            {
                for (HallContentBean hallContentBean : hallContentBeens) {
                    hallContentBean.isSeletor = false;
                }
            }

            // Re-sets the same list on the adapter and redraws it so the changed marks show.
            contentAdapter.setDataList(hallContentBeens);
            contentAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }
}
