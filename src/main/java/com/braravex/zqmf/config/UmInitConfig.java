package com.braravex.zqmf.config;

import android.content.Context;

import com.braravex.zqmf.branch.util.ChannelUtil;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the analytics SDK in full once the user has accepted the privacy agreement.
 */
public class UmInitConfig {

    public void UMinit(Context context) {
        String channel = ChannelUtil.getChannel(context);
        if (channel == null || channel.length() == 0) {
            channel = "mofang";
        }
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
