/*
 * Lists the betting cart and lets the user empty it. Both actions go through post(), which sends
 * the user id and the launch "from" value and then rebuilds one shared rows list. Every successful
 * reply first clears rows, and only a getCart reply refills it. After clearCart succeeds, the list
 * therefore ends empty and shows no data. Each OrderMatch is drawn with a MarketsOrderItemView.
 */
package com.braravex.zqmf.activity.shidan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.activity.market.view.MarketsOrderItemView;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import com.fasterxml.jackson.core.type.TypeReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.List;

/**
 * The betting cart (LaiBetApi/getCart), one row per chosen option (its match, play, option and
 * odds, as a bet order's match row shows them); "清空" empties it (LaiBetApi/clearCart).
 */
public class BillCartListActivity extends BasicActivity {

    /**
     * Passed in through show() and sent with every cart request. It is null when the launching
     * intent carried no such extra.
     */
    private String from;
    private LoadingView loadingview;
    /**
     * Backing list shared with mAdapter. It is changed in place and never replaced, so the adapter
     * sees each change after notifyDataSetChanged.
     */
    private ArrayList<MyOrderDetailBean.OrderMatch> rows = new ArrayList<MyOrderDetailBean.OrderMatch>();
    private ArrayAdapter<MyOrderDetailBean.OrderMatch> mAdapter;

    public static void show(Activity activity, String from) {
        Intent intent = new Intent(activity, BillCartListActivity.class);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        from = getIntent().getStringExtra("from");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.bill_cart_list);
        CommonTopView topview = (CommonTopView) findViewById(R.id.topview);
        topview.setAppTitle("购物车");
        topview.setRightTextViewText("清空");
        topview.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                post(AppIntefaceUrlConfig.LAIBETAPI_CLEARCART);
            }
        });
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        // Resource id 0 does no harm here because getView below builds its own rows and never
        // calls the super implementation.
        mAdapter = new ArrayAdapter<MyOrderDetailBean.OrderMatch>(this, 0, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is reused only when it is already a MarketsOrderItemView;
                // otherwise a new one is built.
                MarketsOrderItemView row = convertView instanceof MarketsOrderItemView ? (MarketsOrderItemView) convertView
                        : new MarketsOrderItemView(BillCartListActivity.this);
                row.setData(getItem(position));
                return row;
            }
        };
        ((ListView) findViewById(R.id.listview)).setAdapter(mAdapter);
        // Loads the cart once when the screen is set up. loadingview must be assigned before this,
        // since post() calls loading() on it.
        post(AppIntefaceUrlConfig.LAIBETAPI_GETCART);
    }

    private void post(final String url) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("from", from);
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, url).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                // Cleared for both urls, so a successful clearCart empties the list without
                // reading the reply.
                rows.clear();
                try {
                    if (AppIntefaceUrlConfig.LAIBETAPI_GETCART.equals(url)) {
                        Object json = new JSONTokener(response).nextValue();
                        // The reply may be a bare array or an object holding "list". For an object
                        // without "list", list is null and no rows are added.
                        JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                        if (list != null) {
                            List<MyOrderDetailBean.OrderMatch> items = mapper.readValue(list.toString(),
                                    new TypeReference<List<MyOrderDetailBean.OrderMatch>>() {});
                            rows.addAll(items);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure is only logged. Rows stays empty and the screen falls
                    // through to the no-data state.
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();
                // showNoData covers an empty cart, a cleared cart and an unreadable reply alike.
                if (rows.isEmpty()) {
                    loadingview.showNoData();
                } else {
                    loadingview.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }
}
