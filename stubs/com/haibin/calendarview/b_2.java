// Stand-in for haibin CalendarView's Calendar under its minified name b_2 (library not served): one
// day. d() day, g() month (1-12), m() year, l() weekday (0 Sunday .. 6 Saturday), p() is today,
// q() is in the month shown.
package com.haibin.calendarview;

public class b_2 {

    private final int year;
    private final int month;
    private final int day;
    private final int week;
    private final boolean currentDay;
    private final boolean currentMonth;

    b_2(int year, int month, int day, int week, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.week = week;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int d() {
        return day;
    }

    public int g() {
        return month;
    }

    public int m() {
        return year;
    }

    public int l() {
        return week;
    }

    public boolean p() {
        return currentDay;
    }

    public boolean q() {
        return currentMonth;
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    boolean sameDay(b_2 other) {
        return other != null && other.key() == key();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}
