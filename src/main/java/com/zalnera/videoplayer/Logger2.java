package com.zalnera.videoplayer;

import android.util.Log;

/**
 * The player's log, under the tag "videoplayer".
 */
public final class Logger2 {
	private static final String TAG = "videoplayer";

	private Logger2() {
	}

	public static void info(String msg) {
		Log.i(TAG, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}
}
