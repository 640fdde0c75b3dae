/*
 * Creates Typeface objects from font files under the font/ asset folder of the application
 * returned by ResourceUtils.getApp(). loadTypeface maps each FontType to its file. Any other
 * value, null included, falls back to DINCondensedBold, the same file getDefaultTypeface loads.
 * This class keeps no cache, so each call goes back to createFromAsset.
 */
package app.font;

import android.graphics.Typeface;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

public class FontLoader {
    public static Typeface getDefaultTypeface() {
        return Typeface.createFromAsset(ResourceUtils.getApp().getAssets(), "font/DINCondensedBold.ttf");
    }

    public static Typeface loadTypeface(FontType fontType) {
        if (FontType.CAI978 == fontType) {
            return Typeface.createFromAsset(ResourceUtils.getApp().getAssets(), "font/290-CAI978.ttf");
        } else if (FontType.BARLOWCONDENSEDMEDIUM == fontType) {
            return Typeface.createFromAsset(ResourceUtils.getApp().getAssets(),
                    "font/BarlowCondensedMedium.ttf");
        } else if (FontType.IMPACT == fontType) {
            return Typeface.createFromAsset(ResourceUtils.getApp().getAssets(), "font/Impact.ttf");
        } else {
            return Typeface.createFromAsset(ResourceUtils.getApp().getAssets(), "font/DINCondensedBold.ttf");
        }
    }
}
