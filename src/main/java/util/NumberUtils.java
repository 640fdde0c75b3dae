package util;

/** Number parsing of the values the server sends as text. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** The text, without surrounding spaces, as an int; 0 when it is empty or not a number. */
    public static int parseIntTrimmed(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
