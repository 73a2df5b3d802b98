package com.braravex.zqmf.branch.app;

import android.app.Activity;

import com.braravex.zqmf.branch.util.Logger;

/**
 * Small app-level helpers: a screen's class name, lifecycle logging, and the device's advertising
 * id (OAID).
 */
public class AppUtil {

    public static String getClassName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    public static void loggerLifeCircle(String tag, String method, Activity activity) {
        Logger.i(tag, getClassName(activity) + " " + method);
    }

    /**
     * The OAID comes from the phone maker's id service, which this build has no client for, so
     * AppMain.HW_OAID stays empty and requests go without an oaid.
     */
    public static void getHwOaid() {
        AppMain app = AppMain.getApp();
        if (app != null && app.HW_OAID == null) {
            app.HW_OAID = "";
        }
    }
}
