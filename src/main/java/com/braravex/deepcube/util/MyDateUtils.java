package com.braravex.deepcube.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class MyDateUtils {

    /** Rewrites a date text from one pattern to another; unreadable text comes back unchanged. */
    public static String getStringDate2StringFormat(String date, String fromPattern, String toPattern) {
        if (date == null || date.length() == 0) {
            return "";
        }
        try {
            Date d = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(d);
        } catch (Exception e) {
            return date;
        }
    }

    public static String getDate2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
