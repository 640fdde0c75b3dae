// Stand-in for the DKVideoPlayer fork's VideoPlayObservable (not served): the process-wide
// observable that every player tells when it starts.
package com.dueeeke.videoplayer.observable;

public class VideoPlayObservable {

    private static final VideoObservable OBSERVABLE = new VideoObservable();

    private VideoPlayObservable() {
    }

    public static VideoObservable getObservable() {
        return OBSERVABLE;
    }

    public static void register(VideoObserver<?> observer) {
        OBSERVABLE.register(observer);
    }

    public static void unregister(VideoObserver<?> observer) {
        OBSERVABLE.unregister(observer);
    }
}
