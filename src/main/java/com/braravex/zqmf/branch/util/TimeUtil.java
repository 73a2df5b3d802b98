/*
 * Static, stateless helpers for time zones and calendar days. The day-based checks work in the JVM
 * default time zone: getIsSameDay, compareDays and isTimestamp1BeforeTimestamp2 build Calendars in
 * it, so their results change if the default changes. isLaterThanADay and isEarlierThanADay both
 * delegate to compareDays. getDiffDay and getDaysInterval instead divide raw millisecond
 * differences by a day's length and ignore zones.
 */
package com.braravex.zqmf.branch.util;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {
    /**
     * 判断当前本地时区（默认时区）是否为中国所在的东8区
     * @return
     */
    public static boolean isInEasternEightZones() {
        // hasSameRules compares raw offset and daylight-saving rules, not IDs, so any default zone
        // at UTC+8 with no DST gives true.
        boolean defaultVaule=true;
        if (TimeZone.getDefault().hasSameRules(TimeZone.getTimeZone("GMT+08")))
            defaultVaule=true;
        else
            defaultVaule=false;
        return defaultVaule;
    }

    // 把时间从 oldZone 转换到 newZone
    public static Date transformTime(Date date, TimeZone oldZone, TimeZone newZone) {
        Date finalDate = null;
        if (date != null) {
            // Offsets are taken at the date's own instant, so DST is applied. For example, oldZone
            // GMT+8 (28800000 ms) and newZone GMT (0) give timeOffset 28800000, and the result is
            // eight hours earlier. A null date returns null.
            int timeOffset = oldZone.getOffset(date.getTime()) - newZone.getOffset(date.getTime());
            finalDate = new Date(date.getTime() - timeOffset);
        }
        return finalDate;
    }

    /**
     * 获取当前时区
     * @return
     */
    public static String getNowTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Passing false means the standard-time short name is printed and returned, never the
        // daylight one.
        System.out.println("TimeZone   " + tz.getDisplayName(false, TimeZone.SHORT) + " Timezon id :: " + tz.getID());
        return tz.getDisplayName(false, TimeZone.SHORT) + "";
    }


    public static boolean getDiffDay(long time1, long time2) {
        boolean flag = false;
        // Integer division truncates toward zero, and only day > 1 counts. A difference of 47
        // hours gives 1 and false, 48 hours gives 2 and true, and a negative difference always
        // gives false. If the conversion throws, day stays 0 and the finally block yields false.
        long diff = time1 - time2;
        int day = 0;
        try {
            day = StrUtil.toInt(diff / (24 * 60 * 60 * 1000) + "");
            Logger.i("----login_btn---day---->" + day);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (day > 1) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断两个时间是否是同一天的
     * @param time1
     * @param time2
     * @return
     */
    public static boolean getIsSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        c2.setTimeInMillis(time2);
        // Both Calendars use the default zone and are compared by era, year and day-of-year, so
        // this checks calendar dates, not 24-hour spans.
        if(c1 == null || c1 == null)
            return false;
        else if(c1.get(Calendar.ERA) == c2.get(Calendar.ERA)&&
                c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR))
            return true;
        else return false;
    }

    /**
     * 获取两个日期之间的间隔天数
     *
     * @return
     */
    public static int getDaysInterval(long time1, long time2) {
        // Counts whole 24-hour periods from time1 to time2, truncated toward zero, so 47 hours
        // gives 1 and a reversed order gives a negative count. parseInt throws
        // NumberFormatException if the count falls outside int range.
        long date = (time2 - time1) / (24 * 60 * 60 * 1000);
        return Integer.parseInt(String.valueOf(date));
    }

    /**
     * 输入两个时间戳，比较时间戳表述的日期
     * 先把时间戳的时分秒都化为00:00:00，再比较这两个时间戳表示的日期
     * @param timestamp1
     * @param timestamp2
     * @return
     */
    public static int compareDays(long timestamp1, long timestamp2) {
        java.util.TimeZone localTimeZone = java.util.TimeZone.getDefault(); //系统默认时区
        Calendar tempCal1 = Calendar.getInstance(localTimeZone);
        // Clearing hour, minute, second and millisecond moves each calendar to local midnight, so
        // only dates are compared. For example, 23:59 against 00:01 the next day gives -1,
        // although they are two minutes apart.
        tempCal1.setTimeInMillis(timestamp1);
        tempCal1.set(Calendar.HOUR_OF_DAY, 0);
        tempCal1.set(Calendar.MINUTE, 0);
        tempCal1.set(Calendar.SECOND, 0);
        tempCal1.set(Calendar.MILLISECOND, 0);

        Calendar tempCal2 = Calendar.getInstance(localTimeZone);
        tempCal2.setTimeInMillis(timestamp2);
        tempCal2.set(Calendar.HOUR_OF_DAY, 0);
        tempCal2.set(Calendar.MINUTE, 0);
        tempCal2.set(Calendar.SECOND, 0);
        tempCal2.set(Calendar.MILLISECOND, 0);


        return tempCal1.compareTo(tempCal2);
        //返回 -1表示tempCal1<tempCal2，
        //返回 0 表示tempCal1=tempCal2，
        //返回 1 表示tempCal1>tempCal2，



    }

    /**
     * 判断时间戳1表述的日期是否早于时间戳2
     * @param timestamp1
     * @param timestamp2
     * @return
     */
    public static boolean isTimestamp1BeforeTimestamp2(long timestamp1, long timestamp2){

        // Uses the same midnight truncation as compareDays, so two timestamps on the same local
        // date return false.
        java.util.TimeZone localTimeZone = java.util.TimeZone.getDefault(); //系统默认时区
        Calendar tempCal1 = Calendar.getInstance(localTimeZone);
        tempCal1.setTimeInMillis(timestamp1);
        tempCal1.set(Calendar.HOUR_OF_DAY, 0);
        tempCal1.set(Calendar.MINUTE, 0);
        tempCal1.set(Calendar.SECOND, 0);
        tempCal1.set(Calendar.MILLISECOND, 0);

        Calendar tempCal2 = Calendar.getInstance(localTimeZone);
        tempCal2.setTimeInMillis(timestamp2);
        tempCal2.set(Calendar.HOUR_OF_DAY, 0);
        tempCal2.set(Calendar.MINUTE, 0);
        tempCal2.set(Calendar.SECOND, 0);
        tempCal2.set(Calendar.MILLISECOND, 0);

        return tempCal1.before(tempCal2);
    }

    //判断时间戳1表示的日期是否早于时间戳2表示的日期
    public static boolean isLaterThanADay(long aLongearliertimestamp, long aLongLatertimestamp) {
        // True only when the first timestamp's local date comes before the second's; the same or a
        // later date gives false.
        if (compareDays(aLongearliertimestamp, aLongLatertimestamp) < 0) {
            return true;
        }
        else
            return false;

    }

    public static boolean isEarlierThanADay(long aLongLatertimestamp, long aLongearliertimestamp) {
        // True only when the first argument's local date is after the second's.
        if (compareDays(aLongLatertimestamp, aLongearliertimestamp) > 0) {
            return true;
        }
        else
            return false;

    }


}
