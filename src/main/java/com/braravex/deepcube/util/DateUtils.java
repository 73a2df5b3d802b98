package com.braravex.deepcube.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times: "HH:mm" today, "昨天 HH:mm" yesterday, else "MM-dd HH:mm" (with the year when
 * it is another year).
 */
public class DateUtils {

    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1) {
            pattern = "昨天 HH:mm";
        } else {
            pattern = "MM-dd HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
