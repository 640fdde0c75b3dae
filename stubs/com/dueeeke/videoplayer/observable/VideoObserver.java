// Stand-in for the DKVideoPlayer fork's VideoObserver (not served): hears of players starting,
// mute changes and definition changes.
package com.dueeeke.videoplayer.observable;

public class VideoObserver<T> {

    public void onStart(T player) {
    }

    public void onMute(boolean isMute) {
    }

    public void onDefinitionChange(String key) {
    }
}
