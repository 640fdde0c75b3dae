package app.tracker;

/**
 * Stand-in for the attribution tracker SDK (an ad-tracking service that is not rebuilt here). It
 * keeps the config and callback it is given and sends nothing, so no session token ever arrives.
 */
public class Tracker {

    public interface Callback {
        void onToken(String token);
    }

    private static TrackerConfig config;
    private static Callback callback;
    private static boolean running;

    public static void preInit() {
    }

    public static void init(TrackerConfig trackerConfig) {
        config = trackerConfig;
        running = true;
    }

    public static void setCallback(Callback tokenCallback) {
        callback = tokenCallback;
    }

    public static void stop() {
        running = false;
    }

    public static void flush() {
    }
}
