/*
 * Posts the user id and the item id from the launching intent once, when the views are set up, and
 * fills the title, author-and-time, teams, price and content views from the answer. A loading view
 * covers the screen while the request runs. It is hidden on success, and on failure it shows the
 * server's error text.
 */
package com.braravex.zqmf.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.circle.bean.CircleIntelligenceMsgBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

/**
 * An overseas intelligence item (oversea/newsDetail): title, author and time, teams, price and its
 * content. The server answers with the content only when the user may read it.
 */
public class IntelligenceDetailActivity3 extends BasicActivity {

    private LoadingView loadingview;
    private TextView tv_news_content;

    public static void show(Activity activity, String id) {
        Intent intent = new Intent(activity, IntelligenceDetailActivity3.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.intelligence_detail3_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("情报详情");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        tv_news_content = (TextView) findViewById(R.id.tv_news_content);
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // The id comes from the "id" extra that show sets and is sent as is.
            data.put("id", getIntent().getStringExtra("id"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.PERSON_HOME_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // The answer is mapped onto the same bean the station posts use. Only the exact
                // string "0" shows as free; any other value, empty included, goes through the
                // price format.
                CircleIntelligenceMsgBean bean = JsonUtility.convertJS2Obj(response, CircleIntelligenceMsgBean.class);
                ((TextView) findViewById(R.id.tv_title)).setText(bean.getTitle());
                ((TextView) findViewById(R.id.tv_name)).setText(bean.getUser_name() + "  " + bean.getCreate_time());
                ((TextView) findViewById(R.id.tv_match_name)).setText(
                        getString(R.string.intelligence_teams, bean.getHome_name(), bean.getAway_name()));
                ((TextView) findViewById(R.id.tv_price)).setText("0".equals(bean.getPrice())
                        ? getString(R.string.intelligence_free) : getString(R.string.intelligence_price, bean.getPrice()));
                tv_news_content.setText(bean.getContent());
                loadingview.setVisibility(View.GONE);
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The message is set before loadingFail so that the failed state shows the
                // server's reason.
                loadingview.setResultText(error.getMessage());
                loadingview.loadingFail();
            }
        });
    }
}
