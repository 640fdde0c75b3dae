/*
 * Holds a mute toggle for the simple portrait mode and keeps the mute choice in a static field on
 * the controller class, so the choice is shared by all instances. On attach it registers an
 * observer that swaps the button icon on each mute change and, in simple mode, saves the new value
 * to that static field. 300 ms later it reapplies the saved value to the wrapper if simple mode is
 * on. Visibility follows player-state codes 10 (shown) and 11 (hidden), and play state 3 shows
 * both the view and the button. adjustView pads the side facing the status bar in landscape.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;

import res.IdRes;
import res.LayoutRes;
import res.MatchDrawableRes;

public class NewsSimpleModeView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * The layout's mute view; onClick toggles the mute state and the observer sets its icon.
     */
    protected ImageView mMuteButton;
    protected ControlWrapper mControlWrapper;

    public NewsSimpleModeView(@NonNull Context context) {
        this(context, null);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Visible from construction; later player-state codes hide or show it again.
        setVisibility(View.VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mMuteButton = findViewById(IdRes.mute);
        mMuteButton.setOnClickListener(this);
    }

    /**
     * This is called from the constructor, so an override runs before subclass fields are
     * initialised. The layout must contain IdRes.mute, because it is used without a null check.
     */
    protected int getLayoutId() {
        return LayoutRes.news_simple_mode_view;
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // The icon is set from onMute, not from onClick, so it changes only when the wrapper
        // reports the new mute state.
        mControlWrapper.registerObsever(new VideoObserver(){
            @Override
            public void onMute(boolean isMute) {
                super.onMute(isMute);
                // The shared value is written only in simple mode, so mute changes made in other
                // modes leave the saved choice as it was.
                if (isSimpleMode()) {
                    NewsVideoController.isMute = isMute;
                }
                if (isMute) {
                    mMuteButton.setImageResource(MatchDrawableRes.ic_mute);
                } else {
                    mMuteButton.setImageResource(MatchDrawableRes.ic_unmute);
                }
            }
        });

        // The simple-mode flag is read when the runnable runs, 300 ms after attach, not at attach
        // time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSimpleMode()) {
                    mControlWrapper.setMute(NewsVideoController.isMute);
                }
            }
        }, 300);
    }

    private boolean isSimpleMode() {
        // Reads the wrapper without a null check, so it may only run after attach; a missing value
        // counts as false.
        Boolean isSimple = mControlWrapper.getData(
                "KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
        return isSimple == null ? false : isSimple;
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
        // Other play-state codes leave the visibility unchanged.
        if (playState == 3) {
            setVisibility(View.VISIBLE);
            mMuteButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player codes other than 10 and 11 are ignored.
        switch (playerState) {
            case 10:
                setVisibility(View.VISIBLE);
                break;
            case 11:
                setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {
        // Padding goes on the status-bar side: for example, a height of 60 gives (60,0,0,0) in
        // landscape and (0,0,60,0) in reverse landscape. Other orientations keep the previous
        // padding.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setPadding(0, 0, 0, 0);
            setPadding(0, 0, 0, 0);

        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setPadding(statusBarHeight, 0, 0, 0);
            setPadding(statusBarHeight, 0, 0, 0);

        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setPadding(0, 0, statusBarHeight, 0);
            setPadding(0, 0, statusBarHeight, 0);

        }
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes.mute) {
            // Toggles from the current state; for example, if the wrapper reports muted, this
            // calls setMute(false).
            mControlWrapper.setMute(!mControlWrapper.isMute());
        }
    }
}
