/*
 * Draws a grey full ring with a white arc on top whose sweep follows the value given to
 * setProgress, which clamps it and asks for a redraw.
 */
package com.fenlelia.vip.common.glide.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise from the top with an image's download percent (0..100). */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3dp in pixels and is shared by both paints; at density 2 it is 6px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.GRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 draws a full ring and -5 an empty one.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A quarter of the shorter side is the radius, so the ring spans half of it; a 200x100
        // view gives a radius of 25.
        float size = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = trackPaint.getStrokeWidth() / 2;
        // Inset by half the stroke so the stroke's outer edge stays on the radius.
        oval.set(cx - size + half, cy - size + half, cx + size - half, cy + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Starts at -90 degrees, the top; 25 percent sweeps 90 degrees, and the float division
        // keeps 1 percent at 3.6 degrees.
        canvas.drawArc(oval, -90, 360 * progress / 100f, false, progressPaint);
    }
}
