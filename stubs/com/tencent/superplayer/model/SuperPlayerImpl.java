// Stand-in for Tencent SuperPlayer kit's SuperPlayerImpl (demo-kit source over LiteAV, which is
// native code and not in the build): a player that keeps the source, its state, mode and a clock,
// and tells its observer as a real one would (preparing, begin, pause, seek, progress, error).
// Nothing is decoded or drawn.
package com.tencent.superplayer.model;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.superplayer.SuperPlayerDef;
import com.tencent.superplayer.SuperPlayerModel;
import com.tencent.superplayer.model.entity.VideoQuality;

import java.util.List;
import java.util.Map;

public class SuperPlayerImpl {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView videoView;
    private SuperPlayerObserver observer;
    private SuperPlayerDef.PlayerType playerType = SuperPlayerDef.PlayerType.VOD;
    private SuperPlayerDef.PlayerMode playerMode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState playerState = SuperPlayerDef.PlayerState.END;
    private String currentUrl;
    private boolean looping;
    private boolean mute;
    private boolean mirror;
    private boolean hardwareDecode = true;
    private float rate = 1f;
    private float volume = 1f;
    private int rotation;
    private long basePosition;
    private long startedAt;

    public SuperPlayerImpl(Context context, TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    public void setObserver(SuperPlayerObserver observer) {
        this.observer = observer;
    }

    public void setPlayerView(TXCloudVideoView videoView) {
        this.videoView = videoView;
    }

    public void setDataSource(String url, Map<String, String> headers) {
        currentUrl = url;
    }

    public void setDataSource(AssetFileDescriptor fd) {
        currentUrl = fd == null ? null : "asset://" + fd.getStartOffset();
    }

    public void play(String url) {
        currentUrl = url;
        playerType = isLive(url) ? SuperPlayerDef.PlayerType.LIVE : SuperPlayerDef.PlayerType.VOD;
        begin();
    }

    public void play(int appId, String fileId) {
        play(appId, fileId, null);
    }

    /** A cloud file id can't be resolved here (no Tencent VOD service): reported as an error. */
    public void play(int appId, String fileId, String psign) {
        currentUrl = null;
        playerType = SuperPlayerDef.PlayerType.VOD;
        if (observer != null) {
            observer.onPreparing();
            handler.post(() -> {
                if (observer != null) observer.onError(-1, "fileId " + fileId + " can't be played");
            });
        }
    }

    public void play(int appId, List<SuperPlayerModel.SuperPlayerURL> urls, int defaultIndex) {
        if (urls == null || urls.isEmpty()) {
            play(null);
            return;
        }
        int index = defaultIndex >= 0 && defaultIndex < urls.size() ? defaultIndex : 0;
        play(urls.get(index).url);
    }

    private static boolean isLive(String url) {
        return url != null && (url.startsWith("rtmp") || url.contains(".flv") || url.contains(".m3u8"));
    }

    private void begin() {
        playerState = SuperPlayerDef.PlayerState.LOADING;
        if (observer != null) observer.onPreparing();
        final String url = currentUrl;
        handler.post(() -> {
            if (observer == null || !TextUtils.equals(url, currentUrl)) return;
            if (TextUtils.isEmpty(url)) {
                playerState = SuperPlayerDef.PlayerState.END;
                observer.onError(-1, "播放地址为空");
                return;
            }
            basePosition = 0;
            startPlaying();
        });
    }

    private void startPlaying() {
        startedAt = SystemClock.uptimeMillis();
        playerState = SuperPlayerDef.PlayerState.PLAYING;
        if (observer != null) {
            observer.onPlayBegin(currentUrl);
            observer.onPlayProgress(getPosition(), 0);
        }
    }

    private long getPosition() {
        if (playerState != SuperPlayerDef.PlayerState.PLAYING) return basePosition;
        return basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * rate);
    }

    public void reStart() {
        if (TextUtils.isEmpty(currentUrl)) {
            if (observer != null) observer.onError(-1, "播放地址为空");
            return;
        }
        begin();
    }

    public void resume() {
        if (playerState == SuperPlayerDef.PlayerState.PAUSE) {
            startPlaying();
        }
    }

    public void resumeLive() {
        if (playerType != SuperPlayerDef.PlayerType.VOD) {
            playerType = SuperPlayerDef.PlayerType.LIVE;
            if (observer != null) observer.onPlayerTypeChange(playerType);
        }
        resume();
    }

    public void pause() {
        if (playerState == SuperPlayerDef.PlayerState.PLAYING) {
            basePosition = getPosition();
            playerState = SuperPlayerDef.PlayerState.PAUSE;
            if (observer != null) observer.onPlayPause();
        }
    }

    /** Pauses an on-demand video only; a live stream keeps going. */
    public void pauseVod() {
        if (playerType == SuperPlayerDef.PlayerType.VOD) pause();
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        basePosition = 0;
        playerState = SuperPlayerDef.PlayerState.END;
    }

    public void seek(int position) {
        if (playerState == SuperPlayerDef.PlayerState.END) return;
        basePosition = Math.max(position, 0);
        startedAt = SystemClock.uptimeMillis();
        if (observer != null) {
            observer.onSeek(position);
            observer.onPlayProgress(basePosition, 0);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setRate(float rate) {
        basePosition = getPosition();
        startedAt = SystemClock.uptimeMillis();
        this.rate = rate;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
        if (videoView != null) videoView.setScaleX(mirror ? -1f : 1f);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
        if (videoView != null) videoView.setRotation(rotation);
    }

    /** No frame is decoded, so there is no picture: the listener gets null. */
    public void snapshot(TXLivePlayer.ITXSnapshotListener listener) {
        if (listener != null) handler.post(() -> listener.onSnapshot(null));
    }

    public void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
    }

    public void switchStream(VideoQuality quality) {
        if (quality == null) return;
        if (observer != null) observer.onSwitchStreamStart(!TextUtils.isEmpty(quality.url), playerType, quality);
        if (!TextUtils.isEmpty(quality.url)) {
            long position = getPosition();
            currentUrl = quality.url;
            basePosition = position;
            startedAt = SystemClock.uptimeMillis();
        }
        if (observer != null) observer.onSwitchStreamEnd(!TextUtils.isEmpty(quality.url), playerType, quality);
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        this.playerMode = playerMode;
    }

    public SuperPlayerDef.PlayerType getPlayerType() {
        return playerType;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return playerState;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return playerMode;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isLooping() {
        return looping;
    }
}
