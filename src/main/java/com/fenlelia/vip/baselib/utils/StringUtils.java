package com.fenlelia.vip.baselib.utils;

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
}
