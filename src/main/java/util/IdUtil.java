package util;

/**
 * Compares ids that the server sends as numbers in one reply and as text in another: two ids are the
 * same when both are given and read the same as text.
 */
public final class IdUtil {
    private IdUtil() {
    }

    public static boolean isSameId(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    public static boolean isSame(Object a, Object b) {
        return isSameId(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return isSameId(a, b);
    }
}
