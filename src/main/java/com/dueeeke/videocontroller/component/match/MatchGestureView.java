/*
 * Center overlay that shows the brightness or volume level while the user slides on the video,
 * driven by the IGestureComponent callbacks. onStartSlide begins a slide: it calls hideInner on
 * the wrapper and shows the center container at full opacity. Each onBrightnessChange or
 * onVolumeChange then updates the icon, the percent text and the progress bar, and onStopSlide
 * fades the container out. onPlayStateChanged decides whether the whole view may appear at all.
 * attach must run before a slide starts, because onStartSlide uses the wrapper without a null
 * check.
 */
package com.dueeeke.videocontroller.component.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;

import res.IdRes;
import res.LayoutRes;
import res.MatchDrawableRes;

/**
 * 手势控制引导页
 */
public class MatchGestureView extends FrameLayout implements IGestureComponent {

    private ImageView mIcon;
    private ProgressBar mProgressPercent;
    private TextView mTextPercent;
    private LinearLayout mCenterContainer;

    /**
     * Wrapper handed over in attach; only onStartSlide uses it.
     */
    private ControlWrapper mMediaPlayer;

    public MatchGestureView(@NonNull Context context) {
        super(context);
        // Stays hidden until onPlayStateChanged receives a state outside the hide list.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_gesture_view, this, true);
        mIcon = (ImageView) findViewById(IdRes.iv_icon);
        mProgressPercent = (ProgressBar) findViewById(IdRes.pro_percent);
        mTextPercent = findViewById(IdRes.tv_percent);
        mCenterContainer = findViewById(IdRes.center_container);
    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_gesture_view, this, true);
        mIcon = (ImageView) findViewById(IdRes.iv_icon);
        mProgressPercent = (ProgressBar) findViewById(IdRes.pro_percent);
        mTextPercent = findViewById(IdRes.tv_percent);
        mCenterContainer = findViewById(IdRes.center_container);

    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_gesture_view, this, true);
        mIcon = (ImageView) findViewById(IdRes.iv_icon);
        mProgressPercent = (ProgressBar) findViewById(IdRes.pro_percent);
        mTextPercent = findViewById(IdRes.tv_percent);
        mCenterContainer = findViewById(IdRes.center_container);

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mMediaPlayer = controlWrapper;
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
        // The listed states hide the whole view; every other value, including any not named here,
        // shows it.
        switch (playState) {
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                setVisibility(GONE);
                break;
            default:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onStartSlide() {
        mMediaPlayer.hideInner();
        mCenterContainer.setVisibility(VISIBLE);
        // Alpha is reset because the previous onStopSlide leaves the container at alpha 0.
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades over 150 ms and only then sets GONE, so the container stays laid out while it
        // fades.
        mCenterContainer.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCenterContainer.setVisibility(GONE);
            }
        }).start();
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Position slides hide the container, so this view shows nothing for them.
        mCenterContainer.setVisibility(GONE);
    }

    @Override
    public void onBrightnessChange(int percent) {
        mProgressPercent.setVisibility(View.VISIBLE);
        mIcon.setImageResource(MatchDrawableRes.ic_brightness);
        // The same percent drives both the text and the progress bar; for example, 40 gives the
        // text "40%" and a progress of 40.
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        mProgressPercent.setVisibility(View.VISIBLE);
        // A percent of zero or below picks the muted icon; 1 and above pick the normal volume
        // icon.
        mIcon.setImageResource(percent <= 0 ? MatchDrawableRes.ic_volume_off :MatchDrawableRes.ic_volume_on);
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int currentOrientation, int lastOrientation) {

    }
}
