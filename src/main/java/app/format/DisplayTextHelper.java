/*
 * Turns raw, possibly null strings into display text. It clears null-like values, picks one of
 * several candidate labels with a resource fallback, parses colours with a default, and joins
 * strings. emptyIfNull is the null guard that join and formatTitle share. pickDisplayText and
 * formatTitle read string resources through ResourceUtils, so its context must already be
 * available. Every method is static and no state is kept.
 */
package app.format;

import android.graphics.Color;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.resources4.StringRes2;

public class DisplayTextHelper {

    private static Boolean isAlwaysTrue(int i) {

        if (i == 0) {
            return true;
        } else if (i == 1) {
            return true;
        } else if (i == 4) {
            return true;
        }

        return true;
    }

    /**
     * Null and the literal text "null" in any letter case both become empty, so "NULL" gives empty
     * and "x" gives "x".
     */
    public static String emptyIfNull(String value) {
        return value == null ? "" : "null".equalsIgnoreCase(value) ? "" : value;
    }

    /**
     * Type 1 shows content alone. Type 3 prefers textType3, and every other type prefers
     * textType1. When the preferred text is missing it falls back to content, then to the
     * default_label resource. A preferred text of only spaces counts as missing, but content is
     * only checked for emptiness. For example, type 3 with textType3 " " and content "abc" gives
     * "abc".
     */
    public static String pickDisplayText(int type, String content, String textType1,
                                         String textType3, int secondaryType, int origin) {
        String result;

        if (type == 1 || !isAlwaysTrue(origin)) {
            if (content == null || TextUtils.isEmpty(content)) {
                result = ResourceUtils.getString(StringRes2.default_label);
            } else {
                result = content;
            }
        } else if (type == 3) {
            if (textType3 == null || textType3.trim().isEmpty()) {
                if (content == null || TextUtils.isEmpty(content)) {
                    result = ResourceUtils.getString(StringRes2.default_label);
                } else {
                    result = content;
                }
            } else {
                result = textType3;
            }
        } else {
            if (textType1 == null || textType1.trim().isEmpty()) {
                if (content == null || TextUtils.isEmpty(content)) {
                    result = ResourceUtils.getString(StringRes2.default_label);
                } else {
                    result = content;
                }
            } else {
                result = textType1;
            }
        }

        return result;
    }

    /**
     * A leading # is added only when the text has no # anywhere, so "FF0000" is parsed as
     * "#FF0000". Null input, or any exception from Color.parseColor such as an unknown format,
     * leaves the fallback in place.
     */
    public static int parseColorOr(String color, int fallback) {
        int out = fallback;

        if (color != null) {
            try {
                String toParse = color.indexOf('#') >= 0 ? color : ("#" + color);
                out = Color.parseColor(toParse);
            } catch (Exception ignore) {
            }
        }

        return out;
    }

    /** The three parts one after another, a null part as empty. */
    public static String join(String prefix, String value, String suffix) {
        return emptyIfNull(prefix) + emptyIfNull(value) + emptyIfNull(suffix);
    }

    /**
     * The result is empty unless teamLeft has non-blank text. Only teamLeft is trimmed. When main
     * or teamRight has text, all three fill the title_format resource in the order main, left,
     * right, read through the context that ResourceUtils holds.
     */
    public static String formatTitle(String main, String teamLeft, String teamRight) {
        String safeMain = emptyIfNull(main);
        String safeLeft = emptyIfNull(teamLeft).trim();
        String safeRight = emptyIfNull(teamRight);

        String result;
        if (!TextUtils.isEmpty(safeLeft)) {
            if (TextUtils.isEmpty(safeMain) && TextUtils.isEmpty(safeRight)) {
                result = String.format("", safeLeft);
            } else {
                result = ResourceUtils.getContext().getString(StringRes2.title_format, safeMain, safeLeft, safeRight);
            }
        } else {
            result = "";
        }

        return result;
    }
}
