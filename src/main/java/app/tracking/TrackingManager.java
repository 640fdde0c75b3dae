/*
 * Starts, flushes and stops the Tracker. initTracker and flushTracker act only when the channel is
 * H18, a null channel counting as empty, while stopTracker always calls Tracker.stop.
 */
package app.tracking;

import app.state.AppGlobals;
import app.tracker.Tracker;
import app.tracker.TrackerConfig;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

public class TrackingManager {

    private static String sessionToken = "";

    public TrackingManager() {
    }

    /**
     * 初始化
     */
    public static void initTracker() {
        String c = ResourceUtils.getChannel();
        String channel = c == null ? "" : c;
        if (channel.equals("H18")) {
            // preInit runs before init. The config takes the application from AppGlobals, so
            // setApplication must already have run. The callback stores each delivered token in
            // sessionToken, which stays empty until then.
            Tracker.preInit();
            Tracker.init(TrackerConfig.builder(AppGlobals.getApplication())
                .setAppId("<APP_ID>")
                .setAppKey("<APP_SECRET>")
                .setChannel(ResourceUtils.getChannel())
                .build());
            Tracker.setCallback(token -> sessionToken = token);
        }
    }

    public static void stopTracker() {
        Tracker.stop();
    }

    public static void flushTracker() {
        String c = ResourceUtils.getChannel();
        String channel = c == null ? "" : c;
        if (channel.equals("H18")) {
            Tracker.flush();
        }
    }

}
