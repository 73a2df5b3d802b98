// Plain stand-in for ShareSDK (cn.sharesdk.framework), served only by Mob's own repository: the share service's entry point.
package cn.sharesdk.framework;

import android.content.Context;

/** Hands out Platform objects by name. */
public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
