/*
 * Returns the display width in pixels from the context's current resources, so the value follows
 * the present configuration.
 */
package screen;

import android.content.Context;

/** Screen measures for layout code. */
public final class LayoutUtils {
    private LayoutUtils() {}

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
