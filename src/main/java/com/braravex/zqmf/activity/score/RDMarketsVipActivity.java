/*
 * Shows a screen with a header (link, image and title) above a list of users, both filled by one
 * POST request sent with the logged-in user's id, and opens a user's personal home page when a
 * list row is tapped. Callers enter through show(), which passes the screen title in the extras.
 * onInitParams reads that title, and setupViews uses it for the top bar. The success callback
 * fills listBeans, and the row click handler reads from it, shifting the position by one for the
 * header row. A tap timestamp in last_time throttles repeated navigation.
 */
package com.braravex.zqmf.activity.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.PersonalHomePageActivity;
import com.braravex.zqmf.activity.score.adapter.RDFreeboxAdapter;
import com.braravex.zqmf.activity.score.bean.RDMvipBean;
import com.braravex.zqmf.activity.score.bean.RDmarketsIndexBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.branch.util.Tools;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import java.util.ArrayList;

import org.json.JSONObject;

public class RDMarketsVipActivity extends BasicActivity {
    /**
     * 头布局
     */
    private RDMarketsVipView headview;
    /**
     * topview
     */
    private CommonTopView topview;
    /**
     * 列表
     */
    private ListView listview;
    private LoadingView loadingview;
    /**
     * adapter
     */
    private RDFreeboxAdapter adapter;
    /**
     * Holds the row bean from the most recent tap; the click handler checks it for null before
     * navigating.
     */
    private RDmarketsIndexBean.ListBean boxBean = null;
    private String titlename;
    private String url;
    private String title;
    /**
     * Time in milliseconds of the previous row tap, starting at 0; it is updated on every tap,
     * whether or not that tap navigated.
     */
    private long last_time = 0;

    /**
     * 跳转
     */
    public static void show(final Activity activity, final String titlename) {
        // The key "titlename" must match the one read in onInitParams, or the top bar title is
        // null.
        Bundle bundle = new Bundle();
        final Intent intent = new Intent(activity, RDMarketsVipActivity.class);
        bundle.putString("titlename", titlename);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        titlename = bundle.getString("titlename");
    }

    @Override
    protected void setupViews(Bundle bundle) {
        setContentView(R.layout.recommended_markets_listview);
        topview = (CommonTopView) findViewById(R.id.topview);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        listview = (ListView) findViewById(R.id.listview);
        adapter = new RDFreeboxAdapter(this);
        headview = new RDMarketsVipView(this);
        // The header takes list position 0, so data rows start at position 1.
        listview.addHeaderView(headview);
        listview.setAdapter(adapter);
        topview.setAppTitle(titlename);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the header; for other rows position - 1 is the listBeans index, e.g.
                // position 3 reads listBeans.get(2).
                if (position != 0) {
                    boxBean = listBeans.get(position - 1);
                    // Navigates only when Tools.LongSpace accepts the gap between now and the
                    // previous tap.
                    if (Tools.LongSpace(System.currentTimeMillis(), last_time)) {
                        last_time = System.currentTimeMillis();
                        if (null != boxBean)
                            PersonalHomePageActivity.show(RDMarketsVipActivity.this, boxBean.getUser_id(), boxBean.getOt_type() + "", 0);
                    } else {
                        // A rejected tap still resets last_time, so a run of rapid taps keeps
                        // pushing the next allowed navigation further out.
                        last_time = System.currentTimeMillis();
                    }
                }
            }
        });
        // Loads the header and list once during setup.
        getvip();
    }


    public void getvip() {
        // Every outcome of the request (non-matching code, parse error, network failure) hides
        // this waiting indicator again.
        Tips.showWaitingTips(this);
        final JSONObject jsonObject = new JSONObject();
        try {
            // If the put throws, the stack trace is printed and the request still goes out with an
            // empty JSON object.
            jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.LB_VIP).initPOST(jsonObject, true, new DataTaskListener() {
            @Override
            public void success(String jsonString) {
                try {
                    ObjectMapper objectMapper = new ObjectMapper();
                    RDMvipBean rDmarketsBeans = objectMapper.readValue(jsonString, RDMvipBean.class);
                    // Only msg_code "9004" fills the header and list; any other code only hides
                    // the waiting indicator.
                    if ("9004".equals(rDmarketsBeans.getMsg_code())) {
                        title = rDmarketsBeans.getData().getTitle();
                        Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                        url = rDmarketsBeans.getData().getUrl();
                        String img = rDmarketsBeans.getData().getImg();
                        headview.setData(url, img, title);
                        // Appends to any rows already held, so another call to getvip adds rows
                        // after the existing ones instead of replacing them.
                        listBeans.addAll(rDmarketsBeans.getData().getUserlist());
                        adapter.setList(listBeans, 6, 0);
                    } else {
                        Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(RDMarketsVipActivity.this, "数据加载失败");
                    Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                }
            }

            @Override
            public void fail(VolleyTaskError volleyTaskError) {
                volleyTaskError.printStackTrace();
                Tips.hiddenWaitingTips(RDMarketsVipActivity.this);
                // Shows the network error's message as a tip after hiding the indicator.
                Tips.showTips(RDMarketsVipActivity.this, volleyTaskError.getMessage());
            }
        });
    }

    /**
     * 列表
     */
    ArrayList<RDmarketsIndexBean.ListBean> listBeans = new ArrayList<>();

}
