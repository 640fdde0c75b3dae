/*
 * Reports a repeat click on the same id within 1000 ms. The last id and time are static, so one
 * history is shared by every caller.
 */
package app.util;

import app.log.Logger;

public class FastClickGuard {

    private static long lastTime;
    private static long intervalMs = 1000;
    private static long lastId = -1;

    public static boolean isFastDoubleClick(int id) {
        return isFastClick(id, intervalMs);
    }

    

    private static boolean isFastClick(int id, long intervalMs) {

        long time = System.currentTimeMillis();
        long timeD = FastClickGuard.lastTime;
        // This local copy hides the static field; the static one is updated only in the else
        // branch.
        long lastId = FastClickGuard.lastId;

        // A different id always passes and becomes the new reference. With id 5: a click at 0 ms
        // passes, 600 ms is flagged, 1200 ms passes. The timeD > 0 check lets the very first call
        // pass.
        if (lastId == id && timeD > 0 && time - timeD < intervalMs) {
            //相同ID的按键才判断
            Logger.verboseTagged("isFastDoubleClick", "isFastDoubleClick");
            return true;
        } else {
            FastClickGuard.lastTime = time;
            FastClickGuard.lastId = id;
            return false;
        }
    }
}
