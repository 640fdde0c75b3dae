/*
 * Control bar with a play button, a fullscreen toggle, a refresh button that replays, and a
 * definition label whose clicks go to a listener supplied from outside. All buttons go through the
 * single onClick, which dispatches on view id and calls the ControlWrapper set by attach. The
 * play-state and player-state callbacks keep the selected state of the play and fullscreen buttons
 * in step with the wrapper. Lock changes show or hide the whole bar. adjustView adds side padding
 * to the bottom container in landscape.
 */
package com.dueeeke.videocontroller.component.match;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

/**
 * 直播控制条
 */
public class MatchLiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    /**
     * Its selected state follows the wrapper's playing state; it is set from play states and after
     * each toggle.
     */
    private ImageView mPlayButton;
    private LinearLayout mBottomContainer;
    private ImageView mFullScreen;
    /**
     * Made visible by setDefinitionTxt; its clicks are forwarded to the listener field.
     */
    private TextView iv_definition;
    private ImageView ivRefresh;

    private ControlWrapper mControlWrapper;

    public MatchLiveControlView(@NonNull Context context) {
        super(context);
        // Starts hidden; show, or onLockStateChanged(false), makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_live_control_view, this, true);
        mFullScreen = (ImageView) findViewById(IdRes.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(IdRes.bottom_container);
        ivRefresh = (ImageView) findViewById(IdRes.iv_refresh);
        iv_definition = (TextView) findViewById(IdRes.iv_definition);

        mPlayButton = (ImageView) findViewById(IdRes.iv_play);
        mPlayButton.setOnClickListener(this);

        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_live_control_view, this, true);
        mFullScreen = (ImageView) findViewById(IdRes.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(IdRes.bottom_container);
        ivRefresh = (ImageView) findViewById(IdRes.iv_refresh);
        iv_definition = (TextView) findViewById(IdRes.iv_definition);
        mPlayButton = (ImageView) findViewById(IdRes.iv_play);
        mPlayButton.setOnClickListener(this);

        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.match_live_control_view, this, true);
        mFullScreen = (ImageView) findViewById(IdRes.fullscreen);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(IdRes.bottom_container);
        ivRefresh = (ImageView) findViewById(IdRes.iv_refresh);
        iv_definition = (TextView) findViewById(IdRes.iv_definition);
        mPlayButton = (ImageView) findViewById(IdRes.iv_play);
        mPlayButton.setOnClickListener(this);

        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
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
        // Acts only when the bar is GONE, so repeated calls do not restart the animation. A null
        // animation only changes visibility.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        // Mirror of show: only a visible bar is hidden and animated.
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State 3 marks the button selected outright, and 4, 6 and 7 ask the wrapper whether it is
        // playing. The listed group hides the bar, and any other value changes nothing.
        switch (playState) {
            case 3:
                mPlayButton.setSelected(true);
                break;
            case 4:
            case 6:
            case 7:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // 10 clears and 11 sets the fullscreen button's selected state; other values leave it as
        // it is.
        switch (playerState) {
            case 10:
                mFullScreen.setSelected(false);
                break;

            case 11:
                mFullScreen.setSelected(true);
                break;

        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Calls show and hide with no animation. Locking hides the bar, and unlocking makes it
        // visible even if it had not been shown before.
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void adjustView(int currentOrientation, int lastOrientation) {
        // Portrait removes the padding. Landscape and reverse landscape add the dp_26 dimension on
        // left and right, converted to pixels by getDimension and truncated; for example, 26 dp at
        // density 1.5 gives 39 px. Other orientation values leave the padding unchanged.
        if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mBottomContainer.setPadding(0, 0, 0, 0);
        } else if (currentOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || currentOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            int px = (int) getResources().getDimension(DimenRes.dp_26);
            mBottomContainer.setPadding(px, 0, px, 0);
        }
    }

    private void toggleFullScreen() {
        // The wrapper's toggle takes the host Activity, which is found by walking up from this
        // view's context.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == IdRes.fullscreen) {
            toggleFullScreen();
        } else if (i == IdRes.iv_play) {
            if (mControlWrapper != null) {
                mControlWrapper.togglePlay();
                mControlWrapper.startFadeOut();
                // isPlaying is read after togglePlay, so the button shows the state that results
                // from the tap.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
            }
        } else if (i == IdRes.iv_refresh) {
            if (mControlWrapper != null) {
                // Refresh passes true to replay, while the error overlay in this package passes
                // false.
                mControlWrapper.replay(true);
            }
        } else if (i == IdRes.iv_definition) {
            // Definition clicks are only forwarded; they are ignored when no listener is set.
            if (listener == null) {
                return;
            }
            listener.onClick(v);
        }
    }

    /**
     * Set by setSelectDefinitionListener; receives the definition label's clicks.
     */
    private OnClickListener listener;

    public void setDefinitionTxt(String txt) {
        if (iv_definition != null) {
            // The label becomes visible as soon as a caller provides text for it.
            iv_definition.setVisibility(VISIBLE);
            iv_definition.setText(txt);
        }
    }

    public void setSelectDefinitionListener(OnClickListener listener) {
        this.listener = listener;
    }
}
