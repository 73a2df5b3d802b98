/*
 * setupViews builds the list and a LoadingView, then calls loadData. loadData posts page 1 for the
 * logged-in user and, on reply, refills the datas list that the adapter was built with, switching
 * the LoadingView between loading, no-data, failure and hidden. Tapping the LoadingView runs
 * loadData again, which is how the user retries.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.mine.adapter.AccountSelectorCouponAdapter;
import com.braravex.zqmf.activity.mine.bean.AccountCouponBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.JsonUtility;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's coupons ("魔券"), loaded from userweb/couponListNew.
 */
public class AccountCouponActivity extends BasicActivity {

    private LoadingView loadingview;
    /**
     * Passed to the adapter's constructor and afterwards only changed in place with clear and
     * addAll, each time followed by notifyDataSetChanged.
     */
    private List<AccountCouponBean> datas = new ArrayList<AccountCouponBean>();
    private AccountSelectorCouponAdapter mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, AccountCouponActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.account_coupon_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("我的魔券");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadingview.setOnClick(new LoadingView.LoadingClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        mAdapter = new AccountSelectorCouponAdapter(this, datas);
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        JSONObject params = new JSONObject();
        try {
            // Only the first page is requested, so the screen shows at most what the server
            // returns for page 1.
            params.put("page", 1);
            String userId = PersonSharePreference.getUserLogInId();
            // Without a logged-in id the request goes out with no user_id key at all rather than
            // an empty one.
            if (!TextUtils.isEmpty(userId)) {
                params.put("user_id", userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.ACCOUNT_COUPON).initPOST(params, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    List<AccountCouponBean> list = JsonUtility.convertJS2List(result, AccountCouponBean.class);
                    // Clearing before adding makes a retry replace the old rows instead of
                    // appending duplicates. A null parse result leaves the list empty, which leads
                    // to the no-data state.
                    datas.clear();
                    if (list != null) {
                        datas.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                    if (datas.size() > 0) {
                        loadingview.setVisibility(View.GONE);
                    } else {
                        loadingview.showNoData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                loadingview.loadingFail();
            }
        });
    }
}
