// Stand-in for DKVideoPlayer's VideoViewConfig, named DKVideoViewConfig in the fork (not served).
package com.dueeeke.videoplayer.player;

public class DKVideoViewConfig {

    public boolean mEnableAudioFocus = true;
    public ProgressManager mProgressManager;
    public boolean mPlayOnMobileNetwork = true;
}
