/*
 * Fills a plan-ordering page from intent extras. It always shows the expert title, shows the plan
 * summary block only when a plan bean was passed, and then hands the expert id, title and type to
 * ProductVipView, which loads the plan and runs the purchase. The fields are set in onInitParams
 * and read in setupViews, so that call order must hold.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ProductVipView;

/**
 * Pay page of an expert's VIP plan: shows the plan when one is given (its type, default price and
 * service time) and hosts ProductVipView, which loads the plan's periods and prices
 * (VIP_ROUNDSHOW) and walks the purchase. Type 1 books the next period, 2 buys the current one.
 */
public class PayDetailActivity extends BasicActivity {

    private int type;
    private String expert_id;
    private String expert_title;
    private VipListBean.DataBean vipBean;

    public static void show(Activity activity, int type, String expert_id, String expert_title, VipListBean.DataBean vipBean) {
        Intent intent = new Intent(activity, PayDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("expert_id", expert_id);
        intent.putExtra("expert_title", expert_title);
        intent.putExtra("vipBean", vipBean);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitParams(Bundle bundle) {
        // A missing type extra falls back to 2.
        type = getIntent().getIntExtra("type", 2);
        expert_id = getIntent().getStringExtra("expert_id");
        expert_title = getIntent().getStringExtra("expert_title");
        // The bean arrives as a Serializable extra and is null when the caller passed none.
        vipBean = (VipListBean.DataBean) getIntent().getSerializableExtra("vipBean");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.pay_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("订购方案");
        ((TextView) findViewById(R.id.tv_expert_title)).setText(expert_title);
        if (vipBean != null) {
            // The block shows the plan's type, its default price per period (a default price of 38
            // reads "38/期"), and the start and end time joined by "至".
            findViewById(R.id.ll_vip_plan).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_vip_type)).setText(vipBean.getType());
            ((TextView) findViewById(R.id.tv_vip_price)).setText(vipBean.getDefault_price() + "/期");
            ((TextView) findViewById(R.id.tv_vip_time)).setText(vipBean.getStart_time() + " 至 " + vipBean.getEnd_time());
        }
        ProductVipView product_vip_view = (ProductVipView) findViewById(R.id.product_vip_view);
        // Loading is left to the view; this page passes on the same type it received.
        product_vip_view.getVipreservation(expert_id, expert_title, type);
    }
}
