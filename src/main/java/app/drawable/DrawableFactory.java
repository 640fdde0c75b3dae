/*
 * Builds filled rectangle GradientDrawables whose corner radii are given in dp and converted to
 * pixels with DensityUtil. Both methods print any exception they catch and return null in place of
 * a drawable.
 */
package app.drawable;

import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

import density.DensityUtil;

public class DrawableFactory {
    /**
     * Uses one radius for all four corners, so a cornerRadiusDimen of 8 rounds every corner by 8
     * dp. Callers get null if building the drawable throws.
     */
    public static GradientDrawable createSolidWithRadius(int color, int cornerRadiusDimen) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setCornerRadius(DensityUtil.dpToPx(cornerRadiusDimen));
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    public static GradientDrawable createSolidWithRadii(int color, @Nullable float[] cornersRadius) {
        try {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);

            // Each of the four corners uses the same value for its x and y radius
            if (cornersRadius != null && cornersRadius.length == 4) {
                drawable.setCornerRadii(new float[]{
                        DensityUtil.dpToPx(cornersRadius[0]), DensityUtil.dpToPx(cornersRadius[0]),
                        DensityUtil.dpToPx(cornersRadius[1]), DensityUtil.dpToPx(cornersRadius[1]),
                        DensityUtil.dpToPx(cornersRadius[2]), DensityUtil.dpToPx(cornersRadius[2]),
                        DensityUtil.dpToPx(cornersRadius[3]), DensityUtil.dpToPx(cornersRadius[3])
                });
            }
            // A null array, or one whose length is not four, leaves every corner square.
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
