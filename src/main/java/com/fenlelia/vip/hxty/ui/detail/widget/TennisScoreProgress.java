/*
 * Custom-drawn tennis score bar centered in the view, with a gray track on each side and a small
 * circle at the middle. When either ratio is positive, the strokes and circle use the accent
 * paint; otherwise only the gray circle is drawn over the track. Both sides share one accent
 * paint, so they differ only in length.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.resources4.ColorRes2;

/**
 * tennisScoreProgress view
 */
public class TennisScoreProgress extends View {

    private int radius = 110;
    private Paint leftPaint;
    private Paint trackPaint;
    private float leftRatio, rightRatio;
    /**
     * Circle of radius dp(5) around the origin, matching the translated center used in onDraw.
     */
    private RectF arcBounds;

    public TennisScoreProgress(Context context) {
        this(context, null);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initPaints() {

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(getResources().getColor(ColorRes2.color_ff6b00));
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setStrokeWidth(dp(3));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(ColorRes2.color_e9eaeb));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dp(3));

        // Bounds are built once around (0, 0) because onDraw translates the canvas to the view
        // center before drawing.
        arcBounds = new RectF(-dp(5), -dp(5), dp(5), dp(5));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Leaves dp(6) of margin at each end for the round caps, and the lines start at ±dp(5) so
        // they meet the center circle's edge.
        radius = (int) (getWidth() / 2 - dp(6));
        canvas.drawLine(-dp(5), 0, -radius, 0, trackPaint);
        canvas.drawLine(dp(5), 0, radius, 0, trackPaint);
        // Any positive ratio switches the center circle to the accent paint. With both at zero,
        // which is their default, the view shows only the gray track and a gray circle.
        if (leftRatio > 0.0f || rightRatio > 0.0f) {
            if (leftRatio > 0.0f) {
                canvas.drawLine(-dp(5), 0, -radius * leftRatio, 0, leftPaint);
            }
            if (rightRatio > 0.0f) {
                canvas.drawLine(dp(5), 0, radius * rightRatio, 0, leftPaint);
            }

            canvas.drawArc(arcBounds, 0, 360, false, leftPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        }
    }

}
