/*
 * Formats today at fixed hours with the minute set to 5 and checks the prefix and 24-hour time
 * that RelativeDateFormat produces for each hour.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import org.junit.Test;

public class RelativeDateFormatTest {

    /**
     * Date and seconds come from the current clock, so every call formats a moment of the current
     * day.
     */
    private static String todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 5);
        return new RelativeDateFormat().format(c.getTime());
    }

    @Test
    public void todayShowsThePeriodOfTheDayAndTheTime() {
        assertEquals("凌晨 05:05", todayAt(5));
        assertEquals("早上 08:05", todayAt(8));
        assertEquals("中午 12:05", todayAt(12));
        assertEquals("下午 13:05", todayAt(13));
        assertEquals("晚上 20:05", todayAt(20));
    }
}
