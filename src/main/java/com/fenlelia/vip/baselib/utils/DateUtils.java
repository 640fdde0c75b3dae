/*
 * Static date helpers built on SimpleDateFormat and Calendar in the device's default time zone.
 * They parse text to epoch milliseconds, find the Monday that starts a week or the first day of
 * the next month at midnight, compare a timestamp's calendar day with today's, and format
 * durations and timestamps. The day comparisons format both times with AppConstants.DATE_FORMAT
 * and compare the results as integers through NumberUtils.parseInt, so they depend on that format
 * producing a purely numeric string.
 */
package com.fenlelia.vip.baselib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import constants.AppConstants;

public class DateUtils {


    // ================= 解析 =================

    public static long parseTime(String time, String format) {
        try {
            // A new formatter is built on every call. On a ParseException the stack trace is
            // printed and 0 is returned, so 0 serves both as the epoch and as the failure value.
            Date date = new SimpleDateFormat(format).parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    // ================= 周数 =================

    public static Date getNextWeekStart(Date date) {
        Calendar c = Calendar.getInstance();
        // Adding 7 days to this week's Monday midnight gives next Monday midnight, and the
        // DAY_OF_MONTH add rolls over month and year boundaries.
        c.setTime(getWeekStart(date));
        c.add(Calendar.DAY_OF_MONTH, 7);
        return c.getTime();
    }

    public static Date getWeekStart(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A Sunday is first moved back to Saturday, so that with Monday as first day it falls in
        // the week that began six days earlier. Without this, 2 - 1 = +1 would jump to the
        // following Monday.
        if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            c.add(Calendar.DATE, -1);
        }
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        int day = c.get(Calendar.DAY_OF_WEEK);
        // Example: Wednesday has DAY_OF_WEEK 4, so the add is 2 - 4 = -2 days and lands on Monday;
        // a Monday gives 0, and Saturday (7) gives -5.
        c.add(Calendar.DATE, c.getFirstDayOfWeek() - day);
        return c.getTime();
    }

    // ================= 时间判断 =================

    public static boolean isAfterToday(long time) {
        // Comparing the formatted days as numbers orders them correctly only when the format's
        // fields run from largest unit to smallest. A result that does not parse becomes 0 on both
        // sides, which makes isSameDay true and the other two false.
        return NumberUtils.parseInt(formatTime(time, AppConstants.DATE_FORMAT)) > NumberUtils.parseInt(formatTime(System.currentTimeMillis(), AppConstants.DATE_FORMAT));
    }

    public static boolean isBeforeToday(long time) {
        return NumberUtils.parseInt(formatTime(time, AppConstants.DATE_FORMAT)) < NumberUtils.parseInt(formatTime(System.currentTimeMillis(), AppConstants.DATE_FORMAT));
    }

    public static boolean isSameDay(long time) {
        return NumberUtils.parseInt(formatTime(time, AppConstants.DATE_FORMAT)) == NumberUtils.parseInt(formatTime(System.currentTimeMillis(), AppConstants.DATE_FORMAT));
    }

    // ================= 格式化时间 =================

    /**
     * 根据秒数获取时间
     *
     * @param lastTime 秒数
     * @return 格式
     */
    public static String formatDuration(long lastTime) {
        //time单位：秒
        int days = (int) (lastTime / (60 * 60 * 24));
        // Whole days are removed before dividing by 3600, and leftover minutes and seconds are
        // dropped. For example, 90061 seconds gives 1 day and 1 hour, which are then joined with
        // their unit text.
        int hours = (int) ((lastTime - days * (60 * 60 * 24)) / (60 * 60));
        return days + "\u5929" + hours + "\u5c0f\u65f6";
    }

    public static String formatTime(long value, String format) {
        String time = "";
        // An invalid pattern throws inside the try block; it is caught and yields an empty string
        // instead of propagating to the caller.
        Date date = new Date(Long.valueOf(value));
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            time = sdf.format(date);
            if (time == null) {
                time = "";
            }
        } catch (Exception e) {
            time = "";
            e.printStackTrace();
        }
        return time;
    }



    // ========= 辅助方法：获取天数 =========

    public static int getDaysCount(long time){
        // Integer division truncates toward zero, so 129,600,000 ms (1.5 days) gives 1, and a
        // negative span also truncates toward zero.
        return (int) (time/1000/3600/24);
    }

    // ================= 月 =================

    public static Date getNextMonthStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 1 is set before the month is added so that end-of-month clamping cannot occur. For
        // example, 31 Jan becomes 1 Jan and then 1 Feb, rather than 28 or 29 Feb.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

}
