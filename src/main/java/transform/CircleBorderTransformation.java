/*
 * Glide transformation that centre-crops a bitmap to a square, paints it as a circle and strokes a
 * coloured ring around it. transform hands the work to cropToCircle, which ignores the requested
 * output size. The stroke width and colour set in the constructor also feed the disk cache key.
 */
package transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import util.HashUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {
    private final String cacheKey = getClass().getName();
    private Paint borderPaint;
    private int strokeWidth;

    public CircleBorderTransformation(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(color);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.strokeWidth);
    }

    /**
     * A 200x120 input gives smallest 120 and a crop starting at x 40, y 0. The circle is filled
     * through a clamped shader of that square. The ring is then drawn inset by half the stroke
     * width using integer division, so a stroke of 5 is inset by 2.
     */
    private final Bitmap cropToCircle(BitmapPool pool, Bitmap bitmap) {
        int smallest = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap squaredBitmap = Bitmap.createBitmap(bitmap,
            (bitmap.getWidth() - smallest) / 2, (bitmap.getHeight() - smallest) / 2,
            smallest, smallest);

        Bitmap output = pool.get(smallest, smallest, Bitmap.Config.ARGB_8888);
        if (output == null) {
            output = Bitmap.createBitmap(smallest, smallest, Bitmap.Config.ARGB_8888);
        }
        if (output != null) {
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float radius = smallest / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            canvas.drawCircle(radius, radius, radius - (strokeWidth / 2), borderPaint);
        }
        return output;
    }

    /**
     * With stroke width 4 and color -1, the bytes are the class name followed by "4_-1".
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class name, stroke width and color all enter the key.
        messageDigest.update((cacheKey + strokeWidth + "_" + borderPaint.getColor())
            .getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropToCircle(pool, toTransform);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to the very same instance, while hashCode depends only on the class name.
        return o instanceof CircleBorderTransformation && this == o;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashCode(cacheKey.hashCode());
    }
}
