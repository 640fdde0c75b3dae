// Stand-in for DKVideoPlayer's ProgressManager (not served): where a player keeps each url's
// position.
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    public abstract long getSavedProgress(String url);
}
