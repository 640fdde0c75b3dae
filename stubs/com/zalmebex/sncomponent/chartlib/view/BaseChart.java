// Stand-in for the sncomponent chart library's BaseChart (vendor component, not served): a view that
// draws a background layer, its content and an overlay, with shared paints and an optional
// entry animation.
package com.zalmebex.sncomponent.chartlib.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class BaseChart extends View {

    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected ValueAnimator animator;

    public BaseChart(Context context) {
        this(context, null);
    }

    public BaseChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public void initAttributes(Context context, AttributeSet attributeSet, int defStyle) {
    }

    protected abstract ValueAnimator createAnimator();

    protected abstract void onAnimatorUpdate(ValueAnimator animation);

    /** Plays the chart's entry animation, if it has one. */
    public void startDraw() {
        if (animator != null) animator.cancel();
        animator = createAnimator();
        if (animator == null) {
            invalidate();
            return;
        }
        animator.addUpdateListener(a -> {
            onAnimatorUpdate(a);
            invalidate();
        });
        animator.start();
    }

    public void drawBackgroundLayer(Canvas canvas) {
    }

    public abstract void drawContent(Canvas canvas);

    public void drawOverlay(Canvas canvas) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundLayer(canvas);
        drawContent(canvas);
        drawOverlay(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }
}
