package textformat;

import android.graphics.Color;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

/**
 * Text of the match picker rows: names without surrounding blanks, odds with "-" when empty,
 * names cut to a length, and a league's colour from its "#rrggbb" text.
 */
public final class TextFormatUtils {
    private TextFormatUtils() {
    }

    public static String cleanName(String name) {
        return name == null ? "" : name.trim();
    }

    public static String formatValue(String value) {
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    public static String truncateName(String name, int maxLength) {
        if (name == null || name.length() <= maxLength) {
            return name == null ? "" : name;
        }
        return name.substring(0, maxLength);
    }

    /** The colour the text gives, or the colour resource given when the text is not a colour. */
    public static int parseColor(String color, int defaultColorRes) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return ResourceUtils.getColor(defaultColorRes);
        }
    }
}
