/*
 * Draws a circular progress ring with a percentage label in its centre. Colors, ring width, text
 * size and progress values come from styled attributes in the constructor, with the field values
 * as fallbacks. onMeasure stores the measured width, and onDraw lays everything out in a square of
 * that width from the top-left corner. setCurrentProgress redraws at once.
 */
package com.fenlelia.vip.micro_video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources.Styleables;

/***
 * 圆形进度条
 */
public class CircleProgressBar extends View {
    private Context context;
    private RectF arcBounds;
    private Rect textBounds;
    /**
     * Set in onMeasure. onDraw uses it for both the horizontal and the vertical centre, so the
     * drawing fits a width-by-width square.
     */
    private int measuredWidth;

    private int ringWidth = 10;
    private int ringColor = Color.GREEN;
    private int ringProgressColor = Color.RED;
    private int textSize = 20;
    private int textColor = Color.BLUE;
    private Paint paint;


    private int currentProgress = 0;
    private int maxProgress = 100;


    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, Styleables.CircleProgressBar);
        ringColor = ta.getColor(Styleables.CircleProgressBar_ringColor, ringColor);
        ringProgressColor = ta.getColor(Styleables.CircleProgressBar_ringProgressColor, ringProgressColor);
        // Ring width and text size fall back to 10dp and 20dp converted to pixels, not to the raw
        // field values.
        ringWidth = (int) ta.getDimension(Styleables.CircleProgressBar_ringWidth, dpToPx(10));
        textSize = (int) ta.getDimension(Styleables.CircleProgressBar_textSize, dpToPx(20));
        textColor = ta.getColor(Styleables.CircleProgressBar_textColor, textColor);
        currentProgress = ta.getInt(Styleables.CircleProgressBar_currentProgress, currentProgress);
        maxProgress = ta.getColor(Styleables.CircleProgressBar_maxProgress, maxProgress);
        ta.recycle();
        paint = new Paint();
        paint.setAntiAlias(true);
        textBounds = new Rect();
    }

    private int dpToPx(int dp) {
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = measuredWidth / 2;
        float cy = measuredWidth / 2;
        // Half the stroke is subtracted so the stroke's outer edge touches the view edge. A width
        // of 200 with a ring of 20 gives radius 90.
        float radius = measuredWidth / 2 - ringWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // Uses the same inset as the circle, so the progress arc lies exactly on the background
        // ring.
        arcBounds = new RectF(ringWidth / 2, ringWidth / 2, measuredWidth - ringWidth / 2, measuredWidth - ringWidth / 2);
        paint.setColor(ringProgressColor);

        // Integer arithmetic: progress 25 of 100 gives 90 degrees, and maxProgress must not be
        // zero. A start angle of 270 puts the arc's start at the top, sweeping clockwise.
        float sweepAngle = 360 * currentProgress / maxProgress;
        canvas.drawArc(arcBounds, 270, sweepAngle, false, paint);

        // Truncates: progress 33 of 200 gives 3300 / 200 = 16, shown as "16%".
        String text = currentProgress * 100 / maxProgress + "%";
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Stroke width and FILL style are reset so the label is drawn solid, not outlined.
        paint.setStrokeWidth(0);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        paint.setStyle(Paint.Style.FILL);
        // Centres the label using its measured bounds, with the baseline half the text height
        // below the centre.
        canvas.drawText(text, measuredWidth / 2 - textBounds.width() / 2, measuredWidth / 2 + textBounds.height() / 2, paint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Does not call invalidate, so the new maximum shows on the next redraw.
        this.maxProgress = maxProgress;
    }
}
