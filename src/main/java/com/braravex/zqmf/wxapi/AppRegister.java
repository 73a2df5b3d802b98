/*
 * Registers the WeChat SDK app id each time this receiver gets a broadcast. It reads the id saved
 * under "pay_wx_app_id" in preferences and falls back to a fixed literal when that value is empty.
 */
package com.braravex.zqmf.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.braravex.zqmf.branch.util.PersonSharePreference;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        String pay_wx_app_id = PersonSharePreference.getStringMes("pay_wx_app_id");
        if (TextUtils.isEmpty(pay_wx_app_id)) {
            api.registerApp("YOUR_WX_APP_ID");
        } else {
            api.registerApp(pay_wx_app_id);
        }
	}
}
