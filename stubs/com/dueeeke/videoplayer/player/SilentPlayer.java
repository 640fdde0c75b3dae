// Stand-in for DKVideoPlayer's player engines (IjkPlayer, ExoMediaPlayer; not served, and native
// decoding can't run here): a player that keeps the source, the play state and a clock that runs
// while playing, and reports prepare/complete to its listener. Nothing is decoded or shown.
package com.dueeeke.videoplayer.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Map;

public class SilentPlayer {

    /** What a player view hears from its engine. */
    public interface Listener {
        void onPrepared();

        void onCompletion();

        void onError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private String url;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private long basePosition;
    private long startedAt;
    private long duration;
    private float speed = 1f;
    private float volume = 1f;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDataSource(String url, Map<String, String> headers) {
        this.url = url;
        prepared = false;
        basePosition = 0;
    }

    public String getDataSource() {
        return url;
    }

    /** Prepares asynchronously, as a real engine does; an empty source is an error. */
    public void prepareAsync() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (url == null || url.isEmpty()) {
                listener.onError();
            } else {
                prepared = true;
                listener.onPrepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.uptimeMillis();
            playing = true;
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
        }
    }

    public void stop() {
        playing = false;
        prepared = false;
        basePosition = 0;
    }

    public void reset() {
        stop();
        url = null;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long position) {
        basePosition = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        startedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        if (!playing) {
            return basePosition;
        }
        long pos = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        if (duration > 0 && pos >= duration) {
            if (looping) {
                basePosition = 0;
                startedAt = SystemClock.uptimeMillis();
                return 0;
            }
            playing = false;
            basePosition = duration;
            if (listener != null) {
                handler.post(listener::onCompletion);
            }
            return duration;
        }
        return pos;
    }

    /** Length of the media; 0 while unknown (no media is read, so a test sets it). */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setSpeed(float speed) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }
}
