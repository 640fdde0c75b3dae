/*
 * Accumulates live-stream watch time for logged-in new users, keeps the seconds count in MMKV, and
 * posts a boolean on LiveEventBus key KEY_ACTIVE_ANCHOR_NOTICE when the user crosses the
 * 180-second threshold in either direction. loadActiveTime restores the saved count, setLiving
 * marks watching, and each recordWatchTime call while living adds a fixed 10 seconds regardless of
 * real elapsed time.
 */
package app.common2;

import app.log.Logger;
import app.util.MmkvUtils;

import com.fenlelia.vip.common.manager.UserSession;
import com.jeremyliao.liveeventbus.LiveEventBus;

public final class LiveActiveTracker {
    public static final LiveActiveTracker INSTANCE = new LiveActiveTracker();
    private static boolean activeNotified = false;
    private static int activeSeconds = 0;
    private static final int ACTIVE_THRESHOLD = 180;
    private static final String LAST_TIME_KEY = "live_last_time_tag";
    private static boolean living = false;
    private static final int RESET_INTERVAL_MS = 300000;

    public final void loadActiveTime() {
        activeSeconds = MmkvUtils.getInt("SP_Look_Time_Live_Active_Status");
    }

    public final boolean isLiving() {
        return living;
    }

    public final void setLiving(boolean living) {
        LiveActiveTracker.living = living;
        Logger.debug("time观看了 ====>>>> setLiving  " + LiveActiveTracker.living);
    }

    // Adds watch time; the total starts over when the last record is older than the reset interval
    public final void recordWatchTime() {
        if (!isLiving()) {
            return;
        }
        // Outside this gate living time is dropped, not buffered for later.
        if (UserSession.isLoggedIn() && UserSession.isNewUser() && GreenLiveManager.instance.shouldFilterGreenLive()) {
            // The expiry check must run before LAST_TIME_KEY is overwritten below; e.g. a record
            // 301 s after the previous one restarts the count at 0 and then adds 10.
            if (isExpired()) {
                activeSeconds = 0;
                MmkvUtils.putInt("SP_Look_Time_Live_Active_Status", 0);
            }
            MmkvUtils.putLong(LAST_TIME_KEY, System.currentTimeMillis());
            addTime();
            MmkvUtils.putInt("SP_Look_Time_Live_Active_Status", getActiveSeconds());
            Logger.debug("time观看了 ====>>>> " + getActiveSeconds());
            notifyActiveChange();
        }
    }

    private LiveActiveTracker() {
    }

    private final void addTime() {
        activeSeconds += 10;
    }

    private final boolean isExpired() {
        return System.currentTimeMillis() - MmkvUtils.getLong(LAST_TIME_KEY) > RESET_INTERVAL_MS;
    }

    /**
     * Eighteen recorded calls of 10 s reach the 180 threshold.
     */
    public final boolean isThresholdReached() {
        return activeSeconds >= ACTIVE_THRESHOLD;
    }

    private final int getActiveSeconds() {
        return activeSeconds;
    }

    private final boolean isActiveNow() {
        if (UserSession.isLoggedIn() && UserSession.isNewUser() && isThresholdReached()) {
            return true;
        }
        return false;
    }

    private final void notifyActiveChange() {
        // Posts only when the state changes, so further records above the threshold do not repost;
        // activeNotified lives in memory only, so after a restart a restored count already at 180
        // posts true on the first record.
        if (isActiveNow() != activeNotified) {
            activeNotified = isActiveNow();
            LiveEventBus.get("KEY_ACTIVE_ANCHOR_NOTICE", boolean.class).post(activeNotified);
        }
    }
}
