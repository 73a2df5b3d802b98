// Plain stand-in for the old WeChat SDK (com.tencent.mm.sdk), whose package no served artifact has: a payment service; no WeChat is reached, and every payment answer is "cancelled" unless a test sets another.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/** Makes an IWXAPI that sends nothing: sendReq fails, and handleIntent answers a payment as cancelled. */
public class WXAPIFactory {
    private static final int ERR_USER_CANCEL = -2;
    private static Integer testPayErrCode;

    /** For tests only: the errCode the next handled payment answer carries (once). */
    public static void setNextPayErrCodeForTest(int errCode) {
        testPayErrCode = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (handler == null) {
                    return false;
                }
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return PayReq.TYPE_PAY;
                    }
                };
                resp.errCode = testPayErrCode != null ? testPayErrCode : ERR_USER_CANCEL;
                resp.errStr = resp.errCode == ERR_USER_CANCEL ? "cancelled" : null;
                testPayErrCode = null;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
