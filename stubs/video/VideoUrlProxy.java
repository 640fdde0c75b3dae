package video;

import android.content.Context;

/**
 * Stand-in for the video cache proxy the app plays news videos through: no local caching server
 * runs here, so a video plays from its own URL.
 */
public final class VideoUrlProxy {
    private static VideoUrlProxy instance;

    private VideoUrlProxy() {
    }

    public static synchronized VideoUrlProxy getInstance(Context context) {
        if (instance == null) {
            instance = new VideoUrlProxy();
        }
        return instance;
    }

    public static VideoUrlProxy get(Context context) {
        return getInstance(context);
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
