/*
 * Wraps android.util.Log. The one-argument methods use the fixed tag, and String.valueOf turns a
 * null message into the text "null".
 */
package com.braravex.zqmf.branch.util;

import android.util.Log;

/**
 * The app's log: android.util.Log with a default tag.
 */
public class Logger {

    private static final String TAG = "zqmf";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
