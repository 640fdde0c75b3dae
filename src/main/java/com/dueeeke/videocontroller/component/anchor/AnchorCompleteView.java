/*
 * Provides the replay overlay of a live stream player, which stays hidden until the play state
 * reaches 5 and hides again on any other state. Its replay button asks the attached ControlWrapper
 * to replay, and every other control callback does nothing.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

import res.IdRes;
import res.LayoutRes;

/**
 * 直播播放完成
 */

public class AnchorCompleteView extends FrameLayout implements IControlComponent {


    /**
     * Set by attach(); the replay handler uses it without checking for null.
     */
    private ControlWrapper mControlWrapper;

    public AnchorCompleteView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden, so nothing shows before the first play state arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.anchor_complete_view, this, true);
        findViewById(IdRes.replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay goes through the wrapper with the flag set to true.
                mControlWrapper.replay(true);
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
    public void onPlayStateChanged(int playState) {
        // State 5 is the only one that shows the overlay, and any other state hides it, so it
        // never outlives that state.
        switch (playState) {
            case 5:
                setVisibility(VISIBLE);
                // Moves the overlay above its sibling views in the parent, so other controls
                // cannot cover the replay button.
                bringToFront();
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * The remaining callbacks are empty, so this view reacts to play state changes alone.
     */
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
    public void adjustView(int screenMode, int depreciation) {

    }

    @Override
    public void show(Animation showAnim) {

    }

    @Override
    public void hide(Animation hideAnim) {

    }
}
