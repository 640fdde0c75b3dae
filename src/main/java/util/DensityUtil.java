package util;

import android.util.Log;

/**
 * Logs a caught exception that the caller goes on without.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static void logException(Exception e) {
        Log.e("DensityUtil", String.valueOf(e.getMessage()), e);
    }
}
