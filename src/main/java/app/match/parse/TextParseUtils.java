/*
 * Splits and parses text tolerantly for the match parsers, turning empty input into null arrays or
 * zero values instead of exceptions.
 */
package app.match.parse;

import android.text.TextUtils;

public class TextParseUtils {

    /**
     * 分割方法
     *
     * @param text        全部文本
     * @param splitString 分割符
     */
    public static String[] split(String text, String splitString) {
        if (!TextUtils.isEmpty(text)) {
            String[] result;
            if (!TextUtils.isEmpty(splitString)) {
                // The separator is a regex, and limit -1 keeps trailing empty fields: "a^^" split
                // on "\\^" gives three elements.
                result = text.split(splitString, -1);
            } else {
                result = new String[]{text};
            }
            return result;
        }
        return null;
    }

    public static float parseFloat(String str) {

        if (!TextUtils.isEmpty(str.trim())) {
            try {
                return Float.parseFloat(str);
            } catch (NumberFormatException e) {

            }
        }
        return 0;

    }


    public static int parseInt(String str) {

        // str must not be null, because trim() is called first. The trimmed text only decides
        // emptiness, so " 5" still fails to parse and returns 0.
        if (!TextUtils.isEmpty(str.trim())) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {

            }
        }
        return 0;
    }

    public static long parseLong(String str) {

        if (!TextUtils.isEmpty(str.trim())) {
            try {
                return Long.parseLong(str);
            } catch (NumberFormatException e) {

            }
        }
        return 0;
    }


}
