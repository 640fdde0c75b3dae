// Stand-in for skin-support's SkinCompatResources (library not served).
// getColor(context, colorRes) reads the colour from the app's own resources, as no skin package is loaded.
package skin.support.content.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class SkinCompatResources {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
