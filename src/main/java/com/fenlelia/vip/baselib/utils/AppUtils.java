/*
 * Static shortcuts that look up drawables, colours and strings against the context that
 * ResourceUtils.getContext returns.
 */
package com.fenlelia.vip.baselib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** The application context and its resources, for the Kotlin helpers. */
public final class AppUtils {
    private AppUtils() {}

    public static Context getContext() {
        return ResourceUtils.getContext();
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * A null context falls back to the application context, so callers without an activity can
     * still read a colour.
     */
    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context != null ? context : getContext(), resId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }
}
