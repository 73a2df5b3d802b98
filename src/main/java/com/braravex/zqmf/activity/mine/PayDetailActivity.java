package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.activity.score.bean.VipListBean;
import com.braravex.zqmf.views.CommonTopView;
import com.braravex.zqmf.views.ProductVipView;

/**
 * Pay page of an expert's VIP plan: hosts ProductVipView, which loads the plan's periods and
 * prices (VIP_ROUNDSHOW) and leads to CommonPayActivity. Type 1 books the next period, 2 buys the
 * current one.
 */
public class PayDetailActivity extends BasicActivity {

    private int type;
    private String expert_id;
    private String expert_title;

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
        type = getIntent().getIntExtra("type", 2);
        expert_id = getIntent().getStringExtra("expert_id");
        expert_title = getIntent().getStringExtra("expert_title");
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.pay_detail_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("订购方案");
        ((TextView) findViewById(R.id.tv_expert_title)).setText(expert_title);
        ProductVipView product_vip_view = (ProductVipView) findViewById(R.id.product_vip_view);
        product_vip_view.getVipreservation(expert_id, expert_title, type);
    }
}
