/*
 * Returns true when called within 500 ms of the previous call; every call, fast or not, updates
 * the stored time.
 */
package app.common2;

public class FastClickGuard {
    private static long lastClickTime = 0;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean fast = (currentTime - lastClickTime) < 500;
        lastClickTime = currentTime;
        return fast;
    }
}
