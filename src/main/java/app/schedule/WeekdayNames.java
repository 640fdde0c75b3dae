/*
 * Holds the Chinese display names of the seven weekdays as public static, reassignable strings.
 */
package app.schedule;

public class WeekdayNames {
    public static String monday = "星期一";
    public static String tuesday = "星期二";
    public static String wednesday = "星期三";
    public static String thursday = "星期四";
    public static String friday = "星期五";
    public static String saturday = "星期六";
    public static String sunday = "星期天";
}
