package click;

import android.os.SystemClock;

/**
 * Guards a button against a double tap: a tap within 800 ms of the last accepted one is fast.
 */
public final class ClickUtils {
    private static final long MIN_INTERVAL_MS = 800;
    private static long lastClick;

    private ClickUtils() {
    }

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
