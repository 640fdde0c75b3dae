/*
 * Glide transformation that shrinks a bitmap by an integer factor with filtered drawing, then
 * passes the small copy to BitmapBlur. The constructor caps both values at 25. Both values also
 * drive equals, hashCode and the disk cache key.
 */
package transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.image2.BitmapBlur;
import util.HashUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class PixelateTransformation extends BitmapTransformation {

    private final int sampleWidth;
    private final int sampleHeight;
    private final String cacheKey = getClass().getName();
    private static int maxSampleSize = 25;
    private Context context;

    public PixelateTransformation(Context context, int sampleWidth, int sampleHeight) {
        this.context = context;
        if (sampleWidth > maxSampleSize) {
            sampleWidth = maxSampleSize;
        }
        if (sampleHeight > maxSampleSize) {
            sampleHeight = maxSampleSize;
        }
        this.sampleWidth = sampleWidth;
        this.sampleHeight = sampleHeight;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // sampleWidth * 10 is computed first and then appended as text, so width 5 and height 4
        // give the class name plus "504".
        messageDigest.update((cacheKey + sampleWidth * 10 + sampleHeight).getBytes(Key.CHARSET));
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int w, int h) {
        // Both dimensions are divided by sampleHeight: a 400x300 input with sampleHeight 4 yields
        // a 100x75 bitmap, drawn into through a 1/4 canvas scale, while sampleWidth is used only
        // as the last blur argument. A sampleHeight of 0 makes the integer divisions throw
        // ArithmeticException.
        Bitmap sampleBitmap;
        int sampledWidth = bitmap.getWidth() / sampleHeight;
        int sampledHeight = bitmap.getHeight() / sampleHeight;

        sampleBitmap = pool.get(sampledWidth, sampledHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sampleBitmap);
        canvas.scale(1.f / sampleHeight, 1.f / sampleHeight);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return BitmapBlur.blurBitmap(context, sampleBitmap, sampleWidth);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the two sample sizes, the same values hashed below.
        if (obj instanceof PixelateTransformation) {
            PixelateTransformation other = (PixelateTransformation) obj;
            return this.sampleWidth == other.sampleWidth && this.sampleHeight == other.sampleHeight;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtils.hashCode(cacheKey.hashCode(), HashUtils.hashCode(sampleWidth,
                HashUtils.hashCode(sampleHeight)));
    }
}
