/*
 * Two null-safe string helpers: orEmpty turns null or empty into an empty string, and
 * isNullOrEmpty tests for either case.
 */
package app.state2;

import android.text.TextUtils;

public class StringUtils {
    public static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
