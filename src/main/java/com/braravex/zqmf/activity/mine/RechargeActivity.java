/*
 * Reads the stored balance each time the screen resumes and keeps the two pay-channel radio
 * buttons mutually exclusive by hand. The recharge button passes the trimmed amount text and a
 * channel code to PayModeListener.payStart. The listener is created in setupViews and its
 * broadcast receiver is cleared in onDestroy, so it lives exactly as long as the screen. A
 * successful payment shows a tip and closes the screen.
 */
package com.braravex.zqmf.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.BasicActivity;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.util.PayModeListener;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.views.CommonTopView;

/**
 * Wallet recharge: shows the balance, takes an amount and a pay channel (Alipay or WeChat) and
 * hands them to PayModeListener.
 */
public class RechargeActivity extends BasicActivity implements View.OnClickListener {

    private EditText et_recharge_money;
    private RadioButton rb_alipay;
    private TextView tv_balance;
    /**
     * Created in setupViews and released in onDestroy; onClick relies on it already existing when
     * the button is tapped.
     */
    private PayModeListener payModeListener;

    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, RechargeActivity.class));
    }

    @Override
    protected void onInitParams(Bundle bundle) {
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setContentView(R.layout.recharge_layout);
        ((CommonTopView) findViewById(R.id.topview)).setAppTitle("充值");
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        et_recharge_money = (EditText) findViewById(R.id.et_recharge_money);
        rb_alipay = (RadioButton) findViewById(R.id.rb_alipay);
        ((RadioButton) findViewById(R.id.rb_weixin)).setOnClickListener(this);
        rb_alipay.setOnClickListener(this);
        // Alipay starts checked, so a channel code is defined even if the user never taps either
        // option.
        rb_alipay.setChecked(true);
        ((Button) findViewById(R.id.btn_recharge)).setOnClickListener(this);
        payModeListener = new PayModeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set in onResume rather than setupViews, so the text follows the stored value every time
        // the screen returns to the foreground.
        tv_balance.setText(PersonSharePreference.getUserMoney());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_alipay) {
            ((RadioButton) findViewById(R.id.rb_weixin)).setChecked(false);
        } else if (v.getId() == R.id.rb_weixin) {
            rb_alipay.setChecked(false);
        } else if (v.getId() == R.id.btn_recharge) {
            String price = et_recharge_money.getText().toString().trim();
            // The channel code is 1 when Alipay is checked and 2 otherwise. The amount goes as
            // typed after trimming: for example, " 50 " becomes "50". The third argument is passed
            // as null.
            payModeListener.payStart(price, rb_alipay.isChecked() ? 1 : 2, null,
                    new PayModeListener.BuyCommodityCallBack<String>() {
                        @Override
                        public void onSucces(String obj) {
                            Tips.showTips(RechargeActivity.this, "充值成功");
                            finish();
                        }

                        @Override
                        public void onFail(String error) {
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // Clears PayModeListener's broadcast receiver before the activity itself is torn down.
        payModeListener.clearBroadcastReceiver();
        super.onDestroy();
    }
}
