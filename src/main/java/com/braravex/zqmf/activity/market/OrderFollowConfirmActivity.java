/*
 * Loads one order by id, lists its matches as MarketsOrderItemView rows, and on confirm sends the
 * typed multiple for that same id. The order id comes only from the intent extra written by show
 * and is shared by both requests. The order load starts in setupViews, but the confirm button is
 * live before the load returns, so follow does not wait for the detail. The button is disabled
 * only when the detail response cannot be parsed.
 */
package com.braravex.zqmf.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.market.bean.MyOrderDetailBean;
import com.braravex.zqmf.activity.market.view.MarketsOrderItemView;
import com.braravex.zqmf.bean.eventbus.GenDanCallBackEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Confirms following an expert's bet order: shows the order (LaiBetOrder/orderDetail: its title,
 * expert, matches with their odds, and the price of one share), the user sets the multiple and the
 * order goes to LaiBetOrder/followBet. Success is posted as GenDanCallBackEventBean.
 */
public class OrderFollowConfirmActivity extends BasicActivity {

    private String order_id;
    private EditText et_multiple;

    public static void show(Activity activity, String order_id) {
        Intent intent = new Intent(activity, OrderFollowConfirmActivity.class);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // This is null when the screen is started without show. org.json's put with a null value
        // then leaves order_id out of both request bodies.
        order_id = getIntent().getStringExtra("order_id");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.order_follow_confirm_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("确认跟单");
        et_multiple = (EditText) findViewById(R.id.et_multiple);
        findViewById(R.id.btn_follow_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                follow();
            }
        });
        loadOrder();
    }

    private void loadOrder() {
        JSONObject data = new JSONObject();
        try {
            data.put("order_id", order_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ORDER_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // mapper is inherited. A response that does not fit MyOrderDetailBean lands in
                    // the catch below.
                    MyOrderDetailBean order = mapper.readValue(response, MyOrderDetailBean.class);
                    ((TextView) findViewById(R.id.tv_order_title)).setText(order.getTitle());
                    ((TextView) findViewById(R.id.tv_order_expert)).setText(order.getNick_name());
                    ((TextView) findViewById(R.id.tv_order_each)).setText(order.getEach_price() + "元");
                    LinearLayout matches = (LinearLayout) findViewById(R.id.ll_order_match);
                    // Clears earlier rows so a repeated success does not list matches twice.
                    matches.removeAllViews();
                    // A null match list leaves the section empty, while the title, expert and
                    // price fields stay filled.
                    if (order.getMatch() != null) {
                        for (MyOrderDetailBean.OrderMatch match : order.getMatch()) {
                            MarketsOrderItemView row = new MarketsOrderItemView(OrderFollowConfirmActivity.this);
                            row.setData(match, order);
                            matches.addView(row);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parsing failed, so the button is turned off to keep the user from following
                    // an order that was never shown; a network failure below leaves it enabled.
                    findViewById(R.id.btn_follow_confirm).setEnabled(false);
                    Tips.showTips(OrderFollowConfirmActivity.this, "订单加载失败");
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                Tips.showTips(OrderFollowConfirmActivity.this, error.getMessage());
            }
        });
    }

    private void follow() {
        String multiple = et_multiple.getText().toString().trim();
        // An empty or all-space multiple stops here with a tip and no request; any other text is
        // sent as typed, with no numeric check.
        if (TextUtils.isEmpty(multiple)) {
            Tips.showTips(this, "请输入倍数");
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            data.put("order_id", order_id);
            data.put("multiple", multiple);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new VolleyTask(this, AppIntefaceUrlConfig.ORDER_FOLLOW_BET).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                Tips.showTips(OrderFollowConfirmActivity.this, "跟单成功");
                // Subscribers to GenDanCallBackEventBean learn of the success through EventBus;
                // the screen then closes.
                EventBus.getDefault().post(new GenDanCallBackEventBean());
                finish();
            }

            @Override
            public void fail(VolleyTaskError error) {
                // On failure the screen stays open with the typed multiple, so the user can retry.
                Tips.showTips(OrderFollowConfirmActivity.this, error.getMessage());
            }
        });
    }
}
