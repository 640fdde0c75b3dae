package app.support;

/** Formats a count that arrives as text the way app.util.CountFormatter does ("1.2万" from 12345). */
public final class CountFormatter {

    private CountFormatter() {
    }

    /** A text that is no number is shown as it is. */
    public static String format(String count) {
        if (count == null) return "0";
        try {
            long value = Long.parseLong(count.trim());
            return app.util.CountFormatter.formatCount((int) Math.min(value, Integer.MAX_VALUE));
        } catch (NumberFormatException e) {
            return count;
        }
    }
}
