package com.zalnera.videoplayer;

import java.util.Locale;

/**
 * Formats milliseconds as mm:ss, or hh:mm:ss when an hour is reached or showHours is true.
 */
public final class TimeFormatUtils {
	private TimeFormatUtils() {
	}

	public static String formatTime(int timeMs, boolean showHours) {
		int totalSeconds = Math.max(0, timeMs) / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;
		if (hours > 0 || showHours) {
			return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
		}
		return String.format(Locale.US, "%02d:%02d", minutes, seconds);
	}
}
