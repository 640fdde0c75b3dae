/*
 * Extends SimpleDateFormat to render a date relative to now, in Chinese. The date is first
 * formatted with a three-part, space-separated pattern and split into year, day and time pieces.
 * Comparing calendar fields with the current time then selects today, yesterday, the day before, a
 * weekday, a date, or a date with year. A day-period word goes before the time, and mFormat wraps
 * the chosen text.
 */
package app.util;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {
    private static Locale locale = Locale.CHINA;
    /**
     * Indexed by DAY_OF_WEEK minus 1, with Sunday first.
     */
    private static String[] weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * Index 0 is used only for hour 12; otherwise hour / 6 + 1 applies, so hours 0–5 give 1, 6–11
     * give 2, 13–17 give 3 and 18–23 give 4.
     */
    private static String[] dayPeriodNames = new String[]{"中午", "凌晨", "早上", "下午", "晚上",};

    /**
     * String.format template that receives the relative text as its single %s argument.
     */
    private String mFormat = "%s";

    public RelativeDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    public RelativeDateFormat(String format) {
        this();
        mFormat = format;
    }

    public RelativeDateFormat(String preYear, String preDay, String preTime) {
        // The three pieces are joined with single spaces and split again in format, so each must
        // be non-empty and contain no space, or the split indexes shift.
        super(String.format(locale, "%s %s %s", preYear, preDay, preTime), locale);
    }

    public RelativeDateFormat(String format, String preYear, String preDay, String preTime) {
        this(preYear, preDay, preTime);
        mFormat = format;
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer toAppendTo, @NonNull FieldPosition pos) {
        StringBuffer stringBuffer = super.format(date, toAppendTo, pos);
        // super.format has just set the inherited calendar to the date being formatted, so this
        // read must come after that call.
        Calendar curTime = super.calendar;
        Calendar nowTime = Calendar.getInstance();

        // 24小时制的小时
        int calH = curTime.get(Calendar.HOUR_OF_DAY);

        String[] dateFormat = stringBuffer.toString().split(" ");
        String curDayPeriod = String.format("%s %s",
                calH == 12 ? dayPeriodNames[0] : dayPeriodNames[(calH / 6) + 1],
                dateFormat[2]);
        String preOther = String.format("%s %s", dateFormat[1], curDayPeriod);
        // The year piece is joined to preOther with no space between them.
        String preYear = String.format("%s%s", dateFormat[0], preOther);

        // The buffer returned by super is the caller's toAppendTo, so anything already in it is
        // discarded here too.
        stringBuffer.delete(0, stringBuffer.length());

        boolean curYear = nowTime.get(Calendar.YEAR) == curTime.get(Calendar.YEAR);
        if (curYear) {
            if (nowTime.get(Calendar.MONTH) == curTime.get(Calendar.MONTH)) {
                // 同月内相差的天数
                switch (nowTime.get(Calendar.DATE) - curTime.get(Calendar.DATE)) {
                    case 0:
                        stringBuffer.append(curDayPeriod);
                        break;
                    case 1:
                        stringBuffer.append("昨天 ").append(curDayPeriod);
                        break;
                    case 2:
                        stringBuffer.append("前天 ").append(curDayPeriod);
                        break;
                    // Three to six days back shows a weekday name only within the same
                    // WEEK_OF_YEAR and when the date is not Sunday (DAY_OF_WEEK 1).
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // 同一周且不是周日时显示星期
                        if ((curTime.get(Calendar.WEEK_OF_YEAR) == nowTime.get(Calendar.WEEK_OF_YEAR))
                                && (curTime.get(Calendar.DAY_OF_WEEK) != 1)) {
                            // DAY_OF_WEEK 从周日的1开始，减1作为数组下标
                            stringBuffer.append(weekNames[curTime.get(Calendar.DAY_OF_WEEK) - 1]).append(' ').append(curDayPeriod);
                        } else {
                            stringBuffer.append(preOther);
                        }
                        break;
                    default:
                        stringBuffer.append(preOther);
                        break;
                }
            } else {
                stringBuffer.append(preOther);
            }
        } else {
            stringBuffer.append(preYear);
        }

        // 套用mFormat, 再去掉原来的内容
        int length = stringBuffer.length();
        // The wrapped text is appended, and then the first length characters are removed. With
        // "[%s]", "昨天 下午 15:30" becomes "[昨天 下午 15:30]".
        stringBuffer.append(String.format(locale, mFormat, stringBuffer.toString()));
        stringBuffer.delete(0, length);
        return stringBuffer;
    }
}
