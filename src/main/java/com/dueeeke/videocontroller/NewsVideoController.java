/*
 * Gesture video controller for news-style playback. It builds its overlay components (complete,
 * error, prepare and title views, then either live or on-demand controls, then a gesture view) and
 * manages a lock button and a start/pause button on top of them. Play-state and player-state
 * callbacks from the base class drive visibility: the start button shows while paused, the lock
 * button appears in full screen while the controls are showing, and locking disables gestures. A
 * simple-portrait flag is kept in a field and mirrored into the control wrapper's data, and it is
 * pushed again whenever a media player is attached. Back presses are consumed while locked or in
 * full screen.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.dueeeke.videoplayer.util.PlayerUtils;

import res.MatchDrawableRes;
import res.IdRes;
import res.LayoutRes;
import res.StringRes;

/**
 * 直播/点播控制器（滑动調節進度、音量、亮度）
 */
public class NewsVideoController extends GestureVideoController implements View.OnClickListener {
    /**
     * 锁定按钮
     */
    protected ImageView mLockButton;

    //用于标识播放状态
    private int mPlayState;

    /**
     * Hidden in initView and not changed anywhere else in this class.
     */
    protected ProgressBar mLoadingProgress;
    /**
     * 开始播放按钮
     */
    protected ImageView mStartButton;
    /**
     * 是否是简单的竖屏模式，默认不开启
     */
    private boolean isSimpleMode;
    /**
     * Static, so one value is shared by every instance in the process.
     */
    public static boolean isMute = true;

    public NewsVideoController(@NonNull Context context) {
        this(context, null);
    }

    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, with null attrs and style 0.
     */
    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the mute button by default.
     */
    public void addDefaultControlComponent(String title, boolean isLive) {
        addDefaultControlComponent(title, isLive, true);
    }

