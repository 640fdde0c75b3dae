package util;

import android.graphics.Paint;

/** Sizes of text drawn with a Paint. */
public final class TextMetrics {
    private TextMetrics() {
    }

    public static float getTextWidth(Paint paint, String text) {
        return text == null ? 0f : paint.measureText(text);
    }

    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Distance from the top of the text to its baseline. */
    public static float getBaseline(Paint paint) {
        return -paint.getFontMetrics().ascent;
    }
}
