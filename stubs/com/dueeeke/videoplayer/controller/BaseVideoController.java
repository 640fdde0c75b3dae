// Stand-in for DKVideoPlayer's BaseVideoController (the fork com.dueeeke is not served): a layer over
// the video that holds the control components, hands them the player's state changes and progress,
// shows and hides them (fading out after a timeout) and keeps the lock state.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;
    protected boolean mShowing;
    protected boolean mIsLocked;
    protected int mDefaultTimeout = 4000;
    /**
     * In this stub the flag only decides whether setPlayerState passes a landscape or portrait
     * orientation to adjustView; in DKVideoPlayer it turns on the gravity sensor that rotates the
     * player into and out of full screen.
     */
    protected boolean mEnableOrientation;
    /**
     * Only stored in this stub and never read; DKVideoPlayer's controller uses it in full screen
     * to shift its components clear of a display cutout.
     */
    protected boolean mAdaptCutout;
    protected final Map<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    private final Animation mShowAnim = new AlphaAnimation(0f, 1f);
    private final Animation mHideAnim = new AlphaAnimation(1f, 0f);
    private boolean mProgressRunning;

    private final Runnable mFadeOut = this::hide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) {
                return;
            }
            int position = (int) mControlWrapper.getCurrentPosition();
            int duration = (int) mControlWrapper.getDuration();
            for (IControlComponent c : new ArrayList<>(mControlComponents.keySet())) {
                c.setProgress(duration, position);
            }
            if (mControlWrapper.isPlaying()) {
                postDelayed(this, 1000);
            } else {
                mProgressRunning = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowAnim.setDuration(300);
        mHideAnim.setDuration(300);
        initView();
    }

    /** The controller's own layout; 0 for none. */
    protected abstract int getLayoutId();

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        setMediaPlayer(mediaPlayer, observable, null);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable, IDanmuController danmuController) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this, observable, danmuController);
        for (IControlComponent c : mControlComponents.keySet()) {
            c.attach(mControlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent c : components) {
            addControlComponent(c, false);
        }
    }

    /** A private component is told of changes but its view is not added here. */
    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, 0);
        }
    }

    public void removeControlComponent(IControlComponent component) {
        View view = component.getView();
        if (view != null) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    public void removeAllControlComponent() {
        for (IControlComponent c : mControlComponents.keySet()) {
            View view = c.getView();
            if (view != null) {
                removeView(view);
            }
        }
        mControlComponents.clear();
    }

    public void removeAllPrivateComponents() {
        List<IControlComponent> privates = new ArrayList<>();
        for (Map.Entry<IControlComponent, Boolean> e : mControlComponents.entrySet()) {
            if (e.getValue()) {
                privates.add(e.getKey());
            }
        }
        for (IControlComponent c : privates) {
            mControlComponents.remove(c);
        }
    }

    /** Play state from the player view (the STATE_* numbers of the player views). */
    public void setPlayState(int playState) {
        for (IControlComponent c : new ArrayList<>(mControlComponents.keySet())) {
            c.onPlayStateChanged(playState);
        }
        switch (playState) {
            case 0: // idle
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                removeAllPrivateComponents();
                break;
            case 3: // playing
                startProgress();
                break;
            case 5: // completed
            case -1: // error
                mIsLocked = false;
                mShowing = false;
                stopProgress();
                break;
            default:
                break;
        }
    }

    /** Player mode from the player view: 10 normal, 11 full screen, 12 tiny. */
    public void setPlayerState(int playerState) {
        for (IControlComponent c : new ArrayList<>(mControlComponents.keySet())) {
            c.onPlayerStateChanged(playerState);
        }
        if (mEnableOrientation) {
            adjustView(playerState == 11 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    protected void adjustView(int orientation, int space) {
        for (IControlComponent c : mControlComponents.keySet()) {
            c.adjustView(orientation, space);
        }
    }

    public void show() {
        if (!mShowing) {
            showInner();
        }
        startFadeOut();
    }

    public void hide() {
        stopFadeOut();
        if (mShowing) {
            hideInner();
        }
    }

    public void showInner() {
        mShowing = true;
        show(mShowAnim);
    }

    public void hideInner() {
        mShowing = false;
        hide(mHideAnim);
    }

    protected void show(Animation anim) {
        for (IControlComponent c : mControlComponents.keySet()) {
            c.show(anim);
        }
    }

    protected void hide(Animation anim) {
        for (IControlComponent c : mControlComponents.keySet()) {
            c.hide(anim);
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, mDefaultTimeout);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void setDismissTimeout(int timeout) {
        mDefaultTimeout = timeout > 0 ? timeout : 4000;
    }

    public void startProgress() {
        if (!mProgressRunning) {
            mProgressRunning = true;
            post(mShowProgress);
        }
    }

    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    public boolean isLocked() {
        return mIsLocked;
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent c : mControlComponents.keySet()) {
            c.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void disableOrientation() {
        mEnableOrientation = false;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    public void showDanmuSetting(boolean isShow) {
        for (IControlComponent c : mControlComponents.keySet()) {
            if (c instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) c).showSetting(isShow);
            }
        }
    }

    public void onDanmuStateChange(int state) {
        for (IControlComponent c : mControlComponents.keySet()) {
            if (c instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) c).onDanmuStateChange(state);
            }
        }
    }

    public void toggleFullScreen(Activity activity) {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    protected boolean startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing() || mControlWrapper == null) return false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mControlWrapper.startFullScreen();
        return true;
    }

    protected boolean stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing() || mControlWrapper == null) return false;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    /** Drops the controller's state when its screen goes away: unlocked, hidden, no timers. */
    public void reset() {
        stopFadeOut();
        stopProgress();
        mIsLocked = false;
        mShowing = false;
        removeAllPrivateComponents();
    }

    /** Back press seen by the player first; true when the controller used it. */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFadeOut();
        stopProgress();
    }
}
