/*
 * Shows a cover image with a start button, a loading indicator and a mobile-network warning over
 * the video, and picks which of these are visible from the play-state codes passed to
 * onPlayStateChanged. Its state comes from the attached ControlWrapper. That wrapper must be
 * attached before state callbacks arrive, because both state callbacks call it without a null
 * check. isSimpeMode reads a Boolean flag from the wrapper's data under a fixed key and treats a
 * missing value as false. The continue button on the warning notifies the click listener, hides
 * the warning, allows mobile-network playback on the shared manager, then starts the wrapper.
 * Player-state code 11 asks the thumb callback to load the cover when nothing is playing.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoViewManager;

import res.IdRes;
import res.LayoutRes;

/**
 * 准备播放界面，封面和一个开始播放按钮
 */
public class NewsPrepareView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;
    private ImageView mStartPlay;
    private ViewGroup layoutLoading;
    private ProgressBar mLoading;
    private TextView tvLoading;
    private FrameLayout mNetWarning;
    private int mPlayState;
    private ControlWrapper mControlWrapper;
    private OnClickPlayListener mOnClickPlayListener;
    private OnLoadThumbCallback mOnLoadThumbCallback;
    /**
     * Passed, together with the cover view, to both listener interfaces; it stays null until
     * setThumbURL is called.
     */
    private String mThumbURL;
    /**
     * Overlay shown only in simple mode outside fullscreen; both state callbacks recompute its
     * visibility.
     */
    private ViewGroup simpleModeLayout;

    public NewsPrepareView(@NonNull Context context) {
        this(context, null);
    }

    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutRes.news_prepare_view, this, true);
        mThumb = findViewById(IdRes.thumb);
        mStartPlay = findViewById(IdRes.start_play);
        layoutLoading = findViewById(IdRes.layout_loading);
        mLoading = findViewById(IdRes.loading);
        tvLoading = findViewById(IdRes.tv_loading);
        mNetWarning = findViewById(IdRes.net_warning_layout);
        simpleModeLayout = findViewById(IdRes.simple_mode_layout);

        // The continue button is optional in the layout, so its listener is only wired when the
        // view is found.
        if (findViewById(IdRes.continue_play) != null)
            findViewById(IdRes.continue_play).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickPlayListener != null) {
                        // The listener runs before the warning is hidden and playback starts, and
                        // it receives the cover view and URL.
                        mOnClickPlayListener.onClickPlay(mThumb, mThumbURL);
                    }
                    mNetWarning.setVisibility(GONE);
                    // The flag lives on the manager singleton, not on this view, so it persists
                    // after this view is gone.
                    DKVideoViewManager.instance().setPlayOnMobileNetwork(true);
                    if (mControlWrapper != null) {
                        mControlWrapper.start();
                    }
                }
            });

        mPlayState = 0;
    }

    public void setOnClickPlayListener(OnClickPlayListener onClickPlayListener) {
        this.mOnClickPlayListener = onClickPlayListener;
    }

    public void setOnSimpleModeClickListener(OnClickListener listener) {
        // A null listener is ignored, so it cannot clear a listener that was set earlier.
        if (listener != null && simpleModeLayout != null) {
            simpleModeLayout.setOnClickListener(listener);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Recomputed on every play-state change. For example, flag true and not fullscreen gives
        // VISIBLE, and flag true in fullscreen gives GONE.
        if (isSimpeMode() && !mControlWrapper.isFullScreen()) {
            simpleModeLayout.setVisibility(VISIBLE);
        } else {
            simpleModeLayout.setVisibility(GONE);
        }
        mPlayState = playState;
        // Codes not listed here, such as 2, leave this view's visibility as it was.
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                // In simple mode the z-order is left unchanged rather than raising this view above
                // its siblings.
                if (!isSimpeMode()) {
                    bringToFront();
                }
                layoutLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            case 1:
                if (!isSimpeMode()) {
                    bringToFront();
                }
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
                break;
            // Unlike code 1, code 6 also hides the cover, so only the loading layout shows over
            // the video.
            case 6:
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mThumb.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
                break;
            // Code 8 only adds the warning; the cover and start button keep whatever visibility
            // they had before.
            case 8:
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(VISIBLE);
                if (!isSimpeMode()) {
                    mNetWarning.bringToFront();
                }
                break;
            // These codes hide the whole view, including the warning and loading layout.
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Code 11 loads the cover only when the wrapper is not playing, always hides the simple
        // overlay, and returns before the code 10 branch.
        if (playerState == 11) {
            if (playerState == 11 && !mControlWrapper.isPlaying()) {
                if (mOnLoadThumbCallback != null) {
                    mOnLoadThumbCallback.onLoadThumb(mThumb, mThumbURL);
                }
            }
            simpleModeLayout.setVisibility(GONE);
            return;
        }
        // Code 10 restores the overlay from the simple flag; other player codes leave it
        // untouched.
        if (playerState == 10) {
            if (isSimpeMode()) {
                simpleModeLayout.setVisibility(VISIBLE);
            } else {
                simpleModeLayout.setVisibility(GONE);
            }
        }
    }

    protected boolean isSimpeMode() {
        // Starts at false so that a view with no attached wrapper reports not simple; a null
        // result from getData is also mapped to false.
        Boolean isSimple = false;
        if (mControlWrapper != null) {
            isSimple = mControlWrapper.getData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
        }
        return isSimple == null ? false : isSimple;
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {

    }

    /**
     * Makes a tap anywhere on this view start playback; the wrapper must be attached before the
     * first tap.
     */
    public void setClickStart() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
    }

    public void setThumbURL(String thumbURL) {
        this.mThumbURL = thumbURL;
    }

    public void setOnLoadThumbCallback(OnLoadThumbCallback onLoadThumbCallback){
        this.mOnLoadThumbCallback = onLoadThumbCallback;
    }

    /**
     * Receives the cover view and the URL set through setThumbURL.
     */
    public interface OnClickPlayListener {
        void onClickPlay(ImageView imageView, String videoUrl);
    }

    /**
     * Called from onPlayerStateChanged with the same cover view and URL as the click listener.
     */
    public interface OnLoadThumbCallback{
        void onLoadThumb(ImageView imageView, String videoUrl);
    }
}
