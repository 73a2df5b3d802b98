/*
 * Shows one pageable hall content list for the list type passed to newInstance, using
 * pull-to-refresh. getDataList posts the type and current page, parses the response into
 * HallContentBean items, assigns each item its viewType from the list type, and either replaces
 * the list (page 1) or appends to it. pull-down and the loading view's retry reset page to 1,
 * while pull-up asks for the next page. The fragment also registers with HallSelectorCallBack
 * while its view exists, so a selection made in any hall list marks one item here or clears all
 * marks.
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
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HallListFragment extends LazyFragment implements HallSelectorCallBack.HallSeleotrCallBack {
    private PullToRefreshListView lv_alerts_circle_hot;
    /**
     * The same list object is handed to HallContentAdapter, so every clear and addAll here changes
     * what the adapter shows once notifyDataSetChanged is called.
     */
    private List<HallContentBean> hallContentBeens = new ArrayList<>();
    private HallContentAdapter contentAdapter;

    private LoadingView loadingView;
    private int type = 0;
    private Context mContext;

    /**
     * Page 1 makes a successful response replace the list; higher pages append to it.
     */
    private int page = 1;//页数

    /**
     * The type is kept in the fragment arguments so it is restored when the system recreates the
     * fragment; onCreate reads it back, and with no arguments type stays 0.
     */
    public static HallListFragment newInstance(int type) {
        HallListFragment fragment = new HallListFragment();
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
            type = getArguments().getInt("type");
        }

        mContext = getActivity();
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hall_list);

        // Paired with the removal in onDestroyViewLazy, so selection callbacks reach this fragment
        // only while its list view exists.
        HallSelectorCallBack.getInst().addUserLoginObserverAction(this);

        initView();
    }

    private void initView() {
        lv_alerts_circle_hot = (PullToRefreshListView) findViewById(R.id.lv_alerts_circle_hot);

        contentAdapter = new HallContentAdapter(mContext, type, hallContentBeens);

        loadingView = (LoadingView) findViewById(R.id.loadingView);

        lv_alerts_circle_hot.setAdapter(contentAdapter);

        //设置上下拉
        if (type != 2) {
            lv_alerts_circle_hot.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
                public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
                    page = 1;//当做第一次加载
                    getDataList();
                }

                public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
                    // page is raised before the request and lowered again when the request fails
                    // or cannot be parsed, but not when it returns nothing. After a failed pull on
                    // page 3, the next pull asks for page 3 again.
                    page++;
                    getDataList();
                }
            });
        }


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
        // Request body example: type 3 on the third pull-up sends {"type":3,"page":3}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("page", page);
        } catch (Exception e) {
        }
        new VolleyTask(mContext, AppIntefaceUrlConfig.INTELLIGENCE_MSG).initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String resData) {
                try {
                    // Skips all list updates when the host activity is already finishing.
                    if (!getActivity().isFinishing()) {
                        Logger.i("android_xw", resData);

                        ObjectMapper mapper = new ObjectMapper();
                        List<HallContentBean> circleItems = mapper.readValue(resData,
                                new TypeReference<ArrayList<HallContentBean>>() {
                                });
                        // A page-1 response replaces the old items; clearing before the empty
                        // check means a page 1 that returns nothing leaves an empty list with the
                        // no-data view.
                        if (page == 1) {
                            hallContentBeens.clear();
                            contentAdapter.notifyDataSetChanged();
                        }
                        if (circleItems != null && circleItems.size() > 0) {

                            //按列表类型决定item的显示样式
                            for (HallContentBean hallContentBean : circleItems) {
                                // Example: in a type 1 list an item with type 1 becomes a train
                                // row (viewType 1) and any other item a topic row (viewType 2);
                                // type 2 lists give intelligence rows (4), type 3 lists box rows
                                // (5), and any other list type leaves viewType as parsed.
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
                            // An empty result with nothing loaded shows the no-data view; with
                            // items already shown it only shows the "no more data" tip and keeps
                            // the list.
                            if (hallContentBeens.size() == 0) {
                                loadingView.showNoData();
                                loadingView.setVisibility(View.VISIBLE);
                            } else {
                                Tips.showTips(getActivity(), getString(R.string.common_nomore_data));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (page > 1)
                        page--;
                    loadingView.showNoData();
                } finally {
                    // Placed in finally so the pull-to-refresh indicator stops on every success
                    // path, including a parse failure.
                    lv_alerts_circle_hot.onRefreshComplete();
                }
            }

            @Override
            public void fail(VolleyTaskError volleyError) {
                // With items already loaded, a failed request leaves the list as it was and shows
                // no failure view; the failure view appears only when nothing was ever loaded.
                if (page > 1)
                    page--;
                if (hallContentBeens.size() == 0)
                    loadingView.loadingFail();
                lv_alerts_circle_hot.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        HallSelectorCallBack.getInst().removeUserLoginObserverAction(this);
    }

    /**
     * 改变选中状态
     * @param typeCallBcak
     * @param location
     */
    @Override
    public void onSeleotrCallBack(int typeCallBcak, int location) {
        try {
            //如果是一个界面
            if (type == typeCallBcak) {
                for (int i = 0; i < hallContentBeens.size(); i++) {
                    if (i == location) {
                        HallContentBean hallContentBean = hallContentBeens.get(i);
                        hallContentBean.isSeletor = true;
                        // The selected bean is also handed to the host activity when it is a
                        // HallListActivity.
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

            // The adapter is given the same list again and then redrawn so the new selection marks
            // show.
            contentAdapter.setDataList(hallContentBeens);
            contentAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }
}
