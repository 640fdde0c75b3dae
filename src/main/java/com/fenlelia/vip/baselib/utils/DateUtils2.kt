/*
 * Formats, parses and compares dates and times using SimpleDateFormat instances built once when
 * the object is first used, each with a pattern from AppConstants and the default locale. Checks
 * against "today" format the current time with yearMonthDayFormat and parse it back, so the
 * reference point keeps only the fields that pattern holds; addDays uses the same round trip.
 * Calendar-based helpers read fields in the default time zone. They return weekdays Monday-first,
 * months 1-based and day differences signed.
 */
package com.fenlelia.vip.baselib.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import constants.AppConstants

/**
 * The formatters capture Locale.getDefault() once at object initialisation, so a later locale
 * change is not picked up; the annotation silences the lint warning about that.
 */
@SuppressLint("ConstantLocale")
object DateUtils2 {
    // 预定义所有日期格式化器，避免重复创建
    private val yearMonthDayFormat =
        SimpleDateFormat(AppConstants.FORMAT_YEAR_MONTH_DAY, Locale.getDefault())

    private val yyMmDdHhMmFormat =
        SimpleDateFormat(AppConstants.FORMAT_YY_MM_DD_HH_MM, Locale.getDefault())

    private val monthDayHourMinuteFormat =
        SimpleDateFormat(AppConstants.FORMAT_MONTH_DAY_HOUR_MINUTE, Locale.getDefault())

    private val monthDayShortFormat =
        SimpleDateFormat(AppConstants.FORMAT_MONTH_DAY_SHORT, Locale.getDefault())

    private val monthDayUnderscoreFormat =
        SimpleDateFormat(AppConstants.FORMAT_MONTH_DAY_UNDERSCORE, Locale.getDefault())

    private val timeOnlyFormat =
        SimpleDateFormat(AppConstants.FORMAT_TIME_ONLY, Locale.getDefault())

    private val timeFormat =
        SimpleDateFormat(AppConstants.FORMAT_TIME, Locale.getDefault())

    @JvmField
    val isoDateFormat =
        SimpleDateFormat(
            AppConstants.FORMAT_ISO_DATE,
            Locale.getDefault()
        )

    private val dateFormat =
        SimpleDateFormat(AppConstants.FORMAT_DATE, Locale.getDefault())

    private val dateTimeFormat =
        SimpleDateFormat(AppConstants.FORMAT_DATE_TIME, Locale.getDefault())

    private val monthDayFormat =
        SimpleDateFormat(AppConstants.FORMAT_MONTH_DAY_UNDERSCORE, Locale.getDefault())

    private val yearMonthFormat =
        SimpleDateFormat(
            AppConstants.FORMAT_YEAR_MONTH,
            Locale.getDefault()
        )

    private val yyMmDdHhMmUnderscoreFormat =
        SimpleDateFormat(
            AppConstants.FORMAT_YY_MM_DD_HH_MM_UNDERSCORE,
            Locale.getDefault()
        )

    // 给定时间加上指定天数后是否早于今天
    @JvmStatic
    fun isBeforeDaysFromNow(timeInMillis: Long, days: Long): Boolean {
        // Example: a time from five days ago with days = 3 lands two days ago, which is before
        // today's start, so the result is true.
        val futureTime = timeInMillis + TimeUnit.DAYS.toMillis(days)
        return isBeforeToday(futureTime)
    }

    /**
     * Shifts the time back by days and checks it against today's start; a time four days ahead
     * with days = 3 lands one day ahead, giving true.
     */
    @JvmStatic
    fun isAfterDaysAgo(timeInMillis: Long, days: Long) =
        isAfterToday(timeInMillis - TimeUnit.DAYS.toMillis(days))

    // 判断给定时间是否早于今天的开始时间
    @JvmStatic
    fun isBeforeToday(millis: Long): Boolean {
        // Formatting now and parsing it back drops whatever fields yearMonthDayFormat lacks,
        // giving the start of today in the default time zone.
        val todayDate = parseDate(formatDate(Date(System.currentTimeMillis())))
        val timeDate = Date(millis)
        // The test is strict, so a time exactly at today's start is not before it.
        return timeDate.before(todayDate)
    }

