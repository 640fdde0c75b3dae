package app.link;

import com.fenlelia.vip.common.api.ApiRepository;

/**
 * Where the live-stream (video info) requests go, and the key their query signature appends.
 * The URL follows the live base URL unless the system property vip.api.liveStreamUrl sets it.
 */
public final class LiveStreamUrls {

    private LiveStreamUrls() {
    }

    public static String getLiveStreamUrl() {
        return System.getProperty("vip.api.liveStreamUrl", ApiRepository.getLiveBaseUrl());
    }

    /** The signing key is not in the app's sources; an empty key is appended. */
    public static String getAppKey() {
        return "";
    }
}
