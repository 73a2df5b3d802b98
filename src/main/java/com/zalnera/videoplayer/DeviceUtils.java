package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Screen facts: large screens are type 1 (tablet), others 0; screens narrower than 720 px are
 * definition 2 (low), others 1.
 */
public final class DeviceUtils {
	private DeviceUtils() {
	}

	public static int getScreenType(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
	}

	public static int getDefinition(Activity activity) {
		int width = Math.min(activity.getResources().getDisplayMetrics().widthPixels,
				activity.getResources().getDisplayMetrics().heightPixels);
		return width < 720 ? 2 : 1;
	}
}