    // 判断给定时间是否晚于今天的开始时间
    @JvmStatic
    fun isAfterToday(timeInMillis: Long): Boolean {
        // 当前日期的开始时间
        val todayDate = parseDate(formatDate(Date(System.currentTimeMillis())))
        // 给定时间
        val timeDate = Date(timeInMillis)
        // 如果给定时间在当前日期之后，返回 true
        return todayDate.before(timeDate)
    }

    // 将日期字符串解析为毫秒时间戳，失败返回 0
    fun parseTimestamp(dateStr: String): Long {
        return try {
            // parse throws ParseException on unreadable text. yyMmDdFormat is declared below, but
            // object properties are initialised before any method can run.
            yyMmDdFormat.parse(dateStr).time
        } catch (e: ParseException) {
            e.printStackTrace()
            // Only ParseException is caught. The 0 returned on failure equals the epoch instant,
            // so callers cannot tell the two apart.
            0
        }
    }

    private val yyMmDdFormat =
        SimpleDateFormat(AppConstants.FORMAT_YY_MM_DD, Locale.getDefault())

    // 获取星期几 1 代表星期一，2 代表星期二，..., 7 代表星期日
    fun getDayOfWeek(timeInMillis: Long): Int {
        // Calendar.DAY_OF_WEEK runs Sunday = 1 to Saturday = 7; the remap gives Monday (2) → 1,
        // Saturday (7) → 6 and Sunday (1) → 7.
        val calendar = getCalendar(getDate(timeInMillis))
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // 调整返回值: 1 代表星期一, 7 代表星期日
        return if (dayOfWeek == Calendar.SUNDAY) 7 else dayOfWeek - 1
    }

    // 获取某年某月的最后一天
    fun getLastDayOfMonth(year: Int, month: Int): String {
        // Day 0 depends on the lenient Calendar rolling back one day from the 1st of the given
        // month. The time of day is left at the current time.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            // 设置月份（注意月份从0开始，即0代表1月）
            set(Calendar.MONTH, month)
            // 日期设为最小值减一，即上一个月的最后一天
            set(Calendar.DAY_OF_MONTH, getMinimum(Calendar.DAY_OF_MONTH) - 1)
        }

