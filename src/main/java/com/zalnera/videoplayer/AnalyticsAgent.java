package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * The player's event counter, handed to the app's analytics (MobclickAgent); a label joins the id.
 */
public final class AnalyticsAgent {
	private AnalyticsAgent() {
	}

	public static void onEvent(Context context, String eventId, String label) {
		MobclickAgent.onEvent(context, eventId + "_" + label);
	}

	public static void onEvent(Activity activity, String eventId) {
		MobclickAgent.onEvent(activity, eventId);
	}
}
