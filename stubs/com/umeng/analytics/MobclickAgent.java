// Plain stand-in for Umeng analytics (com.umeng.analytics): an analytics service; reports nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Accepts the app's page and event reports and drops them. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
