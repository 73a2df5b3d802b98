/*
 * Starts an in-app top-up through the Alipay SDK, a web order, or the WeChat SDK, and reports the
 * outcome to a caller-supplied BuyCommodityCallBack and to EventBus subscribers. payStart checks
 * the price, stores the callback, then picks a path. For Alipay, the SDK result comes back from a
 * worker thread to mHandler, whose success branch confirms the order through buyPropsTask. For
 * WeChat, payStart registers WxPayBackReceiver and fills the shared PayReq through genPayReq. The
 * result then arrives as a broadcast, and clearBroadcastReceiver must later unregister the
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

public class PayModeListener {
	/**
	 * Values for Message.what sent to mHandler: SDK_PAY_FLAG carries the payV2 result map, and
	 * SDK_CHECK_FLAG carries a check result that is shown in a toast.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	/**
	 * Created in the constructor, but registerApp is called on it only just before sendReq, using
	 * the app id saved in preferences.
	 */
	IWXAPI msgApi = null;
	/**
	 * One request object is reused for every WeChat payment, and genPayReq overwrites its fields
	 * each time, so it only holds the latest server reply.
	 */
	PayReq req;
	/**
	 * The purchased item passed to payStart; only the dialog success path hands it to onSucces,
	 * while the other success paths pass an empty string.
	 */
	private Object obj;
	/**
	 * Broadcast action that WxPayBackReceiver is registered for in payStart; a result broadcast
	 * must use exactly this action string to reach it.
	 */
	public static final String WXPAYFLAG="0x902";
	private BuyCommodityCallBack buyCommodityCallBack;
	/**
	 * Order number of the current Alipay payment. It is set from the order-creation reply,
	 * replaced by the out_trade_no in the SDK result when present, and then sent to buyPropsTask.
	 */
	private String out_trade_no="";
	/**
	 * Becomes true once the web payment URL for the Yee order has been opened.
	 */
	private boolean mIsYeePay=false;
	
	/**
	 * Compared with the saved pay_type_alipay preference in payStart; any other stored value falls
	 * back to the Alipay SDK order.
	 */
	private static final String PAY_TYPE_AIBE="2";
	private static final String PAY_TYPE_YEE="3";
	/**
	 * Result sink for one payment; T is the type handed to onSucces, and every onFail call in this
	 * class passes an empty string.
	 */
	public interface BuyCommodityCallBack<T>{
		 void onSucces(T obj);
		 void onFail(String error);
	}
	
	public Activity mActivity;
	/**
	 * Keeps the activity for toasts, dialogs, receiver registration and network tasks, and
	 * prepares the WeChat API and a reusable PayReq; no app id is registered at this point.
	 */
	public PayModeListener(Activity activity)
	{
		mActivity = activity;
		msgApi = WXAPIFactory.createWXAPI(mActivity, null);
		req = new PayReq();
	}

	/**
	 * A Handler built without a Looper argument binds to the thread that constructs this object,
	 * and that thread must have a Looper; the Alipay worker thread posts here so toasts and
	 * callbacks run on that thread.
	 */
	Handler mHandler = new Handler() {
		@SuppressWarnings("unused")
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
					try {
						// The unchecked cast relies on the worker thread putting the payV2 Map
						// into msg.obj; any exception in this branch is only printed, so the
						// callback is not notified.
						PayResult payResult = new PayResult((Map<String, String>) msg.obj);
						// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                        String resultInfo = payResult.getResult();

						String resultStatus = payResult.getResultStatus();
                        Logger.i("info","=111222==resultInfo="+resultInfo+"=payResult="+payResult.toString());
						Logger.i("info","=111222==payResult="+payResult+"=sdf---resultStatus="+resultStatus);


						// 判断resultStatus 为9000则代表支付成功
						if (TextUtils.equals(resultStatus, "9000")) {
							// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
							Toast.makeText(mActivity,
									"支付成功", 0).show();
							// An out_trade_no in the SDK result overrides the one saved from the
							// order reply; if it is missing or cannot be parsed, the earlier value
							// stays.
							JSONObject json = payResult.string2JSON(resultInfo);
							if(json != null){
								try {
									if(!json.isNull("out_trade_no")){
										out_trade_no = json.getString("out_trade_no");
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							Logger.i("info","---json=="+out_trade_no+"---code="+"");
							// The purchase counts as complete only after buyPropsTask reaches the
							// server, which then notifies the callback; the empty price and type
							// arguments are not used there.
							buyPropsTask("","",out_trade_no);
						} else {
							// 判断resultStatus 为非"9000"则代表可能支付失败
							// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
							if (TextUtils.equals(resultStatus, "8000")) {
								Toast.makeText(mActivity,"支付结果确认中", 0).show();
							} else {
								// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
								Toast.makeText(mActivity,
										"支付失败", 0).show();
                                EventBus.getDefault().post("0");
							}
							// Both the pending and the failed outcomes post a LuckDrawEventBean
							// with "0" and call onFail; only an outright failure also posts the
							// plain "0" string.
							EventBus.getDefault().post(new LuckDrawEventBean(1,"0"));
                            if(buyCommodityCallBack != null){
                                buyCommodityCallBack.onFail("");
                            }
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(mActivity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		}
	};
	
	
	/**
	 * 开启支付
	 * @param price  	支付价格
	 * @param payType   支付方式 1,支付宝，其他为微信支付
	 * @param obj 		支付商品对象
	 * @param callBack  支付回调
	 */
	public void payStart(String price,int payType,Object obj,BuyCommodityCallBack<String> callBack){
		// Rejects an empty price or the exact string "0"; strings such as "0.0" or "00" pass this
		// check.
		if(TextUtils.isEmpty(price)||"0".equals(price)){
			Tips.showTips("请输入正确的充值金额!");
			return;
		}
		// The callback and item are replaced on every call, so a result from an earlier,
		// unfinished payment is delivered to the newest callback.
		buyCommodityCallBack=callBack;
		this.obj = obj;
		Log.i("info", "==price=" + price);
		// payType 1 selects Alipay. The saved pay_type_alipay value then chooses the SDK order
		// (for "2" or any unknown value) or the Yee web order (for "3").
		if (payType == 1) {
			Logger.i("info","====btn_send="+ PersonSharePreference.getStringMes("pay_type_alipay"));
			if(PAY_TYPE_AIBE.equals(PersonSharePreference.getStringMes("pay_type_alipay"))){
				requestCreateOrder(price);
			}else if(PAY_TYPE_YEE.equals(PersonSharePreference.getStringMes("pay_type_alipay"))){
				requestCreateOrderYee(price,payType);
			}else{
				requestCreateOrder(price);
			}


		} else {
			// Every payType other than 1 is treated as WeChat and requires the WeChat client to be
			// installed.
			if (!Tools.isInstallWeiXin(mActivity)) {
				Tips.showTips(mActivity,"请先安装微信客户端");
				return;
			}
			// A new receiver is registered on each WeChat attempt and stored in wxPayBackReceiver,
			// which clearBroadcastReceiver later unregisters.
			wxPayBackReceiver = new WxPayBackReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(PayModeListener.WXPAYFLAG);
			mActivity.registerReceiver(wxPayBackReceiver, intentFilter);
			Logger.i("info","====微信支付条件=="+PersonSharePreference.getStringMes("pay_type_weixin"));
			Logger.i("info","====微信支付条件2222=="+PersonSharePreference.getStringMes("pay_type_weixin"));
			{
				JSONObject json = new JSONObject();
				try {
					json.put("nick_name",PersonSharePreference.getNickName());
					json.put("source","android");
					json.put("body","魔币");
					// Sends the amount in hundredths: a price that parses to 6.5 is sent as 650.0,
					// which is stored as a double rather than an integer.
					json.put("total_fee",StrUtil.toDouble(price) * 100);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				Tips.showWaitingTips(mActivity);
				VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.WEIXIN_PAY);
				task.initPOST(json, true, new DataTaskListener() {

					@Override
					public void success(String data) {
						Logger.i("----weixin--data----->"+data);
						try {
							// Hidden first so that the waiting indicator clears on every reply,
							// including parse errors.
							Tips.hiddenWaitingTips(mActivity);
							JSONObject json = new JSONObject(data);
							// Only msg_code "9004" with a non-empty prepay_id leads to sendReq,
							// and the server's lastid is stored globally in AppConfig.trade_no. A
							// missing key throws JSONException and shows the parse-error tip.
							if (json.getString("msg_code").equals("9004")) {
                                String prepayid = json.getString("prepay_id");
                                if(!TextUtils.isEmpty(prepayid)){
									AppConfig.trade_no = json.getString("lastid");
                                    String packageValue = json.getString("package");
                                    String sign = json.getString("sign");
                                    String timeStamp = json.getString("timestamp");
                                    String nonceStr = json.getString("noncestr");

                                    genPayReq(prepayid,packageValue,sign,timeStamp,nonceStr);
                                    // Uses the same app id choice as genPayReq, so the registered
                                    // app matches the request's appId.
                                    String app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
                                    if(TextUtils.isEmpty(app_id)){
                                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                    }else{
                                        msgApi.registerApp(app_id);
                                    }

                                    msgApi.sendReq(req);
                                }else{
                                    Tips.showTips(mActivity,"支付失败");
                                }


							}else{
								Tips.showTips(mActivity,"支付失败");
							}
						} catch (JSONException e) {
							Tips.showTips(mActivity,"解析异常");
							e.printStackTrace();
						}
					}

					@Override
					public void fail(VolleyTaskError errors) {
						Tips.showTips(mActivity,errors.getMessage());
						Tips.hiddenWaitingTips(mActivity);
						errors.printStackTrace();
					}
				});
			}

		}
	}

	/**
	 * Fills the shared req from the server reply and saved preferences, with fixed ids when none
	 * are stored. The server's sign is copied unchanged, so it must match these exact field
	 * values; payStart ignores the returned sign.
	 */
	private String genPayReq(String prepayId, String packageValue, String sign, String timeStamp, String nonceStr) {
		String app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
		if(TextUtils.isEmpty(app_id)){
            req.appId = "YOUR_WECHAT_APP_ID";
        }else{
            req.appId = app_id;
        }

        String shop_id = PersonSharePreference.getStringMes("pay_wx_shop_id");
		if(TextUtils.isEmpty(shop_id)){
            req.partnerId = "YOUR_WECHAT_PARTNER_ID";
        }else{
            req.partnerId = shop_id;
        }

		req.prepayId = prepayId;
		req.packageValue = packageValue;
		req.nonceStr = nonceStr;
		req.timeStamp = timeStamp;
		Logger.i("---------prepayid------>"+prepayId);
		Logger.i("---------nonceStr------>"+req.nonceStr);
		Logger.i("---------timeStamp------>"+req.timeStamp);

		req.sign = sign;
		return req.sign;
	}
	/*** * 请求支付信息******易宝支付*/
	private void requestCreateOrderYee(String price,final int price_type) {
		// Posts the amount to the Yee order endpoint and opens the returned url only when
		// price_type is 1, which payStart always passes on this path; the callback is not called
		// here.
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.USERWEB_CREATEORDER_YEE);
		JSONObject data = new JSONObject();
		try {
			// When logged out, user_id is left out but the request is still sent.
			if(PersonSharePreference.isLogInState(mActivity)){
				data.put("user_id", PersonSharePreference.getUserLogInId());
			}
			data.put("amount", price);
			data.put("source", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		task.initPOST(data, false, new DataTaskListener() {

			@Override
			public void success(String jsonData) {

				try {
					String url = JsonUtility.optString(jsonData, "url");
					if(price_type == 1){
						mIsYeePay = true;
						Tools.actionViewActivity(mActivity, url, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Tips.showTips(mActivity,"数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError errors) {
				errors.printStackTrace();
				Tips.showTips(mActivity,errors.getMessage());
			}
		});

	}




	
	/*** * 请求支付信息******支付宝支付*/
	private void requestCreateOrder(String price) {
		// Creates an order on the server, then runs payV2 with the returned order_sign on a new
		// thread and hands the result map to mHandler. Any msg_code other than "9004" ends without
		// a tip or callback.
		VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.ALI_POST);
		JSONObject data = new JSONObject();
		try {
			if(PersonSharePreference.isLogInState(mActivity)){
				data.put("user_id", PersonSharePreference.getUserLogInId());
			}
			data.put("amount", price);
			data.put("type","ali");
			data.put("source", "android");
		} catch (Exception e) {
			e.printStackTrace();
		}

		task.initPOST(data, true, new DataTaskListener() {

			@Override
			public void success(String jsonData) {
				try {
					CreateOrderBean info = JsonUtility.convertJS2Obj(jsonData, CreateOrderBean.class);
					if (info.getMsg_code().equals("9004")) {
						final String payInfo = info.getData().getOrder_sign();
						out_trade_no =info.getData().getOrder_sn();
					    Runnable payRunnable = new Runnable() {
							@Override
							public void run() {
								// 构造PayTask 对象
								PayTask alipay = new PayTask(mActivity);
								// 调用支付接口，获取支付结果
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
					Tips.showTips(mActivity,"数据解析错误");
				}
			}

			@Override
			public void fail(VolleyTaskError errors) {
				errors.printStackTrace();
				Tips.showTips(mActivity,errors.getMessage());
			}
		});

	}


	/****
	 * 请求充值
	 */
	private void buyPropsTask(String price, String type, final String out_trade_no) {
            // Reports the paid order to the server. Any reply that reaches success counts as a
            // completed purchase: it posts "1", a VipReservationBean and a LuckDrawEventBean with
            // "1", and calls onSucces with an empty string.
            VolleyTask task = new VolleyTask(mActivity, AppIntefaceUrlConfig.MYMARKET_PAY_ANOMALY);
            JSONObject data = new JSONObject();
            try {
                // When logged out, the body is empty, because order_no is only added together with
                // user_id.
                if(PersonSharePreference.isLogInState(mActivity)){
                    data.put("user_id", PersonSharePreference.getUserLogInId());
                    data.put("order_no", out_trade_no);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            task.initPOST(data, true, new DataTaskListener() {

                @Override
                public void success(String jsonData) {
                    try {
                        EventBus.getDefault().post("1");
                        EventBus.getDefault().post(new VipReservationBean());
                        if(buyCommodityCallBack != null){
                            buyCommodityCallBack.onSucces("");
                        }
                        EventBus.getDefault().post(new LuckDrawEventBean(1,"1"));
                    } catch (Exception e) {
                        Tips.showTips(mActivity,"充值失败...");
                        EventBus.getDefault().post("0");
                        EventBus.getDefault().post(new LuckDrawEventBean(1,"0"));
                        e.printStackTrace();
                    }
                }

                @Override
                public void fail(VolleyTaskError errors) {
                    // A network failure only shows a tip; neither the callback nor event
                    // subscribers are told.
                    Tips.showTips(mActivity,errors.getMessage());
                }
            });
	}

	/****
	 * 弹出提示
	 */
	private void getCheckBuySucces(String msg) {
		// Success notifications wait until the user taps the confirm button, and this is the only
		// path that passes obj to onSucces.
		new AlertDialog.Builder(mActivity, R.style.mydialog).setTitle("提醒").setMessage(msg).setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				EventBus.getDefault().post("1");
				EventBus.getDefault().post(new VipReservationBean());
				if(buyCommodityCallBack != null){
					buyCommodityCallBack.onSucces(obj);
				}
				EventBus.getDefault().post(new LuckDrawEventBean(1,"1"));
			}
		}
		).create().show();
	}
	/****
	 * 弹出提示
	 */
	private void getCheckBuyFail(String msg) {
		new AlertDialog.Builder(mActivity, R.style.mydialog).setTitle("提醒").setMessage(msg).setPositiveButton("确定",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}).create().show();
	}
	


	public BuyCommodityCallBack getBuyCommodityCallBack() {
		return buyCommodityCallBack;
	}

	public PayModeListener setBuyCommodityCallBack(BuyCommodityCallBack buyCommodityCallBack) {
		this.buyCommodityCallBack = buyCommodityCallBack;
		return this;
	}
	/**
	 * Call this before the activity goes away whenever a WeChat payment was started; it returns at
	 * once if no receiver was ever registered.
	 */
	public void clearBroadcastReceiver() {
		if(wxPayBackReceiver==null)return;
		mActivity.unregisterReceiver(wxPayBackReceiver);
	}
	private WxPayBackReceiver wxPayBackReceiver;
		/**
		 * 监听购买广播
		 *
		 */
		class WxPayBackReceiver extends BroadcastReceiver {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					return;
				}
                Logger.i("info","==============WxPayBackReceiver=intent========"+ intent.getStringExtra("data"));
				// Only a data extra equal to "1" counts as success; a missing extra or any other
				// value calls onFail.
				if ("1".equals(intent.getStringExtra("data"))) {
					if(buyCommodityCallBack!=null)
						buyCommodityCallBack.onSucces("");
				} else {
					if(buyCommodityCallBack!=null)
						buyCommodityCallBack.onFail("");
				}
			}
		}
	}
