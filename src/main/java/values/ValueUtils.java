package values;

/** Checks on values read from the server. */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
