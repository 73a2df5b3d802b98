/*
 * Static helpers over the display metrics; dp values are scaled by the screen density and rounded
 * to the nearest pixel.
 */
package com.zalnera.videoplayer;

import android.app.Activity;
import android.content.Context;

/**
 * dp to pixel conversion and the screen width.
 */
public final class DensityUtil {
	private DensityUtil() {
	}

	public static int dip2px(Context context, double dp) {
		// Adding 0.5 before the int cast rounds: 3 dp at density 1.5 gives 4.5 + 0.5 = 5.0, so 5
		// px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
	}

	public static int dp2px(Activity activity, double dp) {
		return dip2px(activity, dp);
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
