// Stand-in for skin-support's resource helper under its minified name d5.b_2 (library not served).
// c(context, colorRes) reads the colour from the app's own resources, as no skin package is loaded.
package d5;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class b_2 {

    public static int c(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
