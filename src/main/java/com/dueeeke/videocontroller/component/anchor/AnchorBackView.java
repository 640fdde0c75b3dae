/*
 * Provides the top bar of a live stream player, whose back button leaves fullscreen and then
 * notifies an optional listener. The player's ControlWrapper is handed in through attach() and is
 * read by the click handler and the visibility callbacks. Outside fullscreen the bar is kept
 * visible on the listed play states, while show() and hide() add or remove it with an animation.
 * adjustView() sets the container's side padding for each screen mode.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

/**
 * 直播标题栏
 */

public class AnchorBackView extends FrameLayout implements IControlComponent {

    /**
     * Inner container whose horizontal padding adjustView() changes; the outer frame itself is
     * never padded.
     */
    private RelativeLayout mTitleContainer;
    /**
     * Null until attach() runs; the visibility callbacks check for null, but the back click
     * handler does not.
     */
    private ControlWrapper mControlWrapper;
    private ImageView back;
    /**
     * Optional callback run after the built-in fullscreen handling on every back tap.
     */
    private View.OnClickListener listener;

    public AnchorBackView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.anchor_back_view, this, true);
        mTitleContainer = findViewById(IdRes.title_container);
        back = findViewById(IdRes.back);

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fullscreen is left only when an Activity can be found from the context:
                // orientation is forced to portrait first, then the wrapper exits fullscreen.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                }

                // The external listener runs whether or not fullscreen was left, so a caller can
                // close the page on a tap made in portrait.
                if(listener != null){
                    listener.onClick(view);
                }
            }
        });
    }


    /**
     * Setting a new listener replaces the old one, and null turns the callback off.
     */
    public void setOnBackClickListener(View.OnClickListener listener){
        this.listener = listener;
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
        // Only these play states can touch visibility, and they can only make the bar visible;
        // every other state leaves it as it is.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 8:
                // In fullscreen the bar is left alone, so show() and hide() decide whether it
                // appears there.
                if (mControlWrapper != null && !mControlWrapper.isFullScreen()) {
                    setVisibility(VISIBLE);
                }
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
        // Locking hides the bar and unlocking shows it again, whatever the screen mode.
        setVisibility(isLocked ? GONE : VISIBLE);
    }

    @Override
    public void adjustView(int screenMode, int padding) {
        // Mode 1 clears the padding, and modes 0 and 8 apply the dp_26 dimension on both sides;
        // other modes keep the current padding.
        if (screenMode == 1) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (screenMode == 0 || screenMode == 8) {
            // The padding passed in by the caller is discarded and replaced by the fixed resource
            // value.
            padding = (int) getResources().getDimension(DimenRes.dp_26);
            mTitleContainer.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show(Animation showAnim) {
        // Runs only when the bar is GONE, so calling it on a visible bar neither restarts nor
        // stacks the animation; a null animation just shows it.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (showAnim != null)
                startAnimation(showAnim);

        }
    }

    @Override
    public void hide(Animation hideAnim) {
        // Hides only when the bar is visible, an animation is given and the player is fullscreen,
        // so outside fullscreen the bar stays on screen.
        if (getVisibility() == VISIBLE && hideAnim != null) {
            if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
                setVisibility(GONE);
                startAnimation(hideAnim);
            }
        }
    }
}
