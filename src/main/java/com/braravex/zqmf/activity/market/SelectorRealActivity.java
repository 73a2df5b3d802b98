/*
 * Loads the current user's recommendable orders into an ArrayAdapter with a custom row, and
 * publishes the tapped order straight away. params builds the user id body that both requests
 * share, and publish adds the order id to a fresh copy of it. The list is loaded once from
 * setupViews, and a successful publish closes the screen.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderlBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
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
 * Publishing a real bet order as a recommendation: lists the user's orders that may be recommended
 * (LaiBetRecommendOrder/beforeAddRecommend), each with its title, type and price per share; a tap
 * publishes one (LaiBetRecommendOrder/AddRecommend).
 */
public class SelectorRealActivity extends BasicActivity {

    private LoadingView loadingview;
    private ArrayAdapter<MyOrderlBean.OrderFollow> mAdapter;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, SelectorRealActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.selector_real_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("选择实单");
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        ListView listview = (ListView) findViewById(R.id.listview);
        // This getView inflates selector_real_item itself, so the layout id passed to super is not
        // used for the rows.
        mAdapter = new ArrayAdapter<MyOrderlBean.OrderFollow>(this, R.layout.selector_real_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused and only their texts rewritten, so every field must be
                // set on each call.
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.selector_real_item, parent, false);
                }
                MyOrderlBean.OrderFollow order = getItem(position);
                ((TextView) convertView.findViewById(R.id.tv_fanan_name)).setText(order.getTitle()); //单标题
                ((TextView) convertView.findViewById(R.id.tv_fanan_label)).setText(order.getOrder_type()); //方案类型
                ((TextView) convertView.findViewById(R.id.tv_per_price_impl)).setText("每份:" + order.getEach_price() + "元");
                return convertView;
            }
        };
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap publishes at once, with no confirmation step; the item at that position
                // supplies the order id.
                publish(mAdapter.getItem(position).getOrder_id());
            }
        });
        loadData();
    }

    private JSONObject params() {
        // A new object is built on each call, so the key that publish adds never reaches the list
        // request.
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    private void loadData() {
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_RECOMMEND).initPOST(params(), new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // The response may be a bare array or an object holding the array under
                    // "list"; for example, {"list":[...]} and [...] yield the same orders. An
                    // object without "list" gives null and so an empty screen.
                    Object json = new JSONTokener(response).nextValue();
                    JSONArray list = json instanceof JSONArray ? (JSONArray) json : ((JSONObject) json).optJSONArray("list");
                    // convertJS2List is given JSON text, so the array is turned back into a string
                    // first.
                    List<MyOrderlBean.OrderFollow> orders = list == null ? null : JsonUtility.convertJS2List(list.toString(), MyOrderlBean.OrderFollow.class);
                    if (orders != null) {
                        // The adapter is not cleared before adding; loadData is called only from
                        // setupViews.
                        mAdapter.addAll(orders);
                    }
                    if (mAdapter.isEmpty()) {
                        loadingview.showNoData();
                    } else {
                        loadingview.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A top-level value that is neither an array nor an object fails the cast and
                    // lands here, as does a list that does not map to OrderFollow.
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                loadingview.loadingFail();
            }
        });
    }

    private void publish(String orderId) {
        JSONObject data = params();
        try {
            data.put("order_id", orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.LAIBET_ORDER_SAVE).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(SelectorRealActivity.this, "发布成功");
                // The screen closes after a successful publish; on failure it stays open so
                // another row can be tapped.
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(SelectorRealActivity.this, error.getMessage());
            }
        });
    }
}
