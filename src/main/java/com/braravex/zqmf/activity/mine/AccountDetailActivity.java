/*
 * setupViews installs an inline ArrayAdapter that fills title, amount and time from each
 * AccountDetailBean, then calls loadData once. loadData posts the user id with page 1 and accepts
 * the reply either as a bare JSON array or as an object holding the array under "list". The parsed
 * beans replace the adapter contents, and the LoadingView then shows no-data, shows failure or
 * hides.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.bean.AccountDetailBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.List;

/**
 * Account detail: the wallet's spending and recharge records (userweb/consumption), one row per
 * record: what it was, the amount and the time.
 */
public class AccountDetailActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayAdapter<AccountDetailBean> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AccountDetailActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.account_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("账户明细");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // getView is overridden and inflates account_detail_item itself, so the resource passed
        // here is not used to build rows. Reusing convertView keeps one inflated row per visible
        // slot.
        mAdapter = new ArrayAdapter<AccountDetailBean>(this, R.layout.account_detail_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.account_detail_item, parent, false);
                }
                AccountDetailBean bean = getItem(position);
                ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.title);
                ((TextView) convertView.findViewById(R.id.tv_many)).setText("金额:" + bean.money + "元");
                ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.create_time);
                return convertView;
            }
        };
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("page", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.USER_CONSUMPTION).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // nextValue returns the first JSON value, so both a top-level array and a
                    // top-level object parse here. For any other value type the cast to JSONObject
                    // throws and ends in the catch as a load failure.
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    // A missing "list" key gives null beans, which leaves the adapter empty after
                    // the clear and so shows the no-data state.
                    List<AccountDetailBean> beans = list == null ? null : JsonUtility.convertJS2List(list.toString(), AccountDetailBean.class);
                    // clear and addAll each notify the list by default, so the rows are replaced
                    // rather than appended.
                    mAdapter.clear();
                    if (beans != null) {
                        mAdapter.addAll(beans);
                    }
                    if (mAdapter.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
