/*
 * Title bar with a back button, a marquee title and a share-screen icon, hidden until a state
 * change shows it. Back leaves fullscreen and requests portrait when the player is fullscreen;
 * otherwise it calls the back listener or finishes the host activity. Visibility is driven by
 * play-state codes, lock state and the wrapper's isShowing. hide keeps the bar visible and raised
 * while the last play code is 6 or 1. The wrapper must be attached before a back click or a
 * player-state callback, since both call it directly.
 */
package com.dueeeke.videocontroller.component.news;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.widget.MarqueeTextView;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

import res.DimenRes;
import res.IdRes;
import res.LayoutRes;

/**
 * 标题栏
 */
public class NewsTitleView extends FrameLayout implements IControlComponent {

    protected ImageView back;
    protected MarqueeTextView mTitle;
    protected ImageView ivShareScreen;
    private ControlWrapper mControlWrapper;
    private LinearLayout mTitleContainer;
    /**
     * The last play-state code; hide reads it to decide whether the bar stays visible.
     */
    private int mPlayState;
    /**
     * When true, the back button becomes INVISIBLE (keeping its space) on every player code except
     * 11; it takes effect at the next onPlayerStateChanged.
     */
    private boolean isPortratHintBack;
    protected OnClickListener backListener;

    public NewsTitleView(@NonNull Context context) {
        this(context, null);
    }

    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.news_title_view, this, true);
        mTitleContainer = findViewById(IdRes.title_container);
        back = findViewById(IdRes.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // isFullScreen is only queried once an activity is found. Portrait is requested
                // before fullscreen is stopped. With no activity, neither branch does anything.
                if (activity != null && mControlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                } else {
                    if (activity != null) {
                        // A custom back listener replaces finishing the activity, but only when
                        // not fullscreen and an activity exists.
                        if(backListener != null){
                            backListener.onClick(v);
                        }else {
                            activity.finish();
                        }
                    }
                }
            }
        });
        mTitle = (MarqueeTextView) findViewById(IdRes.title);
        ivShareScreen = (ImageView) findViewById(IdRes.share_screen);
    }

    /**
     * Exposes the share icon so callers can attach their own handler; this class sets no listener
     * on it.
     */
    public ImageView getShareSreenView() {
        return ivShareScreen;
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
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show(Animation anim) {
        // Acts only when the bar is GONE, so an INVISIBLE bar is not shown and a visible one does
        // not restart the animation.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        // With a null animation nothing happens. For codes 6 and 1 the bar stays visible and
        // raised, yet the animation still runs.
        if (getVisibility() == VISIBLE && anim != null) {
            if (mPlayState == 6 || mPlayState == 1) {
                bringToFront();
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
            startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        mPlayState = playState;
        // No code hides the bar here; codes not listed leave its visibility unchanged.
        switch (playState) {
            case -1:
            case 5:
                setVisibility(VISIBLE);
                bringToFront();
                break;
            case 0:
            case 2:
            case 8:
                setVisibility(VISIBLE);
                break;
            case 1:
            case 6:
                bringToFront();
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // This only ever shows the bar; hiding is left to hide and onLockStateChanged.
        if (mControlWrapper.isShowing()) {
            setVisibility(VISIBLE);
        }
        if (isPortratHintBack && playerState != 11) {
            back.setVisibility(INVISIBLE);
        } else {
            back.setVisibility(VISIBLE);
        }
        // The marquee focus flag is set again on each player-state change.
        mTitle.setNeedFocus(true);
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar whatever the current play state is.
        setVisibility(isLocked ? GONE : VISIBLE);
    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            // The same dimension pads both sides in both landscape directions; other orientations
            // keep the previous padding.
            int padding = (int) (getResources().getDimension(DimenRes.dp_26));
            mTitleContainer.setPadding(padding, 0, padding, 0);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setPortratHintBack(boolean portratHintBack) {
        isPortratHintBack = portratHintBack;
    }

    public void setOnBackListener(OnClickListener onBackListener) {
        this.backListener = onBackListener;
    }
}
