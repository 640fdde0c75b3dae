// Stand-in for the DKVideoPlayer fork's VideoObservable (not served): hands player events to the
// registered observers.
package com.dueeeke.videoplayer.observable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings({"rawtypes", "unchecked"})
public class VideoObservable {

    private final List<VideoObserver> observers = new CopyOnWriteArrayList<>();

    public void register(VideoObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void unregister(VideoObserver observer) {
        observers.remove(observer);
    }

    public void onStartPlay(Object player) {
        for (VideoObserver o : observers) {
            o.onStart(player);
        }
    }

    public void onMuteChange(boolean isMute) {
        for (VideoObserver o : observers) {
            o.onMute(isMute);
        }
    }

    public void onDefinitionChange(String key) {
        for (VideoObserver o : observers) {
            o.onDefinitionChange(key);
        }
    }
}
