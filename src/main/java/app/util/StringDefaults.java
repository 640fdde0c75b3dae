/*
 * Replaces missing string values with fixed defaults: null, empty text and the literal text "null"
 * each map to a default, and two of the methods also map "0". Any other value, blank spaces
 * included, is returned unchanged.
 */
package app.util;

import android.text.TextUtils;

/**
 * 统一字符串默认值处理工具类
 */
public class StringDefaults {

    /**
     * 数字字符串默认值：为空或为 "null" 时返回 "0"
     */
    public static String orZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0";
        }
        if ("null".equals(value)) {
            return "0";
        }
        return value;
    }

    /**
     * 小数默认值：为空、"null" 或 "0" 时返回 "0.0"
     */
    public static String orZeroDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.0";
        }
        // Only the exact text "0" is replaced, so "0.00" or "0.5" pass through as given, without
        // reformatting.
        if ("null".equals(value) || "0".equals(value)) {
            return "0.0";
        }
        return value;
    }

    /**
     * 金额默认值：为空、"null" 或 "0" 时返回 "0.00"
     */
    public static String orZeroMoney(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        if ("null".equals(value) || "0".equals(value)) {
            return "0.00";
        }
        return value;
    }

    /**
     * 空字符串默认值：为空或为 "null" 时返回 ""
     */
    public static String orEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if ("null".equals(value)) {
            return "";
        }
        return value;
    }

    /**
     * 自定义默认值
     */
    public static String orDefault(String value, String defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        if ("null".equals(value)) {
            return defaultValue;
        }
        return value;
    }
}
