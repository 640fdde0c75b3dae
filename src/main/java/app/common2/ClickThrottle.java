/*
 * Static click-debounce helpers that share one lastTime timestamp, so isRapidClick and
 * isRepeatClick affect each other's window; also detaches a view whose parent is a FrameLayout.
 */
package app.common2;

import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class ClickThrottle {
    private static long lastKey = -1;
    private static long lastTime = 0;

    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one returns true without refreshing
        // lastTime, so the window is measured from the last accepted click.
        if (lastTime > 0 && (now - lastTime) < 1000) {
            return true;
        }
        lastTime = now;
        return false;
    }

    public static boolean isRepeatClick(int key, long timeThreshold) {
        long now = System.currentTimeMillis();
        // First use or a different key always passes and restarts the window, e.g. key 5 then key
        // 7 a few ms apart both return false.
        if (lastTime <= 0 || lastKey != key) {
            lastTime = now;
            lastKey = key;
            return false;
        } else if (now - lastTime < timeThreshold) {
            return true;
        } else {
            lastTime = now;
            return false;
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // Views under any other kind of parent are left attached.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }
}
