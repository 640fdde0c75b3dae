/*
 * Draws the image through a clip path, then strokes that same path as a border. The setters store
 * the shape and border values and invalidate. onDraw rebuilds the path from the current size on
 * every draw, so the shape follows resizes without extra calls.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

/**
 * An avatar image clipped to a circle, or to a rounded rectangle once a corner radius is set,
 * with an optional border.
 */
public class STCircleImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cornerRadius;
    private float borderWidth;

    public STCircleImageView(Context context) {
        this(context, null);
    }

    public STCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke style makes the border a ring along the clip path. The transparent colour keeps
        // it hidden until a colour is set.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** A colour resource id, or 0 for no border. Callers that hold a resolved colour pass that. */
    public void setBorderColorRes(int color) {
        // A value whose top byte is 0x7f (app package) or 0x01 (framework package) is read as a
        // resource id. Any other value, such as opaque 0xFFFF0000, is used as the colour itself. 0
        // gives transparent, which onDraw skips.
        boolean isResId = (color >>> 24) == 0x7f || (color >>> 24) == 0x01;
        int resolved = color;
        if (isResId) {
            try {
                resolved = ContextCompat.getColor(getContext(), color);
            } catch (Resources.NotFoundException e) {
                resolved = color;
            }
        }
        borderPaint.setColor(resolved);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the border inside the view. For a 100×100 view with
        // width 4, bounds run 2..98, the circle radius is 48, and the stroke spans 46..50 from the
        // centre.
        float half = borderWidth / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        clip.reset();
        if (cornerRadius > 0) {
            clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        } else {
            clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        }
        // Only the image is clipped; the border is stroked after restore so the clip does not cut
        // it.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // The border is skipped while the width is 0 or the colour is 0.
        if (borderWidth > 0 && borderPaint.getColor() != 0) canvas.drawPath(clip, borderPaint);
    }
}
