package app.tracker;

import android.content.Context;

/**
 * Stand-in for the settings of the attribution tracker SDK (an ad-tracking service that is not
 * rebuilt here): the app id, key and channel that Tracker.init is given.
 */
public class TrackerConfig {
    public final Context context;
    public String appId;
    public String appKey;
    public String channel;

    private TrackerConfig(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final TrackerConfig config;

        Builder(Context context) {
            config = new TrackerConfig(context);
        }

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public TrackerConfig build() {
            return config;
        }
    }
}
