/*
 * Keeps one growing list of posts behind a plain BaseAdapter, with a page counter shared by the
 * two pull gestures and the request callback. Each request posts the user id and the current page.
 * On success page 1 replaces the list and later pages are appended; on failure the counter steps
 * back, so the same page is asked for again. The loading view covers the list until the first
 * answer, and after that it shows either the no-data state or nothing.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;
import com.tool.myview.pullrefresh.PullToRefreshBase;
import com.tool.myview.pullrefresh.PullToRefreshListView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * "My station": the intelligence posts of the user's stations (newStation/intelligence), page by
 * page (pull down for page 1, pull up for the next); a row opens the post.
 */
public class IntelligenceActivity extends BasicActivity {

    private LoadingView loadingview;
    private PullToRefreshListView listview;
    private List<CircleIntelligenceMsgBean> posts = new ArrayList<CircleIntelligenceMsgBean>();
    private BaseAdapter mAdapter;
    /**
     * 1-based number of the page to request; the pull handlers change it before calling loadData,
     * which sends it unchanged.
     */
    private int page = 1;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, IntelligenceActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("我的情报站");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        listview = (PullToRefreshListView) findViewById(R.id.listview);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return posts.size();
            }

            @Override
            public Object getItem(int position) {
                return posts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = View.inflate(IntelligenceActivity.this, R.layout.item_intelligence_msg, null);
                }
                // Rows are recycled, so every view in the row is set on each call, with visibility
                // set both ways, so that no value from an earlier post stays on screen. A null
                // author or time is printed as empty text rather than "null".
                CircleIntelligenceMsgBean post = posts.get(position);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(post.getTitle());
                ((TextView) convertView.findViewById(R.id.tv_match_name)).setText(
                        getString(R.string.intelligence_teams, post.getHome_name(), post.getAway_name()));
                ((TextView) convertView.findViewById(R.id.tv_name)).setText(Objects.toString(post.getUser_name(), "") + "  " + Objects.toString(post.getCreate_time(), ""));
                // As the home dialog shows a post: a price of "0" is free; is_look "1" is already readable.
                ((TextView) convertView.findViewById(R.id.tv_price)).setText("0".equals(post.getPrice())
                        ? getString(R.string.intelligence_free) : getString(R.string.intelligence_price, post.getPrice()));
                convertView.findViewById(R.id.tv_is_look).setVisibility("1".equals(post.getIs_look()) ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntelligenceDetailActivity.show(IntelligenceActivity.this, posts.get(position).getId());
            }
        });
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull down goes back to page 1, whose answer clears the list before adding, so
                // a refresh replaces the posts instead of repeating them.
                page = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter moves ahead before the request and fail undoes it: after a failed
                // page 3 it is 2 again, and the next pull up asks for page 3 once more.
                page++;
                loadData();
            }
        });
        loadingview.loading();
        // The loading view is started only here, for the first request; pulls use the list's own
        // indicator.
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("page", page);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.CIRCLE_NEWSTATION_Inte).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // The pull indicator is stopped first, so it ends whatever the answer holds.
                listview.onRefreshComplete();
                List<CircleIntelligenceMsgBean> list = JsonUtility.convertJS2List(response, CircleIntelligenceMsgBean.class);
                if (page == 1) {
                    posts.clear();
                }
                // A null or empty later page leaves the list as it was and shows a no-more tip; an
                // empty page 1, with the list just cleared, ends in the no-data state below.
                if (list != null && !list.isEmpty()) {
                    posts.addAll(list);
                } else if (!posts.isEmpty()) {
                    Tips.showTips(IntelligenceActivity.this, getString(R.string.common_nomore_data));
                }
                mAdapter.notifyDataSetChanged();
                if (posts.isEmpty()) {
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // Page 1 is never stepped below 1.
                if (page > 1) {
                    page--;
                }
                listview.onRefreshComplete();
                loadingview.loadingFail();
            }
        });
    }
}
