/*
 * Glide transformation that copies a bitmap at its own size and fills it, through a clamped shader
 * of the source, with a shape whose chosen corners are rounded. drawCorners picks one helper by
 * the BorderPosition value. Each helper draws a rounded rectangle with sides of diameter along the
 * chosen corner or side. It then draws plain rectangles over that rectangle's other corners, so
 * only the wanted corners stay curved.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import app.image2.BorderPosition;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RoundedCornersTransformation extends BitmapTransformation {
    private final int radius;
    private final int diameter;
    private final BorderPosition corners;

    public RoundedCornersTransformation(int radius, BorderPosition corners) {
        this.radius = radius;
        this.corners = corners;
        this.diameter = this.radius * 2;
    }

    /**
     * Example, 100x80 with radius 10: rounded rectangle (0,60)-(20,80), then (0,0)-(20,70)
     * covering its upper corners and (10,0)-(100,80) covering its right corners, which leaves only
     * the bottom-left curve.
     */
    private final void drawBottomLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        RectF topLeft = new RectF(0.0f, height - diameter, (float) diameter, height);
        canvas.drawRoundRect(topLeft, (float) radius, (float) radius, paint);
        RectF topRight = new RectF(0.0f, 0.0f, (float) diameter, height - radius);
        canvas.drawRect(topRight, paint);
        RectF bottom = new RectF((float) radius, 0.0f, width, height);
        canvas.drawRect(bottom, paint);
    }

    /**
     * The right strip stops one radius short of the bottom, so the rounded rectangle's
     * bottom-right curve stays exposed while the left block and the strip cover its other three
     * corners.
     */
    private final void drawBottomRightCorner(Canvas canvas, Paint paint, float width, float height) {
        RectF bottomRight = new RectF(width - diameter, height - diameter, width, height);
        canvas.drawRoundRect(bottomRight, (float) radius, (float) radius, paint);
        RectF bottomLeft = new RectF(0.0f, 0.0f, width - radius, height);
        canvas.drawRect(bottomLeft, paint);
        RectF right = new RectF(width - radius, 0.0f, width, height - radius);
        canvas.drawRect(right, paint);
    }

    /**
     * A plain rectangle covers everything above the last radius of height, so both bottom corners
     * stay curved and both top ones are square.
     */
    private final void drawBottomEdge(Canvas canvas, Paint paint, float width, float height) {
        RectF bottomLeft = new RectF(0.0f, height - diameter, width, height);
        canvas.drawRoundRect(bottomLeft, (float) radius, (float) radius, paint);
        RectF top = new RectF(0.0f, 0.0f, width, height - radius);
        canvas.drawRect(top, paint);
    }

    /**
     * The rounded rectangle spans the full height, so both left corners curve, and the rectangle
     * starting at x = radius hides its right corners.
     */
    private final void drawLeftEdge(Canvas canvas, Paint paint, float width, float height) {
        RectF topLeft = new RectF(0.0f, 0.0f, (float) diameter, height);
        canvas.drawRoundRect(topLeft, (float) radius, (float) radius, paint);
        RectF right = new RectF((float) radius, 0.0f, width, height);
        canvas.drawRect(right, paint);
    }

    private final void drawRightEdge(Canvas canvas, Paint paint, float width, float height) {
        RectF topLeft = new RectF(width - diameter, 0.0f, width, height);
        canvas.drawRoundRect(topLeft, (float) radius, (float) radius, paint);
        RectF left = new RectF(0.0f, 0.0f, width - radius, height);
        canvas.drawRect(left, paint);
    }

    private final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        RectF roundedRectangle;
        // Switching on a null corners value throws NullPointerException. Any value not listed
        // falls through and rounds all four corners of the whole bitmap.
        switch (corners) {
            case TOP_LEFT:
                drawTopLeftCorner(canvas, paint, width, height);
                return;
            case TOP_RIGHT:
                drawTopRightCorner(canvas, paint, width, height);
                return;
            case BOTTOM_LEFT:
                drawBottomLeftCorner(canvas, paint, width, height);
                return;
            case BOTTOM_RIGHT:
                drawBottomRightCorner(canvas, paint, width, height);
                return;
            case TOP:
                drawTopEdge(canvas, paint, width, height);
                return;
            case BOTTOM:
                drawBottomEdge(canvas, paint, width, height);
                return;
            case LEFT:
                drawLeftEdge(canvas, paint, width, height);
                return;
            case RIGHT:
                drawRightEdge(canvas, paint, width, height);
                return;
        }
        roundedRectangle = new RectF(0.0f, 0.0f, width, height);

        canvas.drawRoundRect(roundedRectangle, (float) radius, (float) radius, paint);
    }

    /**
     * The strip (0,radius)-(radius,height) hides the rounded square's lower-left curve, and the
     * block from x = radius hides its right curves.
     */
    private final void drawTopLeftCorner(Canvas canvas, Paint paint, float width, float height) {
        RectF topLeft = new RectF(0.0f, 0.0f, (float) diameter, (float) diameter);
        canvas.drawRoundRect(topLeft, (float) radius, (float) radius, paint);
        RectF bottomLeft = new RectF(0.0f, (float) radius, (float) radius, height);
        canvas.drawRect(bottomLeft, paint);
        RectF right = new RectF(0.0f + radius, 0.0f, width, height);
        canvas.drawRect(right, paint);
    }

    /**
     * Mirror of drawTopLeftCorner: the left block stops at width - radius and the right strip
     * starts at y = radius, leaving only the top-right curve.
     */
    private final void drawTopRightCorner(Canvas canvas, Paint paint, float width, float height) {
        final float cornerLeft = width - diameter;
        final float zero = 0.0f;
        RectF topRight = new RectF(cornerLeft, zero, width, (float) diameter);
        canvas.drawRoundRect(topRight, (float) radius, (float) radius, paint);
        RectF topLeft = new RectF(zero, zero, width - radius, height);
        canvas.drawRect(topLeft, paint);
        RectF bottomRight = new RectF(width - radius, (float) radius, width, height);
        canvas.drawRect(bottomRight, paint);
    }

    /**
     * The lower rectangle starts at y = radius, hiding the bottom curves of the rounded strip so
     * only the top corners stay curved.
     */
    private final void drawTopEdge(Canvas canvas, Paint paint, float width, float height) {
        RectF topLeft = new RectF(0.0f, 0.0f, width, (float) diameter);
        canvas.drawRoundRect(topLeft, (float) radius, (float) radius, paint);
        RectF bottom = new RectF(0.0f, (float) radius, width, height);
        canvas.drawRect(bottom, paint);
    }

    /**
     * Radius and corners both enter the disk cache key.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("transform.RoundedCornersTransformation" + radius + corners).getBytes(CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result has the source's dimensions. The
        // bitmap is marked as having alpha so the areas no shape covers can be transparent.
        float width = (float) toTransform.getWidth();
        float height = (float) toTransform.getHeight();
        Bitmap transformed = pool.get((int) width, (int) height, Bitmap.Config.ARGB_8888);
        transformed.setHasAlpha(true);
        Canvas canvas = new Canvas(transformed);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader is not scaled or moved, so each pixel drawn takes its colour from the same
        // position in the source.
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        drawCorners(canvas, paint, width, height);
        return transformed;
    }
}
