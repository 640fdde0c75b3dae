package app.text;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text spans in one colour.
 */
public final class ColorTextUtils {
    private ColorTextUtils() {
    }

    /** The text, coloured with the given colour value (not a resource id). */
    public static SpannableString createColorSpan(String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
