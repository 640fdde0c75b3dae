package camerautil;

import android.util.Log;

/**
 * Debug log of the camera states.
 */
public final class CameraLog {
    private CameraLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
