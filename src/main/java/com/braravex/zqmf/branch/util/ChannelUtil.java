package com.braravex.zqmf.branch.util;

import android.content.Context;

/**
 * The distribution channel: the manifest's UMENG_CHANNEL meta-data.
 */
public class ChannelUtil {

    public static String getChannel(Context context) {
        return StrUtil.getAppMetaData(context, "UMENG_CHANNEL");
    }
}
