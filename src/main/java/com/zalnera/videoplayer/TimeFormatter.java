package com.zalnera.videoplayer;

/**
 * The controller's name for {@link TimeFormatUtils#formatTime(int, boolean)}.
 */
public final class TimeFormatter {
	private TimeFormatter() {
	}

	public static String formatTime(int timeMs, boolean showHours) {
		return TimeFormatUtils.formatTime(timeMs, showHours);
	}
}
