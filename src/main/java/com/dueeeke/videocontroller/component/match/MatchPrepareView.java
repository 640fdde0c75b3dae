/*
 * Pre-playback overlay with a thumbnail, a start button and a loading area, switched by
 * onPlayStateChanged. State 0 shows the thumbnail and start button, and states 1 and 6 replace the
 * button with the loading area. States -1, 3, 4, 5 and 7 hide the view, and 8 only makes it
 * visible again. Tapping the start button, or the whole view after setClickStart, calls start on
 * the ControlWrapper stored by attach.
 */
package com.dueeeke.videocontroller.component.match;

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

import res.IdRes;
import res.LayoutRes;

public class MatchPrepareView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;
    private ImageView mStartPlay;
    private ViewGroup layoutLoading;
    private ProgressBar mLoading;
    private TextView tvLoading;

    private ControlWrapper mControlWrapper;

    public MatchPrepareView(@NonNull Context context) {
        super(context);
        // Unlike the other components in this package, the constructor does not set GONE, so the
        // view is visible from construction until a play state hides it.
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_prepare_view, this, true);
        mThumb = findViewById(IdRes.thumb);
        mStartPlay = findViewById(IdRes.start_play);
        layoutLoading = findViewById(IdRes.layout_loading);
        mLoading = findViewById(IdRes.loading);
        tvLoading = findViewById(IdRes.tv_loading);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before attach do nothing because of this null check.
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });
    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_prepare_view, this, true);
        mThumb = findViewById(IdRes.thumb);
        mStartPlay = findViewById(IdRes.start_play);
        layoutLoading = findViewById(IdRes.layout_loading);
        mLoading = findViewById(IdRes.loading);
        tvLoading = findViewById(IdRes.tv_loading);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });

    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_prepare_view, this, true);
        mThumb = findViewById(IdRes.thumb);
        mStartPlay = findViewById(IdRes.start_play);
        layoutLoading = findViewById(IdRes.layout_loading);
        mLoading = findViewById(IdRes.loading);
        tvLoading = findViewById(IdRes.tv_loading);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.start();
                }
            }
        });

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
        // The showing cases call bringToFront so this overlay sits above other components. Any
        // state not listed leaves everything unchanged.
        switch (playState) {
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                layoutLoading.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            // The thumbnail is not touched here, so it keeps whatever state 0 last set.
            case 1:
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
                break;
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
                setVisibility(GONE);
                break;
            // Only the root becomes visible. The children keep the visibility the last state gave
            // them; for example, the loading area is still visible after state 6.
            case 8:
                setVisibility(VISIBLE);
                break;
            case 6:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(GONE);
                layoutLoading.setVisibility(VISIBLE);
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
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int currentOrientation, int lastOrientation) {

    }

    /**
     * 点击开始播放
     */
    public void setClickStart() {
        // Replaces any click listener on the whole view. The start call has no null check, so
        // attach must already have run when the view is tapped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
    }
}
