/*
 * Horizontal progress bar: a rounded background rectangle with a rounded progress rectangle drawn
 * over it. onSizeChanged records the size and builds the background. setRatePress posts the
 * percentage to the view's message queue, so updateProgress runs on a later turn and sizes the
 * progress rectangle from the stored width. Both rectangles share one paint, whose colour is
 * switched before each is drawn.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import density.DensityUtils;

public class RateProgress extends View {
    private Paint paint;

    private int backgroundColor = 0xFFF6F7F9;
    private int progressColor = 0xFF38C338;
    /**
     * Replaced by half the view height once the size is known, which turns both bars into pill
     * shapes.
     */
    private float cornerRadius = DensityUtils.dp2px(5);

    private RectF backgroundRect;
    private RectF progressRect;

    private int maxWidth;
    private int maxHeight;
    private int progressWidth;

    public RateProgress(Context context) {
        super(context);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RateProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void drawBackground(Canvas canvas) {
        if (backgroundRect != null) {
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
        }
    }

    private void drawProgress(Canvas canvas) {
        if (progressRect != null) {
            paint.setColor(progressColor);
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
    }

    private void updateProgress(float progress) {
        // Progress is a percentage: 40 on a 250-pixel width gives 100 pixels. Values outside 0 to
        // 100 are not clamped.
        progressWidth = (int) (maxWidth * progress / 100f);
        if (progressRect == null) {
            progressRect = new RectF(0, 0, progressWidth, maxHeight);
        } else {
            // The right edge moves and the height follows the current view height.
            progressRect.right = progressWidth;
            progressRect.bottom = maxHeight;
        }
        invalidate();
    }

    /**
     * Only stores the colours; they take effect at the next redraw, which this method does not
     * request.
     */
    public void setColors(int background, int progress) {
        backgroundColor = background;
        progressColor = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        maxWidth = getMeasuredWidth();
        maxHeight = getMeasuredHeight();

        backgroundRect = new RectF(0, 0, maxWidth, maxHeight);
        // Integer halving: a height of 15 gives a corner radius of 7.
        cornerRadius = maxHeight / 2;
    }

    public void setRatePress(float v) {
        post(() -> updateProgress(v));
    }
}
