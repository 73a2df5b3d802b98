package com.braravex.deepcube.util;

import java.util.Locale;

/**
 * Play times.
 */
public class VideoUtil {

    /** Milliseconds as "mm:ss" (or "h:mm:ss" from an hour). */
    public static String formatTime(int millis) {
        int total = Math.max(0, millis) / 1000;
        int h = total / 3600;
        int m = (total % 3600) / 60;
        int s = total % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
