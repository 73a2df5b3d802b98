/*
 * Runs a top-up payment from an Activity through either Alipay or WeChat and reports the outcome
 * through BuyCommodityCallBack and EventBus. For Alipay, payStart asks the server to create an
 * order, runs PayTask on a new thread and passes its result map to mHandler. On status 9000,
 * mHandler reports the order number via buyPropsTask, which posts success events and calls
 * onSucces. For WeChat, payStart registers WxPayBackReceiver, requests a prepay order from the
 * server, fills the shared PayReq and sends it through the WeChat API. The WeChat result arrives
 * later as a broadcast with action WXPAYFLAG, and clearBroadcastReceiver unregisters that
 * receiver.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.android.msp.PayResult;
import com.alipay.sdk.app.PayTask;
import com.braravex.zqmf.R;
import com.braravex.zqmf.activity.score.bean.VipReservationBean;
import com.braravex.zqmf.bean.CreateOrderBean;
import com.braravex.zqmf.bean.eventbus.LuckDrawEventBean;
import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppConfig;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPayListener {
	/**
	 * Marks the Alipay result message posted from the pay thread to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * When handled, mHandler shows msg.obj in a toast.
	 */
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Broadcast action that WxPayBackReceiver listens for. From API 33 the receiver is registered
	 * not-exported, so other apps cannot deliver it.
	 */
	public static final String WXPAYFLAG= "0x902";
	/**
	 * A new receiver is created on each WeChat payStart, and only the most recent one is kept
	 * here.
	 */
	private WxPayBackReceiver wxPayBackReceiver;
	IWXAPI msgApi = null;
	/**
	 * One PayReq is reused for every WeChat payment, and genPayReq overwrites each of its fields
	 * before sending.
	 */
	PayReq req;
	public Activity mActivity;
	/**
	 * Starts as the server's order_sn and may be replaced by out_trade_no from the Alipay result
	 * before it is reported.
	 */
	private String out_trade_no = "";
	
	private BuyCommodityCallBack buyCommodityCallBack;
	
	
	/**
	 * Handed to onSucces only by getCheckBuySucces.
	 */
	private Object obj;
	
	


	/**
	 * The WeChat API is created without an app id, which is registered just before each sendReq.
	 */
	public MemberPayListener(Activity activity) {
		this.mActivity = activity;
		msgApi = WXAPIFactory.createWXAPI(mActivity, null);
		req = new PayReq();
	}
	
	
	
	
	/**
	 * 
	 * @param amount 充值金额
	 * @param type 为{@code 1} 支付宝  其他为微信
	 * @param buyCommodityCallBack 回调
	 */
	public void payStart(String amount,int type,Object obj,BuyCommodityCallBack<String> buyCommodityCallBack) {
		// Rejects only an empty string or the literal "0"; values such as "0.0" or "00" pass
		// through.
		if (TextUtils.isEmpty(amount) || amount.equals("0")) {
			Tips.showTips("请输入正确的充值金额!");
			return;
		}
		this.buyCommodityCallBack = buyCommodityCallBack;
		// Stored on the instance so the asynchronous callbacks below can reach them; a second
		// payStart replaces them for any payment still pending.
		this.obj = obj;
		
		Log.i("info", "==price=" + amount);
		// 判断是支付方式
		if (type== 1) {
			Logger.i("info", "====btn_send=" + PersonSharePreference.getStringMes("pay_type_alipay"));
			requestCreateOrder(amount);
		} else {
			if (!Tools.isInstallWeiXin(mActivity)) {
				Tips.showTips(mActivity, "请先安装微信客户端");
				return;
			}
			
			wxPayBackReceiver=new WxPayBackReceiver();
			IntentFilter filter=new IntentFilter();
			filter.addAction(WXPAYFLAG);
			// Android 13 and later require an explicit exported flag when registering a receiver
			// at runtime.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mActivity.registerReceiver(wxPayBackReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				mActivity.registerReceiver(wxPayBackReceiver, filter);
			}
			
			Logger.i("info", "====微信支付条件==" + PersonSharePreference.getStringMes("pay_type_weixin"));
			Logger.i("info", "====微信支付条件2222==" + PersonSharePreference.getStringMes("pay_type_weixin"));
			JSONObject jsonObject = new JSONObject();
			StringBuilder sb = new StringBuilder();
			try {
				jsonObject.put("nick_name", PersonSharePreference.getNickName());
				jsonObject.put("source", "android");
				jsonObject.put("body", "魔币");
				jsonObject.put("total_fee", StrUtil.toDouble(amount)*100);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Tips.showWaitingTips(mActivity);
			VolleyTask volleyTask = new VolleyTask(mActivity, AppIntefaceUrlConfig.WEIXIN_PAY);
			volleyTask.initPOST(jsonObject, true, new DataTaskListener() {

				@Override
				public void success(String result) {
					Logger.i("----weixin--data----->" + result);
					try {
						// Hidden before parsing so the spinner goes away even when parsing throws.
						Tips.hiddenWaitingTips(mActivity);
						JSONObject object = new JSONObject(result);
						// 9004 is the server's success code; any other code, or a missing field
						// (which throws JSONException), ends in a failure toast.
						if (object.getString("msg_code").equals("9004")) {
							String prepayid = object.getString("prepay_id");
							if (!TextUtils.isEmpty(prepayid)) {
								// Stored globally in AppConfig.trade_no.
								AppConfig.trade_no = object.getString("lastid");
								String packageValue = object.getString("package");
								String sign = object.getString("sign");
								String timeStamp = object.getString("timestamp");
								String nonceStr = object.getString("noncestr");
								genPayReq(prepayid, packageValue, sign, timeStamp, nonceStr);
								String pay_wx_app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
								if (TextUtils.isEmpty(pay_wx_app_id)) {
									msgApi.registerApp("YOUR_WX_APP_ID");
								} else {
									msgApi.registerApp(pay_wx_app_id);
								}
								// Opens WeChat; the payment result comes back through
								// WxPayBackReceiver, not through this listener.
								msgApi.sendReq(req);
							} else {
								Tips.showTips(mActivity, "支付失败");
							}

						} else {
							Tips.showTips(mActivity, "支付失败");
						}

					} catch (JSONException e) {
						Tips.showTips(mActivity, "解析异常");
						e.printStackTrace();
					}
				}

				@Override
				public void fail(VolleyTaskError error) {
					Tips.showTips(mActivity, error.getMessage());
					Tips.hiddenWaitingTips(mActivity);
					error.printStackTrace();
				}
			});
		}
	}
	
	




	 /**
	  * Copies the server-signed prepay fields into req. The app id and partner id come from
	  * preferences, with fixed fallbacks when they are empty.
	  */
	 private String genPayReq(String prepayId,String packageValue,String sign,String timeStamp,String nonceStr) {
		String pay_wx_app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
		if(TextUtils.isEmpty(pay_wx_app_id)){
			req.appId = "YOUR_WX_APP_ID";
		}else{
			req.appId  = pay_wx_app_id;
		}
		String shop_id = PersonSharePreference.getStringMes("pay_wx_shop_id");
		if (TextUtils.isEmpty(shop_id)) {
			 req.partnerId = "YOUR_WX_PARTNER_ID";
		} else {
			req.partnerId = shop_id;
		}
		req.prepayId = prepayId;
		req.packageValue = packageValue;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		Logger.i("---------prepayid------>" + prepayId);
		Logger.i("---------nonceStr------>" + req.nonceStr);
		Logger.i("---------timeStamp------>" + req.timeStamp);
		req.sign = sign;
		return req.sign;
	}
	
	/**
	 * Asks the server to create and sign an Alipay order; user_id is added only when logged in.
	 */
	private void requestCreateOrder(final String amount) {
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.ALI_POST);
		JSONObject jsonObject = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(mActivity)) {
				jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
			}
			jsonObject.put("amount", amount);
			jsonObject.put("type", "ali");
			jsonObject.put("source", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}
		task.initPOST(jsonObject, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// On bad JSON this yields a default bean, so a null msg_code makes equals
					// throw and the catch shows the parse-error toast.
					CreateOrderBean data = JsonUtility.convertJS2Obj(result, CreateOrderBean.class);
					// Any other code does nothing: there is no toast and no callback.
					if (data.getMsg_code().equals("9004")) {
						final String payInfo = data.getData().getOrder_sign();
						out_trade_no = data.getData().getOrder_sn();
						Runnable payRunnable = new Runnable() {

							@Override
							public void run() {
								PayTask alipay = new PayTask(mActivity);
								// The result map is sent to mHandler so the toasts and follow-up
								// requests run on the handler's thread, not on this worker thread.
								Map<String, String> result = alipay.payV2(payInfo, true);
								Message msg = new Message();
								msg.what = SDK_PAY_FLAG;
								msg.obj = result;
								mHandler.sendMessage(msg);
							}
						};
						// 必须异步调用
						Thread payThread = new Thread(payRunnable);
						payThread.start();
					}

				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(mActivity, "数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				error.printStackTrace();
				Tips.showTips(mActivity, error.getMessage());

			}
		});
	}
	
	
	/**
	 * Reports a paid Alipay order number to the server. order_no is sent only when logged in. Any
	 * success response fires the success events without inspecting the response body.
	 */
	private void buyPropsTask(String marketid, String goodidlist,String orderNo) {
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.MYMARKET_PAY_ANOMALY);
		JSONObject jsonObject = new JSONObject();
		try {
			if (PersonSharePreference.isLogInState(mActivity)) {
				jsonObject.put("user_id", PersonSharePreference.getUserLogInId());
				jsonObject.put("order_no", orderNo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		task.initPOST(jsonObject, true, new DataTaskListener() {

			@Override
			public void success(String result) {
				try {
					// The String "1" is the success signal on EventBus; "0" signals failure
					// elsewhere in this class.
					EventBus.getDefault().post("1");
					EventBus.getDefault().post(new VipReservationBean());
					if (buyCommodityCallBack != null) {
						buyCommodityCallBack.onSucces("");
					}
					EventBus.getDefault().post(new LuckDrawEventBean(1,"1"));
				} catch (Exception e) {
					Tips.showTips(mActivity, "充值失败...");
					EventBus.getDefault().post("0");
					EventBus.getDefault().post(new LuckDrawEventBean(1,"0"));
					e.printStackTrace();
				}
			}

			@Override
			public void fail(VolleyTaskError error) {
				Tips.showTips(mActivity, error.getMessage());
			}
		});
	}
	
	
	/**
	 * Created by a field initializer with no Looper argument, so it is bound to the Looper of the
	 * thread that constructs this object.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				try {
					@SuppressWarnings("unchecked")
					PayResult payResult = new PayResult((Map<String, String>) msg.obj);
					/**
					 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
					 */
					String resultInfo = payResult.getResult();// 同步返回需要验证的信息
					String resultStatus = payResult.getResultStatus();
					Logger.i("info", "=111222==resultInfo=" + resultInfo + "=payResult=" + payResult.toString());
					Logger.i("info", "=111222==payResult=" + payResult + "=sdf---resultStatus=" + resultStatus);
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
						Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
						// The out_trade_no in Alipay's result takes precedence; otherwise the
						// server's order_sn set earlier is kept.
						JSONObject jsonObject = payResult.string2JSON(resultInfo);
						if(jsonObject!=null){
							try {
								if(!jsonObject.isNull("out_trade_no")){
									out_trade_no=jsonObject.getString("out_trade_no");
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					
						
						Logger.i("info", "---json==" + out_trade_no + "---code=");
						
						buyPropsTask("", "", out_trade_no);
						
					} else {
						// 判断resultStatus 为非"9000"则代表可能支付失败
						// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							// For pending status 8000, the String "0" event is not posted, but the
							// LuckDraw "0" event and onFail below still fire.
							Toast.makeText(mActivity, "支付结果确认中", Toast.LENGTH_SHORT).show();
						} else {
							// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
							Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
							EventBus.getDefault().post("0");
						}
						
						// Reached for every status other than 9000.
						EventBus.getDefault().post(new LuckDrawEventBean(1,"0"));
						
						if (buyCommodityCallBack != null) {
							buyCommodityCallBack.onFail("");
						}
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
				
			}
				break;
			case SDK_CHECK_FLAG: {
				Toast.makeText(mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};


	
	
	
	 /**
	  * On confirm, posts the same events as buyPropsTask, but passes the stored obj to onSucces
	  * instead of "".
	  */
	 private void getCheckBuySucces(String message) {
			new AlertDialog.Builder(mActivity, R.style.mydialog).setTitle("提醒").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					EventBus.getDefault().post("1");
					EventBus.getDefault().post(new VipReservationBean());
					if (buyCommodityCallBack != null) {
						buyCommodityCallBack.onSucces(obj);
					}
					EventBus.getDefault().post(new LuckDrawEventBean(1,"1"));
				}
			}).create().show();
		}
	
	/**
	 * Only dismisses the dialog; it posts no events and calls no callback.
	 */
	private void getCheckBuyFail(String message) {
		new AlertDialog.Builder(mActivity, R.style.mydialog).setTitle("提醒").setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	
	
	
	public BuyCommodityCallBack getBuyCommodityCallBack() {
		return buyCommodityCallBack;
	}

	/**
	 * Returns this so it can be chained after the constructor.
	 */
	public MemberPayListener setBuyCommodityCallBack(BuyCommodityCallBack buyCommodityCallBack) {
		this.buyCommodityCallBack = buyCommodityCallBack;
		return this;
	}


	/**
	 * Does nothing when no WeChat payment has been started.
	 */
	public void clearBroadcastReceiver() {
		if (wxPayBackReceiver == null)
			return;

		mActivity.unregisterReceiver(wxPayBackReceiver);
	}
	
	
	
	 
	 
	 /**
	  * An inner class, so it reports to whichever callback the enclosing instance holds when the
	  * broadcast arrives.
	  */
	 class WxPayBackReceiver extends BroadcastReceiver{

			@Override
			public void onReceive(Context context, Intent intent) {
				if(intent==null){
					return;
				}
					Logger.i("info", "==============WxPayBackReceiver=intent========"+intent.getStringExtra("data"));
				// Only the extra "data" equal to "1" counts as success; any other value, including
				// a missing extra, calls onFail.
				if ("1".equals(intent.getStringExtra("data"))) {			
					if (buyCommodityCallBack != null) {
						buyCommodityCallBack.onSucces("");
					}				
				} else {
					if (buyCommodityCallBack != null) {
						buyCommodityCallBack.onFail("");
					}
				}
			}

	 }
	 
	 //充值结果回调
	 public interface BuyCommodityCallBack<T>{
		 
		 /**
		  * Receives "" from the Alipay and WeChat paths, and the obj passed to payStart from
		  * getCheckBuySucces.
		  */
		 public void onSucces(T obj);
		 
		 /**
		  * Always called with "" in this class.
		  */
		 public void onFail(String msg);
	 }

}
