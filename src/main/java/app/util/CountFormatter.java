/*
 * Shortens counts for display. From 10000 up they are shown in units of 万; String.format uses the
 * default locale for the decimal mark.
 */
package app.util;

public class CountFormatter {
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // For example, 12345 gives "1.2万" and 99999 rounds to "10.0万". Negative counts stay in
            // the first branch and are printed unchanged.
            return String.format("%.1f", count * 1d / 10000) + "万";
        }
    }

    

    public static String formatCountLong(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // Two decimals: 12345 gives "1.23万".
            return String.format("%.2f", count * 1d / 10000) + "万";
        }
    }

    
}
