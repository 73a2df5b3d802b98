/*
 * Starts a UnionPay payment in two steps. requestCreateOrder POSTs the user ID and amount to the
 * app server. Its success callback passes the returned tn and env to the UnionPay SDK, which opens
 * either the all-network control or an SE control of the given type. One shared instance keeps the
 * Activity in mContext, which the tips, the request and the SDK calls all use, so setmContext must
 * run before any request.
 */
package com.braravex.zqmf.branch.util;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.braravex.zqmf.branch.task.DataTaskListener;
import com.braravex.zqmf.branch.task.Tips;
import com.braravex.zqmf.branch.task.VolleyTask;
import com.braravex.zqmf.branch.task.VolleyTaskError;
import com.braravex.zqmf.config.AppIntefaceUrlConfig;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import org.json.JSONObject;

public class UnionPayUtil {
    /**
     * Created lazily by getInstance; synchronized ensures that concurrent first calls build only
     * one object.
     */
    private static UnionPayUtil instance = null;
    private Activity mContext;

    public static synchronized UnionPayUtil getInstance() {
        if (instance == null) {
            instance = new UnionPayUtil();
        }
        return instance;
    }

    /**
     * Returns the shared instance rather than this, so chaining gives the singleton only after
     * getInstance() has run.
     */
    public UnionPayUtil setmContext(Activity aContext) {
        mContext = aContext;
        return instance;
    }


    /**
     * 调用我们服务器的创建订单接口，得到交易流水号tn，再调银联服务启动银联支付
     *
     * @param amount   交易金额
     */
    public void requestCreateOrder(String amount) {
        // The "-1" type makes the success callback call UPPayAssistEx.startPay instead of
        // startSEPay.
        requestCreateOrder(amount, "-1");//默认为全网支付模式
    }

    /**
     * @param unionPayType 银联支付类型，-1 代表普通（全网支付），其他值按该类型启动SE支付
     */
    public void requestCreateOrder(String amount, final String unionPayType) {


        // Both callbacks dismiss this tip: success does so in finally, even if parsing tn or the
        // SDK call throws, and fail does so before showing the error.
        Tips.showWaitingTips(mContext);
        VolleyTask task = new VolleyTask(mContext,
                AppIntefaceUrlConfig.UNION_PASSPORT_PAY_APP);
        JSONObject json = new JSONObject();
        // A failing put is only printed, and the request is still sent with the fields added so
        // far.
        try {
            json.put("user_id", PersonSharePreference.getUserLogInId());
            json.put("amount", amount);
            json.put("type", "Union");
            json.put("source", "android");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        task.initPOST(json, new DataTaskListener() {
            @Override
            public void success(String result) {
                try {
                    /**
                     * 获取支付订单， SDK将通过此tn启动支付控件
                     */
                    String tn = JsonUtility.optString(result, "tn");
                    String serverMode = JsonUtility.optString(result, "env");//服务器环境模式

                    // mContext is read when the response arrives, so a setmContext call made in
                    // between sends the payment control to the new Activity.
                    if ("-1".equals(unionPayType)) {
                        // 启动全网支付控件
                        UPPayAssistEx.startPay(mContext, null, null, tn, serverMode);

                    }
                    else {
                        // 按指定的SE类型启动支付控件
                        UPPayAssistEx.startSEPay(mContext, null, null, tn, serverMode, unionPayType);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Tips.showTips(mContext, "数据解析错误");
                } finally {
                    Tips.hiddenWaitingTips(mContext); // 取消加载框
                }
            }

            @Override
            public void fail(VolleyTaskError error) {
                error.printStackTrace();
                Tips.hiddenWaitingTips(mContext);
                Tips.showTips(mContext, error.getMessage());

            }
        });


    }


    /**
     * 检测手机的SE支付（手机Pay）信息，出错时提示原因
     */
    private String getAndroidPayType() {
        // The SDK answers asynchronously, so this returns "" before onResult or onError runs; the
        // outcome reaches only the log and the tips.
        UPPayAssistEx.getSEPayInfo(mContext, new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String SEName, String type, int index,
                                 Bundle message) {
                Log.e("kaka", "onResult = SEName=" + SEName + ";" + "seType=" + type + ";cardNumbers=" + index);

            }

            @Override
            public void onError(String SEName, String seType, String errorCode, String errorDesc) {
                String message = "获取手机Pay出错!";
                // Error codes 01, 02 and 04 get specific messages, and any other code keeps the
                // generic one.
                if ("01".equals(errorCode)) {
                    message = "未安装手机Pay 或 TSM控件版本低 或 硬件不支持";
                }
                else if ("02".equals(errorCode)) {
                    message = "未开通手机Pay 或 没有绑定卡片";
                }
                else if ("04".equals(errorCode)) {
                    message = "检测未安装TSM控件";
                }
                Log.e("kaka", "onError+SEName=" + SEName + ";seType=" + seType + ";errorCode=" + errorCode + ";errorDesc=" + errorDesc);
                Tips.showTips(mContext, message);
            }

        });
        return "";
    }


}
