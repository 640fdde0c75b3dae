/*
 * Formats numeric strings for display with four helpers: a sign test, an absolute value, a
 * trailing-zero trim and a sign flip. Each one first handles empty input. The sign test, absolute
 * value and sign flip then screen the text with a regular expression and return early when the
 * pattern is found, before any parsing. negate calls toPlainString2 to normalize the digits before
 * it flips the sign.
 */
package app.state2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberFormats {
    public static boolean isNonNegative(String str) {

        // Null or empty input is reported as not non-negative.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean isNonNegative = false;
        String regex = "";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return false;
        }

        // parseFloat throws NumberFormatException on text that is not a float, and this method
        // does not catch it, so the exception reaches the caller. For "-0", -0.0 < 0 is false, so
        // it counts as non-negative.
        float v = Float.parseFloat(str);
        if (v < 0) {
            return false;
        } else {
            isNonNegative = true;
        }
        return isNonNegative;
    }

    public static String absoluteValue(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            String regex = "";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                return value;
            }

            // Example: "-2.5" parses to -2.5, is flipped to 2.5 and returned as "2.5". The result
            // is rebuilt from the float, so "-3" comes back as "3.0", while a positive "3" is
            // returned exactly as given.
            float v1 = Float.parseFloat(value);
            if (v1 < 0) {
                v1 = 0.0F - v1;
                return "" + v1;
            } else {
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Example: "1.500" becomes "1.5". "100" stays "100", because toPlainString expands the 1E+2
     * that stripTrailingZeros produces. Empty input gives "-", and unparsable input is returned as
     * given.
     */
    public static String toPlainString2(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "-";
                return value;
            }
            BigDecimal bigDecimal = new BigDecimal(value)
                    .stripTrailingZeros();
            value = bigDecimal.toPlainString();
        } catch (Exception e) {
            return value;
        }
        return value;
    }

    public static String negate(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                value = "-";
                return value;
            }
            String regex = "";
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                return value;
            }
            // These three spellings of zero all become "0", so they never gain a minus sign. Other
            // zero spellings are not caught here and take the general path below.
            if (value.equals("0")
                    || value.equals("-0")
                    || value.equals("0.0")) {
                value = "0";
            } else {
                // Only text that parses as a float is normalized. Otherwise value keeps its
                // original form and still has its sign flipped, so "abc" becomes "-abc".
                try {
                    Float.parseFloat(value);
                    value = toPlainString2(value);
                } catch (Exception e) {

                }
                // Example: "-1.50" is trimmed to "-1.5", then loses its leading minus to give
                // "1.5". "2" becomes "-2".
                if (value.startsWith("-")) {
                    value = value.substring(1);
                } else {
                    value = "-" + value;
                }
            }
        } catch (Exception e) {

        }
        // The outer catch only swallows the exception, so whatever value held when it was thrown
        // is what gets returned.
        return value;
    }
}
