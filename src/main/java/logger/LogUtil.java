package logger;

import android.util.Log;

/** Debug log of the guide overlay's lifecycle fragment. */
public final class LogUtil {
    private static final String TAG = "NewbieGuide";

    private LogUtil() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
