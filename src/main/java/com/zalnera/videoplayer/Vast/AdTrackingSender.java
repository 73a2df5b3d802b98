package com.zalnera.videoplayer.Vast;

import android.app.Activity;

import com.zalnera.videoplayer.Logger2;

/**
 * Stand-in for ad tracking: no ad server is reached in this build, so a tracking hit is only logged.
 */
public final class AdTrackingSender {
	private AdTrackingSender() {
	}

	public static void send(Activity activity, String trackingUrl, String adId) {
		Logger2.debug("ad tracking not sent: " + adId);
	}
}
