/*
 * Measures and paints the tagged text as a box in one pass per call: getSize returns the text
 * width at the tag's text size plus padding, and draw reuses getSize so the painted box is exactly
 * as wide as the space the layout reserved for it. Both methods derive their text paint from the
 * line's paint through tagPaint.
 */
package com.fenlelia.vip.hxty1.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * The "pinned" tag before a news title: the spanned text drawn at tagHeight pixels on the tag's
 * background (a red box without one), centred on the title's line.
 */
public class TopTagSpan extends ReplacementSpan {
    /**
     * Horizontal padding in pixels, added once on each side of the text.
     */
    private static final int PADDING = 8;
    private final int tagHeight;
    private final int textColor;
    private final Drawable background;

    public TopTagSpan(int tagHeight) {
        this(tagHeight, Color.WHITE, null);
    }

    public TopTagSpan(int tagHeight, int textColor) {
        this(tagHeight, textColor, null);
    }

    public TopTagSpan(int tagHeight, int textColor, Drawable background) {
        this.tagHeight = tagHeight;
        this.textColor = textColor;
        this.background = background;
    }

    private Paint tagPaint(Paint paint) {
        Paint tag = new Paint(paint);
        // The copy keeps the line's paint unchanged; the text is three quarters of the box height,
        // e.g. tagHeight 40 gives 30-pixel text.
        tag.setTextSize(tagHeight * 0.75f);
        return tag;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text measuring 60.7 pixels truncates to 60, plus 16 padding, gives 76; fm is left
        // untouched, so the span does not change the line's height.
        return (int) tagPaint(paint).measureText(text, start, end) + PADDING * 2;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     @NonNull Paint paint) {
        Paint tag = tagPaint(paint);
        int width = getSize(paint, text, start, end, null);
        // Centres the box on the line: top 0, bottom 60 and tagHeight 40 give boxTop 10; a box
        // taller than the line gets a negative offset and overhangs it.
        int boxTop = top + (bottom - top - tagHeight) / 2;
        if (background != null) {
            background.setBounds((int) x, boxTop, (int) x + width, boxTop + tagHeight);
            background.draw(canvas);
        } else {
            Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
            box.setColor(Color.RED);
            canvas.drawRect(x, boxTop, x + width, boxTop + tagHeight, box);
        }
        tag.setColor(textColor);
        Paint.FontMetrics metrics = tag.getFontMetrics();
        // Font top is negative and bottom positive, so this centres the glyphs in the box: top
        // -28, bottom 8, tagHeight 40 give a baseline 30 below boxTop.
        float baseline = boxTop + (tagHeight - metrics.bottom - metrics.top) / 2f;
        canvas.drawText(text, start, end, x + PADDING, baseline, tag);
    }
}
