// Stand-in for DKVideoPlayer's VideoViewManager, named DKVideoViewManager in the fork (not served):
// the global config and the player views kept under a tag.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class DKVideoViewManager {

    private static final DKVideoViewConfig CONFIG = new DKVideoViewConfig();
    private static final DKVideoViewManager INSTANCE = new DKVideoViewManager();
    private final Map<String, DKVideoView<?>> views = new HashMap<>();

    public static DKVideoViewManager instance() {
        return INSTANCE;
    }

    public static DKVideoViewConfig getConfig() {
        return CONFIG;
    }

    public void setPlayOnMobileNetwork(boolean playOnMobileNetwork) {
        CONFIG.mPlayOnMobileNetwork = playOnMobileNetwork;
    }

    public boolean playOnMobileNetwork() {
        return CONFIG.mPlayOnMobileNetwork;
    }

    public void add(DKVideoView<?> videoView, String tag) {
        views.put(tag, videoView);
    }

    public DKVideoView<?> get(String tag) {
        return views.get(tag);
    }

    public void remove(String tag) {
        views.remove(tag);
    }
}
