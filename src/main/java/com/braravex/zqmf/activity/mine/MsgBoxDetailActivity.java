/*
 * Four show overloads build one Intent through the private intent helper, each adding whichever
 * payment extras its caller has. loadData later reads every extra back by key, using 0 or null for
 * any that a given overload did not set. The single request carries all of them plus the logged-in
 * user, and the reply is bound to MsgBoxDetailBean and written into five labels.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.LoadingView;

import com.braravex.zqmf.bean.MsgBoxDetailBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Content of an expert's tip box (MyMarket/boxDetail). The request carries the chosen payment
 * (wallet, pay type, coupons or member package); the server decides whether the box is open to
 * the user and answers with its content or an error.
 */
public class MsgBoxDetailActivity extends BasicActivity {

    private LoadingView loadingview;
    private TextView tv_box_match;
    private TextView tv_box_tip;
    private TextView tv_box_odds;
    private TextView tv_box_content;
    private TextView tv_box_expert;

    /**
     * The shortest form: no coupons, page 0, an empty expert name, and wallet and oversea flags of
     * 0 through the longer overloads.
     */
    public static void show(Activity activity, String user_id, String box_id, String gamble_type) {
        show(activity, user_id, box_id, gamble_type, false, null, 0, "");
    }

    public static void show(Activity activity, String user_id, String box_id, String gamble_type, boolean isFree,
                            ArrayList<String> coupon_ids, int page, String expert_name) {
        show(activity, user_id, box_id, gamble_type, isFree, coupon_ids, page, expert_name, 0, 0);
    }

    /**
     * Sets expert_name, used as the title, plus is_wallet and is_oversea. pay_type and member_id
     * stay unset, so the request sends pay_type 0 and no member_id.
     */
    public static void show(Activity activity, String user_id, String box_id, String gamble_type, boolean isFree,
                            ArrayList<String> coupon_ids, int page, String expert_name, int is_wallet, int is_oversea) {
        Intent intent = intent(activity, user_id, box_id, gamble_type, isFree, coupon_ids, page);
        intent.putExtra("expert_name", expert_name);
        intent.putExtra("is_wallet", is_wallet);
        intent.putExtra("is_oversea", is_oversea);
        activity.startActivity(intent);
    }

    /**
     * Payment form: sets is_wallet, pay_type and member_id but no expert_name, so the screen shows
     * the default title and the request sends is_oversea 0.
     */
    public static void show(Activity activity, String user_id, String box_id, String gamble_type, boolean isFree,
                            ArrayList<String> coupon_ids, int page, int is_wallet, int pay_type, String member_id) {
        Intent intent = intent(activity, user_id, box_id, gamble_type, isFree, coupon_ids, page);
        intent.putExtra("is_wallet", is_wallet);
        intent.putExtra("pay_type", pay_type);
        intent.putExtra("member_id", member_id);
        activity.startActivity(intent);
    }

    /**
     * Puts only the extras shared by every overload; the callers add the rest and start the
     * activity themselves.
     */
    private static Intent intent(Activity activity, String user_id, String box_id, String gamble_type, boolean isFree,
                                 ArrayList<String> coupon_ids, int page) {
        Intent intent = new Intent(activity, MsgBoxDetailActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("box_id", box_id);
        intent.putExtra("gamble_type", gamble_type);
        intent.putExtra("isFree", isFree);
        // A null list reads back as null in loadData, which then leaves coupon_ids out of the
        // request.
        intent.putStringArrayListExtra("coupon_ids", coupon_ids);
        intent.putExtra("page", page);
        return intent;
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.msg_box_detail_layout);
        String expert_name = getIntent().getStringExtra("expert_name");
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle(
                expert_name == null || expert_name.length() == 0 ? "推荐详情" : expert_name);
        tv_box_match = (TextView) findViewById(R.id.tv_box_match);
        tv_box_tip = (TextView) findViewById(R.id.tv_box_tip);
        tv_box_odds = (TextView) findViewById(R.id.tv_box_odds);
        tv_box_content = (TextView) findViewById(R.id.tv_box_content);
        tv_box_expert = (TextView) findViewById(R.id.tv_box_expert);
        loadingview = (LoadingView) findViewById(R.id.loadingview);
        loadData();
    }

    private void loadData() {
        Intent in = getIntent();
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", PersonSharePreference.getUserLogInId());
            // The Intent's user_id is the expert, sent as expert_user_id, while the request's own
            // user_id is the logged-in user from preferences.
            data.put("expert_user_id", in.getStringExtra("user_id"));
            data.put("box_id", in.getStringExtra("box_id"));
            data.put("gamble_type", in.getStringExtra("gamble_type"));
            data.put("page", in.getIntExtra("page", 0));
            data.put("is_wallet", in.getIntExtra("is_wallet", 0));
            data.put("pay_type", in.getIntExtra("pay_type", 0));
            // When member_id is null, JSONObject.put drops the key instead of sending a null.
            data.put("member_id", in.getStringExtra("member_id"));
            data.put("is_oversea", in.getIntExtra("is_oversea", 0));
            ArrayList<String> coupon_ids = in.getStringArrayListExtra("coupon_ids");
            if (coupon_ids != null) {
                // The ids are sent as a JSON array of strings in list order.
                data.put("coupon_ids", new JSONArray(coupon_ids));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadingview.loading();
        new VolleyTask(this, AppIntefaceUrlConfig.BOX_DETAIL).initPOST(data, new DataTaskListener() {
            @Override
            public void success(String response) {
                try {
                    // mapper is not declared in this class, so it is inherited from BasicActivity.
                    // A failure to bind the response lands in the catch and shows a load failure.
                    MsgBoxDetailBean box = mapper.readValue(response, MsgBoxDetailBean.class);
                    // Joins league, the two teams and the time; for example, league L, teams A and
                    // B and time T show as "L  A VS B  T".
                    tv_box_match.setText(box.getLeague_name() + "  " + box.getHome_name() + " VS " + box.getAway_name()
                            + "  " + box.getMatch_time());
                    tv_box_tip.setText(box.getOt_type_name() + "：" + box.getOt());
                    tv_box_odds.setText(box.getOdds());
                    tv_box_content.setText(box.getContent());
                    tv_box_expert.setText(box.getNick_name());
                    loadingview.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                    loadingview.loadingFail();
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                // The error's message is put on the LoadingView before it is switched to the
                // failure state.
                loadingview.setResultText(error.getMessage());
                loadingview.loadingFail();
            }
        });
    }
}
