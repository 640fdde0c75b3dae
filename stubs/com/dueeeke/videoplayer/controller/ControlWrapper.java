// Stand-in for DKVideoPlayer's ControlWrapper (the fork com.dueeeke is not served): what the
// components reach through one object: the player, the controller, the danmu settings, the
// player's observable and a small keyed store shared by the components.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoObserver;

import java.util.HashMap;
import java.util.Map;

public class ControlWrapper implements MediaPlayerControl {

    private final MediaPlayerControl mPlayerControl;
    private final BaseVideoController mController;
    private final VideoObservable mObservable;
    private final IDanmuController mDanmuController;
    private final Map<String, Object> mData = new HashMap<>();

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController controller,
                          VideoObservable observable, IDanmuController danmuController) {
        mPlayerControl = playerControl;
        mController = controller;
        mObservable = observable;
        mDanmuController = danmuController;
    }

    // ---- player ----
    @Override
    public void start() {
        mPlayerControl.start();
    }

    @Override
    public void pause() {
        mPlayerControl.pause();
    }

    @Override
    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    @Override
    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    @Override
    public void seekTo(long pos) {
        mPlayerControl.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    @Override
    public int getBufferedPercentage() {
        return mPlayerControl.getBufferedPercentage();
    }

    @Override
    public void startFullScreen() {
        mPlayerControl.startFullScreen();
    }

    @Override
    public void stopFullScreen() {
        mPlayerControl.stopFullScreen();
    }

    @Override
    public boolean isFullScreen() {
        return mPlayerControl.isFullScreen();
    }

    @Override
    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    @Override
    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        mPlayerControl.setScreenScaleType(screenScaleType);
    }

    @Override
    public void setSpeed(float speed) {
        mPlayerControl.setSpeed(speed);
    }

    @Override
    public long getTcpSpeed() {
        return mPlayerControl.getTcpSpeed();
    }

    @Override
    public void replay(boolean resetPosition) {
        mPlayerControl.replay(resetPosition);
    }

    @Override
    public void setMirrorRotation(boolean enable) {
        mPlayerControl.setMirrorRotation(enable);
    }

    @Override
    public Bitmap doScreenShot() {
        return mPlayerControl.doScreenShot();
    }

    @Override
    public int[] getVideoSize() {
        return mPlayerControl.getVideoSize();
    }

    @Override
    public void setRotation(float rotation) {
        mPlayerControl.setRotation(rotation);
    }

    @Override
    public void startTinyScreen() {
        mPlayerControl.startTinyScreen();
    }

    @Override
    public void stopTinyScreen() {
        mPlayerControl.stopTinyScreen();
    }

    @Override
    public boolean isTinyScreen() {
        return mPlayerControl.isTinyScreen();
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    /** Turns full screen on or off, with the activity's orientation to match. */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            startFullScreen();
        }
    }

    public void toggleFullScreenByVideoSize(Activity activity) {
        toggleFullScreen(activity);
    }

    // ---- controller ----
    public boolean isShowing() {
        return mController.isShowing();
    }

    public void show() {
        mController.show();
    }

    public void hide() {
        mController.hide();
    }

    public void showInner() {
        mController.showInner();
    }

    public void hideInner() {
        mController.hideInner();
    }

    public void toggleShowState() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void stopFadeOut() {
        mController.stopFadeOut();
    }

    public boolean isLocked() {
        return mController.isLocked();
    }

    public void setLocked(boolean locked) {
        mController.setLocked(locked);
    }

    public void toggleLockState() {
        setLocked(!isLocked());
    }

    public void startProgress() {
        mController.startProgress();
    }

    public void stopProgress() {
        mController.stopProgress();
    }

    public void showDanmuSetting(boolean isShow) {
        mController.showDanmuSetting(isShow);
    }

    public void onDanmuStateChange(int state) {
        mController.onDanmuStateChange(state);
    }

    // ---- danmu ----
    public void showDanmu() {
        if (mDanmuController != null) mDanmuController.showDanmu();
    }

    public void hideDanmu() {
        if (mDanmuController != null) mDanmuController.hideDanmu();
    }

    public float getDanmuAlpha() {
        return mDanmuController != null ? mDanmuController.getDanmuAlpha() : 1f;
    }

    public void setDanmuAlpha(float alpha) {
        if (mDanmuController != null) mDanmuController.setDanmuAlpha(alpha);
    }

    public void setDanmuTextSize(float textSize) {
        if (mDanmuController != null) mDanmuController.setDanmuTextSize(textSize);
    }

    public void setDanmuMaxLines(int count) {
        if (mDanmuController != null) mDanmuController.setDanmuMaxLines(count);
    }

    // ---- observable and shared data ----
    public VideoObservable getObservable() {
        return mObservable;
    }

    public void registerObsever(VideoObserver<?> observer) {
        if (mObservable != null) mObservable.register(observer);
    }

    public void unregisterObsever(VideoObserver<?> observer) {
        if (mObservable != null) mObservable.unregister(observer);
    }

    public void setData(String key, Object value) {
        mData.put(key, value);
    }

    public <T> T getData(String key, Class<T> type) {
        Object value = mData.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
