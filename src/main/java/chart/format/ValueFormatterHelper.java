/*
 * Writes a float or a label right-aligned into the end of a char array and returns how many
 * trailing characters hold the text. For numbers, the suffix fills the last slots, FloatUtils
 * writes the digits just before it, and the prefix goes just before the digits. A label replaces
 * all three.
 */
package chart.format;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import lecho.lib.hellocharts.util.FloatUtils;

public class ValueFormatterHelper {
    /**
     * A negative value means no fixed precision, so resolveDigits falls back to the caller's
     * default.
     */
    private int fixedDigits = Integer.MIN_VALUE;
    private char[] suffix = new char[0];
    private char[] prefix = new char[0];
    private char decimalSeparator = '.';

    public void applySuffix(char[] chars) {
        // put suffix in the end if present
        if (suffix.length > 0) {
            System.arraycopy(suffix, 0, chars, chars.length - suffix.length, suffix.length);
        }
    }

    public void loadDecimalSeparator() {
        NumberFormat f = NumberFormat.getInstance();
        if (f instanceof DecimalFormat) {
            decimalSeparator = ((DecimalFormat) f).getDecimalFormatSymbols().getDecimalSeparator();
        }
    }

    public int formatNumber(char[] buffer, float value, int digits) {
        return FloatUtils.formatFloat(buffer, value, buffer.length - suffix.length, digits, decimalSeparator);
    }

    public int formatValue(char[] buffer, float value, int defaultDigits, char[] label) {
        if (label != null) {
            int len = label.length;
            // When the label is longer than the buffer, its leading characters are kept and the
            // rest are dropped.
            if (len > buffer.length) {
                Log.w("ValueFormatterHelper", "Label length is larger than buffer size(64chars), some chars will be skipped!");
                len = buffer.length;
            }

            System.arraycopy(label, 0, buffer, buffer.length - len, len);
            return len;
        }

        int digits = resolveDigits(defaultDigits);
        int length = formatNumber(buffer, value, digits);

        applySuffix(buffer);
        applyPrefix(buffer, length);

        // Example: with a 64-char buffer, a one-char prefix and suffix, and a number taking 4
        // chars, the digits sit at 59–62, the suffix at 63 and the prefix at 58, so 6 is returned.
        return length + getPrefix().length + getSuffix().length;
    }

    public int formatValue(char[] buffer, float value, char[] label) {
        return formatValue(buffer, value, 0, label);
    }

    public char[] getSuffix() {
        return suffix;
    }

    public int resolveDigits(int defaultDigits) {
        return fixedDigits >= 0 ? fixedDigits : defaultDigits;
    }

    public char[] getPrefix() {
        return prefix;
    }

    public void applyPrefix(char[] buffer, int length) {
        if (prefix.length > 0) {
            // The offset subtracts the number, suffix and prefix lengths from the buffer length,
            // placing the prefix directly before the digits.
            System.arraycopy(prefix, 0, buffer, buffer.length - length - suffix.length - prefix.length, prefix.length);
        }
    }
}
