/*
 * Formats and parses dates with SimpleDateFormat and Calendar, and builds elapsed-time and weekday
 * labels. Each method here that builds a SimpleDateFormat makes a new one per call. The
 * parse-or-null path runs through createFormat, which applies the default locale, and
 * reformatDateTime, parseDateTime and parseDateTimeMillis build on it with the fixed date-time
 * pattern. formatTimeAgo takes years and months from calendar fields through the two adjust
 * helpers, and days, hours and minutes from elapsed seconds. Most failures end in an empty string,
 * null or 0, each method choosing its own fallback.
 */
package app.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Public and non-final: formatTimeAgo parses with dateTimePattern and formatHourMinute formats
     * with timePattern, so reassigning these changes what those methods read and write.
     */
    public static String datePattern = "yyyy-MM-dd";
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static String timePattern = "HH:mm";

    /**
     * SimpleDateFormat keeps mutable state while it parses and formats, so each thread gets its
     * own instance, created on that thread's first get().
     */
    private static final ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    @NonNull
    public static String getChineseWeekday(String day, String pattern) {
        if (TextUtils.isEmpty(day) || TextUtils.isEmpty(pattern)) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        try {
            // An unparsable day leaves no Date to set, and the exception that follows is caught
            // below, so the result is the empty string.
            calendar.setTime(parseDateOrNull(day, pattern));
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.MONDAY:
                    return "星期一";
                case Calendar.TUESDAY:
                    return "星期二";
                case Calendar.WEDNESDAY:
                    return "星期三";
                case Calendar.THURSDAY:
                    return "星期四";
                case Calendar.FRIDAY:
                    return "星期五";
                case Calendar.SATURDAY:
                    return "星期六";
                case Calendar.SUNDAY:
                    return "星期日";
                default:
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 当前日期偏移若干天后,当天零点的毫秒数
     */
    public static long getDayOffsetMillis(int offset) {
        try {
            Date date = new Date();
            Calendar curr = Calendar.getInstance();
            curr.setTime(date);
            // The offset is added before the time fields are cleared, so Calendar rolls over month
            // and year boundaries; e.g. offset -1 gives the start of yesterday and 0 the start of
            // today, in the default time zone.
            curr.add(Calendar.DATE, offset);
            // AM_PM 0 together with the 12-hour HOUR field set to 0 lands on midnight rather than
            // noon.
            curr.set(Calendar.AM_PM, 0);
            curr.set(Calendar.HOUR, 0);
            curr.set(Calendar.MINUTE, 0);
            curr.set(Calendar.SECOND, 0);
            curr.set(Calendar.MILLISECOND, 0);
            return curr.getTime().getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @NonNull
    public static String formatDate(Date date, String pattern) {
        if (date == null || TextUtils.isEmpty(pattern)) {
            return "";
        }
        DateFormat format = createFormat(pattern);
        if (format == null) {
            return "";
        }
        return format.format(date);
    }

    @NonNull
    public static String formatNow(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }

    /**
     * 距今多久的描述,如"3天前"
     */
    public static String formatTimeAgo(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Parsed with dateTimePattern; a result of 0 or less, or a time after now, returns the raw
        // text unchanged.
        long date = com.fenlelia.vip.baselib.utils.DateUtils.parseTime(time, DateUtils.dateTimePattern);
        if (date <= 0) {
            return time != null ? time : "";
        }
        long now = System.currentTimeMillis();
        if (date > now) {
            return time;
        }

        String[] df = null;
        String[] nf = null;
        try {
            // Both instants are broken into six slash-separated fields so calendar differences can
            // be taken field by field; the length checks below fall back to the raw text on any
            // other split.
            String countPattern = "yyyy/MM/dd/HH/mm/ss";
            df = com.fenlelia.vip.baselib.utils.DateUtils.formatTime(date, countPattern).split("/");
            nf = com.fenlelia.vip.baselib.utils.DateUtils.formatTime(now, countPattern).split("/");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (df != null && nf != null && df.length == 6 && df.length == nf.length) {
            int dfYear = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[0]);
            int nfYear = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[0]);
            int dfMonth = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[1]);
            int nfMonth = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[1]);
            int dfDay = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[2]);
            int nfDay = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[2]);
            int dfHour = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[3]);
            int nfHour = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[3]);
            int dfMinute = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[4]);
            int nfMinute = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[4]);
            int dfSecond = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(df[5]);
            int nfSecond = com.fenlelia.vip.baselib.utils.NumberUtils.parseInt(nf[5]);

            //计算年月日时分秒的时间差
            long totalSeconds = (now - date) / 1000;
            // E.g. a past time at month 11 day 20 and now at month 1 day 10 of the next year: the
            // year difference 1 drops to 0, the month difference -10 wraps to 2 and then drops to
            // 1, so the month label with 1 is returned.
            int yearSub = DateUtils.adjustYearDifference(nfYear - dfYear, nfMonth - dfMonth, nfDay - dfDay, nfHour - dfHour, nfMinute - dfMinute, nfSecond - dfSecond);
            int monthSub = DateUtils.adjustMonthDifference(nfMonth - dfMonth, nfDay - dfDay, nfHour - dfHour, nfMinute - dfMinute, nfSecond - dfSecond);
            long daySub = totalSeconds / (60 * 60 * 24);
            long hourSub = totalSeconds / (60 * 60);
            long minuteSub = totalSeconds / 60;

            // The first nonzero unit wins, from years down to minutes; less than one minute gives
            // the just-now label.
            if (yearSub > 0) {
                return yearSub + "年前";
            } else if (monthSub > 0) {
                return monthSub + "月前";
            } else if (daySub > 0) {
                return daySub + "天前";
            } else if (hourSub > 0) {
                return hourSub + "小时前";
            } else if (minuteSub > 0) {
                return minuteSub + "分钟前";
            } else {
                return "刚刚";
            }
        } else {
            return time;
        }
    }

    /**
     * Drops one from a positive year difference when now's month, day, hour, minute and second,
     * compared in that order, fall before the past time's. E.g. year 1 with month -2 gives 0, and
     * year 1 with month 0, day 0 and hour 3 stays 1. A difference of 0 or less is returned as is.
     */
    private static int adjustYearDifference(int year, int month, int day, int hour, int minute, int second) {
        if (year > 0) {
            if (month >= 0 && (month != 0 || day >= 0 && (day != 0 || hour >= 0 && (hour != 0 || minute >= 0 && (minute != 0 || second >= 0))))) {
            } else {
                year--;
            }
        }
        return year;
    }

    /**
     * 相差月数
     */
    private static int adjustMonthDifference(int month, int day, int hour, int minute, int second) {
        // A negative month difference wraps by 12. One month is then dropped if now's day and time
        // fall before those of the past time. Equal month numbers give 0, or 11 when now's day and
        // time fall before those of the past time.
        if (month != 0 || day < 0 || day == 0 && (hour < 0 || hour == 0 && (minute < 0 || minute == 0 && second < 0))) {
            if (month <= 0) {
                month += 12;
            }
            if (day >= 0 && (day != 0 || hour >= 0 && (hour != 0 || minute >= 0 && (minute != 0 || second >= 0)))) {
            } else {
                month--;
            }
        }
        return month;
    }

    @NonNull
    public static String formatTimestamp(long timestamp, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp));
    }

    public static long toMillis(Date date) {
        if (date == null) {
            return 0;
        }
        // Round-trips through Calendar, so the result equals date.getTime().
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null when the text does not parse; the pattern uses the default locale.
     */
    public static Date parseDate(String dveDate, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(dveDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatMillis(long milliseconds, String pattern) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            // DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is
            // formatted directly; any failure, a bad pattern included, gives null.
            result = sdf.format(milliseconds);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String formatHourMinute(long milliseconds) {
        return formatMillis(milliseconds, DateUtils.timePattern);
    }

    public static String formatNowSafe(String pattern) {
        String result = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Calendar calendar = new GregorianCalendar();
            result = sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The pattern comes first here, unlike parseDate; unparsable text gives 0, the same value as
     * the epoch instant.
     */
    public static long parseMillis(String pattern, String milliDate) {
        DateFormat format = new SimpleDateFormat(pattern);
        Date time = null;
        try {
            time = format.parse(milliDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time != null ? time.getTime() : 0;
    }

    public static String formatDateWith(Date date, String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        String  result = null;
        try {
            // A date that cannot be formatted, such as null, yields null. The formatter is built
            // outside the try, so a bad pattern still throws.
            result = format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }



    /**
     * 1 through 6 give the Monday to Saturday labels, and every other value, 0 and 7 included,
     * keeps the Sunday default. This numbering differs from Calendar.DAY_OF_WEEK, where 1 is
     * Sunday.
     */
    public static String getWeekdayName(int weekday) {
        String dayNames = "周日";
        switch (weekday) {
            case 1:
                dayNames = "周一";
                break;
            case 2:
                dayNames = "周二";
                break;
            case 3:
                dayNames = "周三";
                break;
            case 4:
                dayNames = "周四";
                break;
            case 5:
                dayNames = "周五";
                break;
            case 6:
                dayNames = "周六";
                break;
            default:
                break;
        }

        return dayNames;
    }

    @NonNull
    public static String reformatDateTime(String dateTime, String pattern) {
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(pattern)) {
            return "";
        }
        // The input is always read with the fixed yyyy-MM-dd HH:mm:ss pattern and rewritten in the
        // given one; any failure gives an empty string.
        Date date = parseDateTime(dateTime);
        if (date != null) {
            return formatDate(date, pattern);
        }
        return "";
    }

    public static String formatTimestampMinute(String dateTime) {
        return formatTimestamp(parseDateTimeMillis(dateTime), "yyyy-MM-dd HH:mm");
    }

    public static long parseDateTimeMillis(String dateTime) {
        Date date = parseDateOrNull(dateTime, "yyyy-MM-dd HH:mm:ss");
        return toMillis(date);
    }

    @Nullable
    public static Date parseDateTime(String dateTime) {
        return parseDateOrNull(dateTime, "yyyy-MM-dd HH:mm:ss");
    }
    
    @Nullable
    public static Date parseDateOrNull(String dateTime, String pattern) {
        // Parsing is lenient by default, so out-of-range fields roll over instead of failing, and
        // DateFormat.parse stops at the end of the match, so trailing text is ignored.
        if (TextUtils.isEmpty(dateTime) || TextUtils.isEmpty(pattern)) {
            return null;
        }
        try {
            DateFormat df = createFormat(pattern);
            if (df == null) {
                return null;
            }
            return df.parse(dateTime);
        } catch (ParseException ignored) {
            return null;
        }
    }

    @Nullable
    public static SimpleDateFormat createFormat(String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            return null;
        }
        // A bad pattern makes this constructor throw IllegalArgumentException; parseDateOrNull
        // catches only ParseException, so that exception reaches its callers.
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatDuration(long seconds) {
        // E.g. 3725 seconds gives hour 1, remainder 125, minute 2 and second 5, printed as "01 :
        // 02 : 05"; hours are not capped, so 360000 seconds prints 100.
        int hour = (int)(seconds / 3600);
        long dt = seconds - (hour * 3600);
        int minute = (int)(dt / 60);
        long second = dt - (minute * 60);
        return padTwoDigits(hour) + " : " + padTwoDigits(minute) + " : " + padTwoDigits((int) second);
    }

    private static String padTwoDigits(int num) {
        return num < 10 ? "0" + num : num + "";
    }
}
