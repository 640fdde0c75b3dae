/*
 * Turns possibly null strings into empty ones, trims titles and body text, and cuts text to a
 * maximum length, with ellipsize adding "..." when anything is cut.
 */
package com.fenlelia.vip.baselib.utils;

import android.text.TextUtils;

/**
 * Null-safe text for labels, titles and reply bodies.
 */
public class StringUtils {
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String formatTitle(String title) {
        return nullToEmpty(title).trim();
    }

    public static String formatText(String text) {
        return nullToEmpty(text).trim();
    }

    public static String truncate(String str, int start) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // A limit at or past the length returns the string unchanged; a negative limit makes
            // substring throw, and the catch turns that into "".
            if (str.length() <= start) {
                return str;
            }
            return str.substring(0, start);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String substring(String str, int start, int end) {
        try {
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // When start is at or past the length, or end is past it, the whole string comes back
            // instead of a slice.
            if (str.length() <= start || str.length() < end) {
                return str;
            }
            return str.substring(start, end);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Example: ("abcdef", 4) gives "abcd..."; ("abc", 4) stays "abc".
     */
    public static String ellipsize(String content, int limited){
        return ValueUtils.nullToEmpty(!TextUtils.isEmpty(content) && content.length() > limited ? truncate(content, limited) + "..." : content);
    }
}
