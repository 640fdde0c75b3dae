/*
 * Draws a horizontal progress bar with rounded ends: a background track in bgColor and a filled
 * part in startColor, with percent used as a fraction of the track. The style value picks the
 * geometry: 1 for the rounded variant and 2 for the square one. With any other value onDraw draws
 * nothing. Colours are applied to the paints inside onDraw, so each setter only stores a value and
 * calls invalidate.
 */
package com.fenlelia.vip.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources2.Styleable;

public class PercentLineView extends View {
    private Paint bgPaint = new Paint();
    private Paint startPaint = new Paint();
    /**
     * Read from XML only by the two-argument constructor; the one-argument constructor keeps 1.
     */
    private int style = 1;
    /**
     * Not clamped; the drawing maths assumes a value from 0 to 1.
     */
    private float percent = 0f;
    private int bgColor = Color.parseColor("#F4F0F0");
    private int startColor = Color.parseColor("#ff5d5d");

    public PercentLineView(Context context) {
        super(context, null);
        initPaints();
    }

    public PercentLineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.PercentLineView);
        if (typedArray != null) {
            style = typedArray.getInt(Styleable.PercentLineView_style, 1);
            typedArray.recycle();
        }
        initPaints();
    }

    /**
     * Left half of a circle of radius height/2 plus a rectangle up to width minus height. With
     * width 200 and height 20, the track covers 0 to 180.
     */
    private void drawRoundedBackground(Canvas canvas) {
        canvas.drawCircle(getHeight() / 2, getHeight() / 2, getHeight() / 2, bgPaint);
        canvas.drawRect(new RectF(getHeight() / 2, 0, getWidth() - getHeight(), getHeight()), bgPaint);
    }

    /**
     * The rectangle is closed by a circle centred at width minus height, so with width 200 and
     * height 20 the track reaches 190.
     */
    private void drawSquareBackground(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, getWidth() - getHeight(), getHeight()), bgPaint);
        canvas.drawCircle(getWidth() - getHeight(), getHeight() / 2, getHeight() / 2, bgPaint);
    }

    /**
     * Offset plus percent times the span always equals the span, so the fill's right edge stays at
     * width minus height and the bar grows leftwards. With width 200, height 20 and percent 0.25,
     * offset is 135, the rectangle spans 145 to 180, and the left half-disc's bounds span 135 to
     * 155.
     */
    private void drawRoundedProgress(Canvas canvas) {
        float offset = (1 - percent) * (getWidth() - getHeight());
        canvas.drawRect(new RectF(getHeight() / 2 + offset, 0, percent * (getWidth() - getHeight()) + offset, getHeight()), startPaint);
        canvas.drawArc(new RectF(offset, 0, getHeight() + offset, getHeight()), 90, 180, true, startPaint);
    }

    /**
     * Grows rightwards from 0. At percent 0.5 with width 200 and height 20, the rectangle ends at
     * 90 and the right half-disc (sweep starting at -90) is bounded by 80 and 100.
     */
    private void drawSquareProgress(Canvas canvas) {
        canvas.drawRect(new RectF(0, 0, (getWidth() - getHeight()) * percent, getHeight()), startPaint);
        canvas.drawArc(new RectF((getWidth() - getHeight()) * percent - getHeight() / 2, 0, (getWidth() - getHeight()) * percent + getHeight() / 2, getHeight()), -90, 180, true, startPaint);
    }

    private void initPaints() {

        startPaint.setAntiAlias(true);
        startPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bgPaint.setColor(bgColor);
        switch (style) {
            case 1:
                drawRoundedBackground(canvas);
                break;

            case 2:
                drawSquareBackground(canvas);
                break;
        }

        startPaint.setColor(startColor);
        switch (style) {
            case 1:
                drawRoundedProgress(canvas);
                break;

            case 2:
                drawSquareProgress(canvas);
                break;
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }
}
