package text;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/** Single-span pieces of text that the lists append to their SpannableStringBuilders. */
public final class SpanUtils {
    private SpanUtils() {
    }

    private static SpannableString span(String text, Object what) {
        SpannableString s = new SpannableString(text == null ? "" : text);
        s.setSpan(what, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /** The text in the given ARGB colour. */
    public static SpannableString createColorSpan(String text, int color) {
        return span(text, new ForegroundColorSpan(color));
    }

    /** The text in the given RGB colour, fully opaque. */
    public static SpannableString colorText(String text, int rgb) {
        return createColorSpan(text, 0xFF000000 | rgb);
    }

    public static SpannableString coloredText(String text, int rgb) {
        return colorText(text, rgb);
    }

    /** The text drawn as the drawable (the text is usually one placeholder character). */
    public static SpannableString createImageSpan(String text, Drawable drawable) {
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return span(text, new ImageSpan(drawable));
    }

    /** The text at the given size in pixels. */
    public static SpannableString createSizeSpan(String text, int sizePx) {
        return span(text, new AbsoluteSizeSpan(sizePx));
    }
}
