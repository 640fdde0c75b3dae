/*
 * Custom-drawn horizontal score bar that splits at the view's center. A gray track runs to both
 * edges, and a colored stroke on each side has a length proportional to leftRatio and rightRatio.
 * Paints are built once in the constructor, while radius and both side colors are recomputed on
 * every onDraw. The most recent draw therefore always reflects the current ratios and leadSide.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * matchScoreProgress view
 */
public class MatchScoreProgress extends View {

    /**
     * Half-length of the bar in pixels; the initial value is overwritten from the view width at
     * the start of every draw.
     */
    private int radius = 110;
    private Paint leftPaint;
    private Paint rightPaint;
    private Paint trackPaint;
    /**
     * Fractions of the half-length each side covers. Starting at 0.5 each, both sides draw equal
     * half-length strokes.
     */
    private float leftRatio = 0.5f, rightRatio = 0.5f;
    /**
     * A value of 2 selects one color arrangement; any other value swaps the two colors between the
     * sides.
     */
    private int leadSide = 1;

    public MatchScoreProgress(Context context) {
        this(context, null);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Converts dp to pixels and adds 0.5 so that int casts of the result round to nearest.
     */
    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density + 0.5f;
    }

    private void initPaints() {

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0xff647aef);
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setStrokeWidth(dp(4));

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xffff4343);
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(dp(4));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(0xffe9eaeb);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dp(4));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);
        // Leaves dp(8) of margin at each end for the round stroke caps. At width 300 and density
        // 2, radius is (int)(150 − 16.5) = 133.
        radius = (int) (getWidth() / 2 - dp(8));
        canvas.drawLine(0, 0, -radius, 0, trackPaint);
        canvas.drawLine(0, 0, radius, 0, trackPaint);
        // In both branches the side with the larger ratio stays opaque and the smaller one gets a
        // 0x4d alpha, so the trailing side is drawn translucent; equal ratios keep both opaque.
        if (leadSide == 2) {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xff647aef);
                rightPaint.setColor(0xffff4343);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xff647aef);
                rightPaint.setColor(0x4dff4343);
            } else {
                leftPaint.setColor(0x4d647aef);
                rightPaint.setColor(0xffff4343);
            }
        } else {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xffff4343);
                rightPaint.setColor(0xff647aef);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xffff4343);
                rightPaint.setColor(0x4d647aef);
            } else {
                leftPaint.setColor(0x4dff4343);
                rightPaint.setColor(0xff647aef);
            }
        }

        // Colored strokes start dp(2) from the center so a small gap separates them. A zero ratio
        // skips its side entirely rather than drawing a cap-only dot. With radius 133 and
        // leftRatio 0.5, the left stroke ends at −66.5.
        if (leftRatio > 0.0f) {
            canvas.drawLine(-dp(2), 0, -radius * leftRatio, 0, leftPaint);
        }
        if (rightRatio > 0.0f) {
            canvas.drawLine(dp(2), 0, radius * rightRatio, 0, rightPaint);
        }
    }

}
