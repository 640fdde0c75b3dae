package ui.textutil;

import android.content.Context;

/**
 * Screen measures for laying out popups.
 */
public final class TextUtils {
    private TextUtils() {
    }

    /** The screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
