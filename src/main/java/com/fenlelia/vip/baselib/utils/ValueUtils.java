/*
 * Null-to-default helpers for strings and lists, trimming of trailing zeros from numeric text
 * using NumberUtils and StringUtils, and a long parser that logs its failures.
 */
package com.fenlelia.vip.baselib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ValueUtils {

    public static String nullToEmpty(String txt) {
        return nullToDefault(txt, "");
    }

    public static String nullToDefault(String txt, String def) {
        if (txt == null) {
            return def;
        }
        return txt;
    }

    public static List emptyIfNull(List<?> list) {
        if (list == null) {
            // A new mutable ArrayList is created for null, so each null call gets its own list.
            list = new ArrayList();
        }
        return list;
    }

    public static String trimTrailingZeros(String value) {
        // Any value that parses to a whole number returns its long form, so "5.00" gives "5".
        // Null, empty and unparsable text parse to 0 and come back as "0".
        double d = NumberUtils.parseDouble(value);
        long i = (long) d;
        if (i == d) {
            return i + "";
        }

        if (TextUtils.isEmpty(value)) {
            return value;
        }
        // Otherwise each recursive pass drops one character through StringUtils.truncate while the
        // text has a dot and ends in 0, so "2.500" becomes "2.50" and then "2.5".
        if (value.contains(".") && value.endsWith("0") && !value.equals("0")) {
            return trimTrailingZeros(StringUtils.truncate(value, value.length() - 1));
        }
        return value;
    }

    public static long toLongSafe(String value) {
        try {
            // Unlike NumberUtils.parseLong, this prints the stack trace on failure; it still
            // returns 0.
            return Long.parseLong(value);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