        // 格式化日期为字符串
        val sdf = SimpleDateFormat(AppConstants.FORMAT_YEAR_MONTH_DAY)
        // This formatter is created on each call without a locale argument, so it uses the default
        // formatting locale.
        return sdf.format(calendar.time)
    }

    // 将秒数转换为 "mm:ss" 格式
    fun formatDuration(milliseconds: Long): String {
        // The value is split as seconds: 125 gives 2 minutes and 5 seconds, so "02:05"; negative
        // input clamps to "00:00".
        val seconds = if (milliseconds < 0) 0 else milliseconds
        val remainingSeconds = seconds % 60
        // Minutes are not wrapped at 60, so 3725 gives "62:05".
        val minutes = seconds / 60

        return buildString {
            if (minutes < 10) append("0$minutes") else append(minutes)
            append(":")
            if (remainingSeconds < 10) append("0$remainingSeconds")
            else append(remainingSeconds)
        }
    }

    @JvmStatic
    fun formatYearMonthDayMillis(millis: Long): String {
        return yearMonthDayFormat.format(getDate(millis))
    }

    // 解析年月日格式的日期字符串
    @JvmStatic
    fun parseDate(date: String): Date {
        // Throws ParseException when the string does not match the pattern; isBeforeToday,
        // isAfterToday and addDays rely on it parsing their own formatted output.
        return yearMonthDayFormat.parse(date)
    }

    @JvmStatic
    fun formatDate(date: Date): String {
        return yearMonthDayFormat.format(date)
    }

    // 将毫秒时间戳格式化为指定格式的时间字符串
    @JvmStatic
    fun formatTime(time: Long, dateFormat: SimpleDateFormat): String {
        // The caller chooses the pattern by passing a formatter, for example isoDateFormat.
        return dateFormat.format(getDate(time))
    }

    @JvmStatic
    fun getWeekdayName(time: Long): String = when (getDayOfWeek(time)) {
        1 -> "星期一"
        2 -> "星期二"
        3 -> "星期三"
        4 -> "星期四"
        5 -> "星期五"
        6 -> "星期六"
        else -> "星期日"
    }

    @JvmStatic
    fun formatMonthDayHourMinute(time: Long): String {
        return monthDayHourMinuteFormat.format(getDate(time))
    }

    @JvmStatic
    fun formatMonthDay(time: Long): String {
        return monthDayShortFormat.format(getDate(time))
    }

    @JvmStatic
    fun formatMonthDayShort(time: Long): String {
        // Uses monthDayUnderscoreFormat, while formatMonthDay uses monthDayShortFormat.
        return monthDayUnderscoreFormat.format(getDate(time))
    }

    // 格式化当前日期
    @JvmStatic
    fun getCurrentDate(): String {
        return formatYearMonthDayMillis(System.currentTimeMillis())
    }

    fun getMonth(date: Date): Int {
        val calendar = getCalendar(date)
        // Calendar.MONTH is 0-based, so January (0) returns 1 and December (11) returns 12.
        return calendar.get(Calendar.MONTH) + 1 // 月份从0开始，需要加1
    }

    fun formatYyMmDdHhMm(time: Long): String {
        return yyMmDdHhMmUnderscoreFormat.format(getDate(time))
    }

    private fun getCalendar(date: Date): Calendar {
        // Calendar.getInstance uses the default time zone and locale, so every field read through
        // this helper follows the device settings.
        val cal = Calendar.getInstance()
        cal.time = date
        return cal
    }

    // 日期加减天数
    @JvmStatic
    fun addDays(time: Date, days: Int): Date {
        // Going through addDaysToString's string drops the time of day and any other fields
        // yearMonthDayFormat lacks. The result is the shifted day as parsed from that pattern.
        val newDate = parseDate(addDaysToString(time.time, days))
        return newDate
    }

    // 计算两个日期之间的天数差
    @JvmStatic
    fun daysBetween(d1: Date, d2: Date): Int {
        // Only calendar days are compared; times of day are ignored. The result is positive when
        // d2 falls later than d1.
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.time = d1
        cal2.time = d2

        val day1 = cal1[Calendar.DAY_OF_YEAR]
        val day2 = cal2[Calendar.DAY_OF_YEAR]
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]

        // Whole years between year1 and year2 are counted with the Gregorian leap rule. For
        // example, day 365 of a non-leap year to day 1 of the next year gives 365 + (1 - 365) = 1.
        if (year1 != year2) {
            var days = 0
            for (i in year1 until year2) {
                days += if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            // When d2's year is earlier, this loop subtracts the length of each year from year2 up
            // to year1, which makes the total negative.
            for (i in year2 until year1) {
                days -= if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) 366 else 365
            }
            return days + (day2 - day1)
        } else {
            // Within one year the answer is just the difference of DAY_OF_YEAR values.
            return day2 - day1
        }
    }

    // 将时间戳加指定天数，返回年月日格式的字符串
    fun addDaysToString(timeInMillis: Long, days: Int): String {
        val calendar = getCalendar(Date(timeInMillis))
        // Calendar.add carries into month and year, so adding 1 to the last day of a month gives
        // the 1st of the next; negative days go back.
        calendar.add(Calendar.DATE, days)
        val newDate = calendar.time
        return yearMonthDayFormat.format(newDate)
    }

    // 从Date对象中获取当月中的日
    fun getDayOfMonth(date: Date): Int {
        val calendar = getCalendar(date)
        // DAY_OF_MONTH is 1-based, so the first of a month returns 1.
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    // 毫秒时间戳转 Date
    private fun getDate(timeInMillis: Long): Date {
        return Date(timeInMillis)
    }
}
