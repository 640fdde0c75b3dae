package app.support;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day strings (yyyy-MM-dd) for the once-a-day checks, and parsing of date strings by pattern.
 */
public final class DateFormatter {
    public static final String DAY_PATTERN = "yyyy-MM-dd";

    private DateFormatter() {
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    public static String format(Date date) {
        return formatDate(date);
    }

    public static long toMillis(Date date) {
        return date == null ? 0L : date.getTime();
    }

    /** The date that text gives in pattern, or null when it does not parse. */
    public static Date parse(String text, String pattern) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
