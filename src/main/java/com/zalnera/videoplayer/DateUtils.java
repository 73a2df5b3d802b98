package com.zalnera.videoplayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a millisecond time given as text into yyyyMMdd; other text is returned unchanged.
 */
public final class DateUtils {
	private DateUtils() {
	}

	public static String format(String time) {
		try {
			return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(Long.parseLong(time)));
		} catch (Exception e) {
			return time;
		}
	}
}
