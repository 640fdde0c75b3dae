/*
 * Date helpers built on Calendar and SimpleDateFormat: reformatting a date string, formatting the
 * current time, moving a yyyy-MM month by an offset, zero padding and checking for today.
 * getMonthDays walks one month day by day and fills a CalendarDay per day through twoDigits,
 * weekName and isToday. It then prepends blank cells so the list lays out as a Sunday-first grid.
 */
package app.calendar;

import app.schedule.WeekdayNames;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * Index of the last cell whose date equals the string passed to getMonthDays; starts at -1 and
     * is not reset between calls.
     */
    private static int todayIndex = -1;

    /**
     * One yyyy-MM-dd formatter per thread, because a SimpleDateFormat keeps internal state that
     * concurrent calls would overwrite.
     */
    private static final ThreadLocal<SimpleDateFormat> dayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * 格式化给定的日期
     * @param date 需要格式化的日期字符串
     * @param pattern 日期格式化模式
     * @return 格式化后的日期字符串
     */
    public static String convertDate(String date, String pattern) {
        // Parsing and then formatting with the same pattern normalizes the text, so with
        // yyyy-MM-dd a one-digit month or day comes back zero-padded; text that does not parse is
        // returned unchanged.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date dateObj = null;
        try {
            dateObj = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return simpleDateFormat.format(dateObj);
    }

    /**
     * 获取当前时间并格式化
     * @param pattern 日期格式化模式
     * @return 格式化后的当前时间字符串
     */
    public static String formatNow(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        return simpleDateFormat.format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取指定月份的日历实体对象列表
     * @param date 指定的日期（格式为 "yyyy-MM"）
     * @return 指定月份的日历实体对象列表
     */
    public static ArrayList<CalendarDay> getMonthDays(String date) {
        ArrayList<CalendarDay> calendarDays = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        java.text.DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");
        try {
            // Parsing yyyy-MM yields midnight on the first of that month, so the loop starts at
            // day 1; on a parse failure the first day of the current month is used, keeping the
            // current time of day.
            cal.setTime(dateFormat1.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
            cal.set(Calendar.DAY_OF_MONTH, 1);
        }
        // getActualMaximum gives the month length (28 to 31), and each pass adds one day to cal.
        int d = cal.getActualMaximum(Calendar.DATE);
        for (int day = 1; day <= d; day++) {
            CalendarDay model = new CalendarDay();
            model.date = twoDigits(cal.get(Calendar.YEAR)) + "-"
                    + twoDigits(cal.get(Calendar.MONTH) + 1) + "-"
                    + twoDigits(cal.get(Calendar.DATE));
            model.millis = cal.getTimeInMillis();
            model.weekNum = cal.get(Calendar.DAY_OF_WEEK);
            model.dayText = twoDigits(cal.get(Calendar.DAY_OF_MONTH));
            model.weekName = weekName(model.weekNum);
            model.today = isToday(model.date);
            cal.add(Calendar.DATE, 1);
            calendarDays.add(model);
        }
        // A month whose first day is a Wednesday (weekNum 4) gets 3 blank cells in front, so day 1
        // sits in the fourth column.
        int beforeAddCount = (calendarDays.get(0).weekNum - 1);
        for (int i = 0; i < beforeAddCount; i++) {
            CalendarDay model = new CalendarDay();
            calendarDays.add(0, model);
        }
        for (int i = 0; i < calendarDays.size(); i++) {
            if (date != null && date.equals(calendarDays.get(i).date)) {
                todayIndex = i;
            }
        }
        return calendarDays;
    }

    /**
     * 根据指定月份偏移量返回对应新日期的字符串
     * @param date 指定的日期（格式为 "yyyy-MM"）
     * @param amount 月份的偏移量
     * @return 对应新日期的字符串
     */
    public static String shiftMonth(String date, int amount) {
        Calendar cal = Calendar.getInstance();
        java.text.DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM");

        try {
            cal.setTime(dateFormat1.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar is lenient by default, so moving past December or before January rolls the
        // year: month index 11 plus 2 becomes February of the next year. The result is formatted
        // as yyyy-MM-dd, not the yyyy-MM of the input.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + amount);
        Date shiftedDate = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(shiftedDate);
    }

    /**
     * 将数字转换为两位数格式
     * @param number 需要转换的数字
     * @return 两位数格式的字符串表示
     */
    public static String twoDigits(int number) {
        // Values 0 to 9 get a leading zero, so 5 becomes 05 and 12 stays 12.
        return String.valueOf(number > 9 ? number : "0" + number);
    }

    /**
     * 根据星期数字标识返回对应的星期几名称
     * @param weekNum 星期数字标识（1代表星期日，2代表星期一，以此类推）
     * @return 对应的星期几名称
     */
    private static String weekName(int weekNum) {
        // Any value outside 1 to 7 leaves the name empty.
        String name = "";
        switch (weekNum) {
            case 1 -> name = WeekdayNames.sunday;
            case 2 -> name = WeekdayNames.monday;
            case 3 -> name = WeekdayNames.tuesday;
            case 4 -> name = WeekdayNames.wednesday;
            case 5 -> name = WeekdayNames.thursday;
            case 6 -> name = WeekdayNames.friday;
            case 7 -> name = WeekdayNames.saturday;
        }
        return name;
    }

    /**
     * 判断给定的日期是否为今天
     * @param date 需要判断的日期字符串
     * @return 如果是今天返回true，否则返回false
     */
    public static boolean isToday(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = null;

        try {
            d1 = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both dates are reformatted to yyyy-MM-dd, so only the calendar day is compared and the
        // time of day is ignored; an unparseable input leaves d1 null and the result is false.
        Date d2 = new Date();
        if (d1 != null) {
            String date1 = dayFormat.get().format(d2); // 确保日期格式一致
            String date2 = dayFormat.get().format(d1);

            // 校验 date1 不能为空
            if (date1 != null && date1.equals(date2)) {
                return true;
            }
        }

        return false;
    }
}
