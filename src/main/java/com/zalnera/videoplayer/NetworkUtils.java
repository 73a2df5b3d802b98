/*
 * Each call queries the active network through ConnectivityManager again; nothing is cached, so
 * results follow the current connection.
 */
package com.zalnera.videoplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The network state: available, on mobile data, and its generation (2, 3 or 4; 0 for none or Wi-Fi).
 */
public final class NetworkUtils {
	private NetworkUtils() {
	}

	private static NetworkInfo activeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager counts as no network, so each public method then answers
		// false or 0.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isMobileNetwork(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	public static int getNetworkType(Context context) {
		NetworkInfo info = activeNetwork(context);
		// No network, or any network that is not mobile, such as Wi-Fi, gives 0; unlike the two
		// boolean methods, the connected state is not checked here.
		if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return 0;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			return 2;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return 4;
		// Any other subtype, unknown ones included, counts as 3: EDGE gives 2, LTE gives 4 and
		// UMTS gives 3.
		default:
			return 3;
		}
	}
}
