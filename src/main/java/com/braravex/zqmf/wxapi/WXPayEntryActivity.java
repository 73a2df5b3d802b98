/*
 * Receives the WeChat payment result sent back into the app, confirms a successful payment with
 * the server and passes the outcome to the rest of the app. onCreate and onNewIntent both hand the
 * current intent to the SDK, which calls onResp. A success code triggers a POST carrying the trade
 * number held in AppConfig. The server's reply decides whether success or failure is announced
 * through Tips, EventBus posts and a broadcast. The activity shows a result layout but closes
 * itself once the response is handled.
 */
package com.braravex.zqmf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.branch.util.Logger;
import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;
	private TextView pay_result;


    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	
        setContentView(R.layout.pay_result);
        pay_result = (TextView) findViewById(R.id.tv_wx_pay_result);

        // Uses the same preference key and fallback as AppRegister, so both create the API with
        // the same id.
        String pay_wx_app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
        if (TextUtils.isEmpty(pay_wx_app_id)) {
        	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        } else {
        	api = WXAPIFactory.createWXAPI(this, pay_wx_app_id);
        }
		
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// Replacing the stored intent keeps getIntent() in step with the latest result when the
		// activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			try {
				Logger.i("info", "===========WXPayEntryActivity=onResp=========" + resp.errCode +"=="+resp.errStr);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// errCode 0 waits for server confirmation before success is announced. -1 reports
			// failure to EventBus listeners without a broadcast, -2 only shows a cancel tip, and
			// other codes just close the activity.
			switch (resp.errCode) {
			case 0:
				VolleyTask task = new VolleyTask(this,AppIntefaceUrlConfig.WEIXIN_PAY_SUCCESS);
				JSONObject param = new JSONObject();
				try {
					param.put("wx_trade_no", AppConfig.trade_no);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				task.initPOST(param, true, new DataTaskListener() {

					@Override
					public void success(String result) {
						
						try {
							JSONObject json = new JSONObject(result);
							String msgCode = json.getString("msg_code");
							// Only a "9004" msg_code is acted on. Any other code, or a parse
							// error, shows nothing and just finishes.
							if("9004".equals(msgCode)){
								String status = json.getString("status");
								if(status!=null && status.equals("1")){
									Tips.showTips(WXPayEntryActivity.this, "支付成功");
									EventBus.getDefault().post("1");
									EventBus.getDefault().post(new VipReservationBean());
									EventBus.getDefault().post(new LuckDrawEventBean(1, "1"));
									sendBroadcastReceiver("1");
								}else{
									Tips.showTips(WXPayEntryActivity.this, "支付失败");
									EventBus.getDefault().post("0");
									EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));
									sendBroadcastReceiver("0");
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						} finally{
							WXPayEntryActivity.this.finish();
						}
							
					}

					@Override
					public void fail(VolleyTaskError error) {
						// A failed request is reported like an unconfirmed payment.
						error.printStackTrace();
						Tips.showTips(WXPayEntryActivity.this, "支付失败");
						EventBus.getDefault().post("0");
						EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));
						sendBroadcastReceiver("0");
					}
				});
				break;
			case -1:
				Tips.showTips(this, "支付失败");
				EventBus.getDefault().post(new LuckDrawEventBean(1, "0"));
				break;
			case -2:
				Tips.showTips(this, "取消支付");
				break;
			default:
				break;
			}
			// Runs for every pay response, so for errCode 0 the finish request is made before the
			// server reply arrives.
			this.finish();
		}
	}

	/**
	 * Sends the outcome as the extra "data" under the action "0x902". An empty string sends
	 * nothing.
	 */
	private void sendBroadcastReceiver(String str) {
		if(TextUtils.isEmpty(str))return;
		Intent intent = new Intent();
		intent.putExtra("data",str);
		intent.setAction("0x902");
		sendBroadcast(intent);
	}

}
