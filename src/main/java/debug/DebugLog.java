package debug;

import android.util.Log;

/**
 * Debug output of the request helpers, under the tag "DebugLog".
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void print(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
