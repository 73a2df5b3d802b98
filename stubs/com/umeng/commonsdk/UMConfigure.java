// Plain stand-in for Umeng common SDK (com.umeng.commonsdk): an analytics service's set-up; contacts nothing.
package com.umeng.commonsdk;

import android.content.Context;

/** Accepts the analytics set-up and does nothing with it. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
