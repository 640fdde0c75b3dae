package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.RequiresApi;

public class BitmapBlur {
    /**
     * Blurs the passed bitmap in place and returns that same object, so the caller's pixels are
     * overwritten.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bitmap, int radius) {
        // Instantiate a new Renderscript
        RenderScript rs = RenderScript.create(context);

        // Create the input and output allocations
        Allocation rsInput = Allocation.createFromBitmap(rs, bitmap);
        Allocation rsOutput = Allocation.createTyped(rs, rsInput.getType());

        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // Set the input and the radius of the blur
        blurScript.setInput(rsInput);
        // ScriptIntrinsicBlur accepts only a radius above 0 and up to 25; other values throw.
        blurScript.setRadius(radius);

        // Start the blur
        blurScript.forEach(rsOutput);

        // Copy the blurred result back into the source bitmap
        rsOutput.copyTo(bitmap);

        rs.destroy();

        return bitmap;
    }
}
