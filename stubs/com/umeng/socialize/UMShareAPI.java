// Plain stand-in for Umeng share (com.umeng.socialize), not served by Maven Central: third-party sign-in; no platform client is reached, so every sign-in is cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Reports no platform client installed and answers every sign-in as cancelled, on the main thread. */
public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private UMShareConfig config;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onCancel(platform, 2);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
