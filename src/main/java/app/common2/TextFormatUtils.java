/*
 * Static text formatters for numbers and times, with no shared state. Times use integer division
 * and remainder by 60, and counts of 1000 or more go through BigDecimalUtils.divide3 with a K
 * suffix.
 */
package app.common2;

import java.text.DecimalFormat;

import app.util.BigDecimalUtils;

public class TextFormatUtils {
    /**
     * Nineteen entries: index i holds the word for i + 1.
     */
    private static String[] numerals = new String[]{
            "一",
            "二",
            "三",
            "四",
            "五",
            "六",
            "七",
            "八",
            "九" ,
            "十",
            "十一",
            "十二",
            "十三",
            "十四",
            "十五",
            "十六",
            "十七",
            "十八",
            "十九",
    };


    /**
     * Each nonzero digit adds its character from A and the unit from B for its place, while a zero
     * adds only its character; 12 gives 一十二. num must be non-negative, as a minus sign would index
     * A below zero.
     */
    public static String toChineseNumber(int num) {
        String[] A = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] B = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};
        char[] buf = String.valueOf(num).toCharArray();
        int length = buf.length;
        int k;
        int n;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            k = buf[i] - '0';
            if (k != 0) {
                sb.append(A[k]);
                n = length - i - 1;
                sb.append(B[n]);
            } else {
                sb.append(A[k]);
            }
        }
        return sb.toString();
    }

    public static String formatMinutesSeconds(int seconds) {
        // No padding: 125 gives 2'5".
        return seconds / 60 + "'"
                + seconds % 60 + "\"";
    }

    public static String joinDate(String y, String m, String d) {
        String date = y + "/"
                + m + "/"
                + d;

        return date;
    }

    public static String padTwoDigits(long value) {
        DecimalFormat df = new DecimalFormat("00");

        return df.format(value);
    }

    public static String formatClock(int ss) {
        // Pattern #00 pads each part to at least two digits: 125 gives 02:05, and 7260 gives
        // 121:00.
        DecimalFormat formater = new DecimalFormat("#00");
        int mins = ss / 60;
        int _ss = ss % 60;
        return formater.format(mins) + ":" + formater.format(_ss);
    }

    public static String formatCount(int count) {
        // The sign is dropped, so -42 gives 42.
        int c = Math.abs(count);
        if (c >= 1000) {
            return BigDecimalUtils.divide3(c, 1000, 1) + "K";
        } else {
            return c + "";
        }
    }

}
