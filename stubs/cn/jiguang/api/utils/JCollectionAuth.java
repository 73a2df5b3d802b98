// Plain stand-in for JCore (cn.jiguang.api.utils), not served by Maven Central: the push SDK's data-collection switch.
package cn.jiguang.api.utils;

import android.content.Context;

/** Holds the collection switch; nothing is collected either way. */
public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
