/*
 * Process-wide singleton that keeps the client joined to a push room whose id comes from
 * PushRoomManager, retrying 20 seconds after each failure until released. start posts
 * retryRunnable on the main looper, and the runnable joins only when not already pushing. A failed
 * join schedules another run, while release cancels pending runs and leaves the room. pushing and
 * released are plain fields written by callbacks and callers without locking.
 */
package app.live2;

import android.os.Handler;
import android.os.Looper;

import app.chatroom.PushRoomManager;
import app.chatroom.RoomCallback;
import app.log.Logger;

public class LivePushManager {
    private boolean pushing;
    private boolean released;
    private static LivePushManager instance;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A run that fires after a successful join returns without joining again.
     */
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPushing()) {
                return;
            }
            startPush();
        }
    };

    public static LivePushManager getInstance() {
        if (instance == null) {
            synchronized (LivePushManager.class) {
                if (instance == null) {
                    instance = new LivePushManager();
                }
            }
        }
        return instance;
    }

    /**
     * The room id from PushRoomManager is turned into text with String.valueOf.
     */
    private String getStreamId() {
        return String.valueOf(PushRoomManager.getInstance().getLiveGlobalRoomId2());
    }

    private void startPush() {
        // When the room is disabled, nothing is joined and no retry is scheduled, so pushing stays
        // false.
        if (PushRoomManager.getInstance().isRoomEnabled()) {
            String streamId = getStreamId();
            PushRoomManager.getInstance().joinRoom(streamId, new RoomCallback() {
                @Override
                public void onFailed(int code) {
                    pushing = false;
                    Logger.infoTagged("onFail", "code=" + code);
                    // Retry joining after a delay.
                    if (!released) {
                        // 20000 ms is 20 s; once release has set released, failures stop
                        // scheduling retries.
                        handler.postDelayed(retryRunnable, 20000L);
                    }
                }

                @Override
                public void onSuccess() {
                    pushing = true;
                    Logger.infoTagged("0xLivePuhs", "onSuccess");
                }
            });
        }
    }

    private void stopPush() {
        if (PushRoomManager.getInstance().isRoomEnabled()) {
            String streamId = getStreamId();
            PushRoomManager.getInstance().leaveRoom(streamId, new RoomCallback() {
                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }

    public void release() {
        released = true;
        handler.removeCallbacks(retryRunnable);
        stopPush();
        pushing = false;
    }

    /**
     * Clearing released re-enables retries. Removing pending runs before posting leaves exactly
     * one run queued.
     */
    public void start() {
        released = false;
        if (isPushing()) {
            return;
        }
        handler.removeCallbacks(retryRunnable);
        handler.post(retryRunnable);
    }

    public boolean isPushing() {
        return pushing;
    }

    /**
     * false only clears the pushing flag without leaving the room; true goes through start.
     */
    public void setEnabled(boolean enabled) {
        if (!enabled) {
            pushing = false;
        } else {
            start();
        }
    }
}
