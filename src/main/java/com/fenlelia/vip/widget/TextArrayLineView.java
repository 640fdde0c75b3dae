/*
 * Lays a fixed array of text labels across the view's width at even spacing, with the first label
 * at the left edge and the last one ending at the right edge. The constructor reads the labels and
 * copies the text size and colour into a paint. onDraw computes the positions, caching them
 * against the label count and the measured width, then draws each label on a vertically centred
 * baseline.
 */
package com.fenlelia.vip.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import rxhttp.wrapper.utils.LogUtil;

import app.resources2.Styleable;

/**
 * 平均分布文本
 */
public class TextArrayLineView extends AppCompatTextView {
    private int[] tickPositions;
    private CharSequence[] textArray;
    private int count;
    private float textWidth = 0;
    /**
     * Width used for the cached positions. A change in width forces a recompute.
     */
    private int lastWidth = 0;
    private Paint paint;

    public TextArrayLineView(Context context) {
        this(context, null);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, Styleable.TextArrayLineView);
        textArray = ta.getTextArray(Styleable.TextArrayLineView_text_array);
        ta.recycle();
        if (textArray == null) textArray = new CharSequence[0];
        count = textArray.length;
        paint = new Paint();
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
    }

    private void computeTickPositions() {
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth <= 0) {
            LogUtil.log("未获取到宽度数据");
            return;
        }
        if (count == 0) return;
        // Only the first label is measured, and its width stands for every label.
        Rect rect = measureTextBounds(String.valueOf(textArray[0]), getTextSize());
        if (rect.width() == 0) return;
        // positions already computed for the current count
        if (tickPositions != null && tickPositions.length == count && lastWidth == measuredWidth) return;
        tickPositions = new int[count];
        lastWidth = measuredWidth;
        textWidth = rect.width();
        // Example: a width of 300, textWidth 30 and 4 labels give offset 90 and positions 0, 90,
        // 180, 270, so the last label ends near 300.
        float offset = (measuredWidth - textWidth) / (count - 1f);
        for (int i = 0; i < count; i++) {
            tickPositions[i] = (int) (i * offset);
        }
    }

    public Rect measureTextBounds(String text, float textSize) {
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.reset();
        return bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeTickPositions();
        // Nothing is drawn while the width or labels are unavailable.
        if (tickPositions == null) return;
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        Drawable background = getBackground();
        if (background != null) background.setBounds(0, 0, measuredWidth, measuredHeight);
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Centres the text box vertically: the baseline sits at half the height minus half of
        // (ascent + descent).
        float baseY = (getHeight() - fontMetrics.ascent - fontMetrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawText(textArray[i].toString(), tickPositions[i], baseY, paint);
        }
    }
}
