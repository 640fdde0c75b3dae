// Stand-in for haibin CalendarView's Calendar (library not served): one day. getMonth() is 1-12,
// getWeek() the weekday (0 Sunday .. 6 Saturday).
package com.haibin.calendarview;

/**
 * Only the date and the today and current-month flags are kept; the library's Calendar also
 * carries lunar and scheme data, which this stub lacks.
 */
public class Calendar {

    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final boolean currentDay;
    private final boolean currentMonth;

    Calendar(int year, int month, int day, int week, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public int getWeek() {
        return week;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.key() == key();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}
