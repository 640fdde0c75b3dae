package text;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Display text for the list items: a value as text (empty for null) and a time as "yyyy-MM-dd HH:mm".
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    public static String formatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
