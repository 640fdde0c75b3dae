/*
 * Holds one cell of the month grid that DateUtils.getMonthDays builds; leading padding cells keep
 * every field at its default value.
 */
package app.calendar;

/**
 * 日历日期实体对象
 */
public class CalendarDay {

    public String date;
    public String dayText;
    public long millis;

    /**
     * Calendar DAY_OF_WEEK value, from 1 for Sunday through 7 for Saturday.
     */
    public int weekNum;
    public String weekName;
    public String label;
    public boolean today;
    public boolean selected;

    @Override
    public String toString() {
        return "CalendarDateEntity{" +
                "million=" + millis +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + today +
                ", day='" + dayText + '\'' +
                '}';
    }
}
