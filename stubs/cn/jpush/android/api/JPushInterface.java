// Plain stand-in for JPush (cn.jpush.android.api), not served by Maven Central: a push service; registers nowhere, so alias and tag calls fail with a timeout code.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/** Accepts the push set-up; alias and tag calls answer 6002 (timed out) on the main thread. */
public class JPushInterface {
    private static final int NOT_REACHED = 6002;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(NOT_REACHED, alias, tags);
            }
        });
    }
}