    /**
     * Components are added in a fixed order, with the gesture view last. Seeking is allowed only
     * for on-demand content: isLive=true adds a LiveControlView and calls
     * setCanChangePosition(false).
     */
    public void addDefaultControlComponent(String title, boolean isLive, boolean isShowMute) {
        CompleteView completeView = new CompleteView(getContext());
        NewsErrorView errorView = new NewsErrorView(getContext());
        NewsPrepareView prepareView = new NewsPrepareView(getContext());
        prepareView.setClickStart();
        NewsTitleView titleView = new NewsTitleView(getContext());

        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            NewsVodControlView vodControlView = new NewsVodControlView(getContext());
            // isShowMute only affects the on-demand bar; the live branch ignores it.
            vodControlView.setmMuteButtonVisible(isShowMute);
            addControlComponent(vodControlView);
        }
        addControlComponent(new GestureView(getContext()));
        setCanChangePosition(!isLive);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.news_video_controller;
    }

    @Override
    protected void initView() {
        super.initView();

        setEnableOrientation(true);

        // Both buttons send clicks to onClick, which tells them apart by view id.
        mLockButton = findViewById(IdRes.lock);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(IdRes.loading);
        mLoadingProgress.setVisibility(GONE);
        mStartButton = findViewById(IdRes.start_play);
        mStartButton.setOnClickListener(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        super.setMediaPlayer(mediaPlayer, observable);
        // Re-applies the stored flag after the base attach, so a value set while mControlWrapper
        // was null reaches the wrapper's data.
        setSimplePortraitMode(isSimpleMode);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable, IDanmuController danmuCon) {
        super.setMediaPlayer(mediaPlayer, observable, danmuCon);
        // Same re-application for the overload that also takes a danmu controller.
        setSimplePortraitMode(isSimpleMode);
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back is consumed: the controls are shown with a lock hint instead of
        // leaving full screen or exiting.
        if (isLocked()) {
            showInner();
            Toast.makeText(getContext(), StringRes.lock_tip, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen, back only leaves full screen, and the result of stopFullScreen is
        // returned.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    /**
     * 锁定状态切换
     */
    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Locking turns gestures off and marks the lock button selected; unlocking reverses both.
        // Each change shows a toast.
        if (isLocked) {
            setGestureEnabled(false);
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), StringRes.locked, Toast.LENGTH_SHORT).show();
        } else {
            setGestureEnabled(true);
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), StringRes.unlocked, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切换状态
     */
    @Override
    public void setPlayState(int playState) {
        // The base class handles the state first. The value is cached so hideInner can tell
        // whether playback is paused.
        super.setPlayState(playState);
        mPlayState = playState;
        // 3: 播放中, 4: 暂停播放; the condition always holds
        if (playState != 3 || playState != 4) {
            mStartButton.setVisibility(GONE);
        }
        // State codes are 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6
        // buffering, 7 buffered and -1 error. Only paused, completed and idle change views; the
        // others just log.
        switch (playState) {
            //正在准备
            case 1:
                PlayerLog.e("STATE_PREPARING");
                break;
            //准备结束
            case 2:
                PlayerLog.e("STATE_PREPARED");
                break;
            //播放中
            case 3:
                PlayerLog.e("STATE_PLAYING");
                break;
            //暂停播放
            case 4:
                PlayerLog.e("STATE_PAUSED");
                // Paused is the one state that brings back the start button after the line above
                // hid it.
                mStartButton.setVisibility(VISIBLE);
                break;
            //播放结束
            case 5:
                PlayerLog.e("STATE_PLAYBACK_COMPLETED");
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
            //播放出错
            case -1:
                PlayerLog.e("STATE_ERROR");

                break;
            //开始缓冲
            case 6:
                PlayerLog.e("STATE_BUFFERING");
                break;
            //缓冲结束
            case 7:
                PlayerLog.e("STATE_BUFFERED");
                break;
            case 0:
                PlayerLog.e("STATE_IDLE");
                // Idle only clears the lock selection and leaves its visibility as it was.
                mLockButton.setSelected(false);
                break;
        }
    }

    @Override
    public void setPlayerState(int playerState) {
        // 10 is the normal player and 11 is full screen; other values are handled only by the base
        // class.
        super.setPlayerState(playerState);
        switch (playerState) {
            //竖屏
            case 10:
                PlayerLog.e("PLAYER_NORMAL");
                // Leaving full screen resets this controller to fill its parent in both
                // directions.
                setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                //非全屏下不显示锁定按钮
                mLockButton.setVisibility(GONE);

                break;
            //全屏
            case 11:
                PlayerLog.e("PLAYER_FULL_SCREEN");
                // On entering full screen, the lock button follows whether the controls are
                // showing, so it appears and hides with them.
                if (isShowing()) {
                    mLockButton.setVisibility(VISIBLE);
                } else {
                    mLockButton.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Once a wrapper exists, its data is what counts, and a missing entry reads as false. Before
     * that, the local field is returned.
     */
    public boolean isSimplePortraitMode() {
        if (mControlWrapper != null) {
            Boolean isSimple = mControlWrapper.getData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
            return (isSimple == null ? false : isSimple);
        }
        return isSimpleMode;
    }

    /**
     * The field is updated even without a wrapper, so setMediaPlayer can push the value later.
     */
    public void setSimplePortraitMode(boolean simplePortraitMode) {
        this.isSimpleMode = simplePortraitMode;
        if (mControlWrapper != null) {
            mControlWrapper.setData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", isSimpleMode);
        }
    }

    @Override
    protected void adjustView(int orientation, int screenWidth) {
        super.adjustView(orientation, screenWidth);
        // 24dp converted to pixels for this screen.
        int margin = PlayerUtils.dp2px(getContext(), 24);
        FrameLayout.LayoutParams lockParams;
        switch (orientation) {
            // In landscape the margin is widened by screenWidth on both sides. For example, a 72px
            // margin with screenWidth 100 gives 172px left and right.
            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                lockParams = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lockParams.setMargins(margin + screenWidth, 0, margin + screenWidth, 0);
                break;
            // Reverse landscape and portrait use the plain margin; other orientations leave the
            // lock button's params unchanged.
            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                lockParams = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lockParams.setMargins(margin, 0, margin, 0);
                break;
            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                lockParams = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
                lockParams.setMargins(margin, 0, margin, 0);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == IdRes.lock) {
            // Lock toggling is handed to the wrapper rather than changed here.
            mControlWrapper.toggleLockState();
        } else if (i == IdRes.start_play) {
            // The playing state is read before start or pause, so the icon is set from the new
            // state: the pause icon after starting, the play icon after pausing.
            boolean isPlaying = mControlWrapper.isPlaying();
            if (isPlaying) {
                mControlWrapper.pause();
            } else {
                mControlWrapper.start();
            }
            changeStartButtonState(!isPlaying);
        }
    }

    @Override
    public void hideInner() {
        super.hideInner();
        // 暂停时保留开始按钮
        if (mPlayState == 4) {
            return;
        }
        // In every state other than paused, the start button hides together with the controls.
        mStartButton.setVisibility(GONE);

    }

    @Override
    public void showInner() {
        super.showInner();
        // Showing the controls also shows the start button, with an icon matching current
        // playback; this is skipped when no wrapper is attached.
        if (mControlWrapper != null) changeStartButtonState(mControlWrapper.isPlaying());
    }

    /**
     * Always makes the button visible. The icon shows the available action: pause while playing,
     * play otherwise.
     */
    private void changeStartButtonState(boolean isPlaying) {
        mStartButton.setVisibility(VISIBLE);
        mStartButton.setImageResource(isPlaying ? MatchDrawableRes.player_click_pause_selector
                : MatchDrawableRes.player_click_play_selector);
    }

    @Override
    protected void show(Animation anim) {
        super.show(anim);
        // The lock button reappears with the same animation as the controls, but only in full
        // screen and only if it is gone, so a visible button is not animated again.
        if (mControlWrapper.isFullScreen() && mLockButton.getVisibility() == GONE) {
            mLockButton.setVisibility(VISIBLE);
            if (anim != null) {
                mLockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void hide(Animation anim) {
        super.hide(anim);
        // In full screen the lock button hides with the controls and runs the same hide animation.
        if (mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(GONE);
            if (anim != null) {
                mLockButton.startAnimation(anim);
            }
        }
    }


}
