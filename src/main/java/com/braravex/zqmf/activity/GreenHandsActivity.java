/*
 * Shows a list of beginner help entries. setupViews inflates the layout and sets up the title,
 * advert view and list, then loadData posts an empty JSON body to the help-list endpoint. The
 * reply is parsed into GreenHandsBean and its entries are added to the list the adapter already
 * holds. The loading overlay from BaseLoadingActivity is then hidden or switched to its no-data or
 * failure state, and tapping a row opens that entry's href through ClutterFunction.pageShow.
 */
package com.braravex.zqmf.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.adapter.GreenHandsAdapter;
import com.braravex.zqmf.baseactivity.BaseLoadingActivity;
import com.braravex.zqmf.bean.GreenHandsBean;
import com.braravex.zqmf.bean.GreenHandsListBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.ClutterFunction;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.AdvertView;
import com.braravex.zqmf.views.CommonTopView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * <pre>
 *     desc  : 新手引导
 * </pre>
 */
public class GreenHandsActivity extends BaseLoadingActivity {

    private CommonTopView mCommonTopView;
    private AdvertView mAdvertView;
    private ListView mListView;
    private List<GreenHandsListBean> datas;
    private GreenHandsAdapter mAdapter;


    /**
     * Does nothing when given a null activity.
     */
    public static void show(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, GreenHandsActivity.class));
        }
    }


    @Override
    protected void onInitParams(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.activity_green_hands);
        initView();
    }

    private void initView() {
        mCommonTopView = findViewById(R.id.topview);
        mCommonTopView.setAppTitle(R.string.app_green_hands);
        mListView = findViewById(R.id.listview);
        mAdvertView = findViewById(R.id.adv_view);
        mAdvertView.setImageUrl(this, 35, 0, false);
        // datas is the same list object given to the adapter, so entries added later appear after
        // notifyDataSetChanged without creating a new adapter.
        datas = new ArrayList<>();
        mAdapter = new GreenHandsAdapter(this, datas);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes datas directly; this matches the rows because the adapter was
                // built on the same list and no header views are added.
                ClutterFunction.pageShow(GreenHandsActivity.this, datas.get(position).getHref(), null, 0, null);
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        JSONObject jsonObject = new JSONObject();
        VolleyTask volleyTask = new VolleyTask(this, AppIntefaceUrlConfig.HELP_LIST);
        volleyTask.initPOST(jsonObject, new DataTaskListener() {
            @Override
            public void success(String str) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    // The mapper ignores JSON properties GreenHandsBean lacks and maps empty
                    // strings and unknown enum names to null, so those cases don't make readValue
                    // throw.
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    mapper.configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true);
                    mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);
                    GreenHandsBean bean = mapper.readValue(str, GreenHandsBean.class);
                    // A null bean, a null list or an empty list shows the no-data state; the
                    // loading overlay is hidden only when at least one entry arrives.
                    if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                        // Entries are appended rather than replacing existing ones, so each
                        // successful call adds its rows after any already shown.
                        datas.addAll(bean.getList());
                        mAdapter.notifyDataSetChanged();
                        hideLoading();
                    } else {
                        showLoadingNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showLoadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError errorMsg) {
                errorMsg.printStackTrace();
                // A failed request shows the same failure state as a parse exception.
                showLoadingFail();
            }
        });
    }

    @Override
    public void noDataClick(int viewId) {

    }

    @Override
    public int getLayoutIntRes() {
        return R.id.activity_green_hands;
    }
}
