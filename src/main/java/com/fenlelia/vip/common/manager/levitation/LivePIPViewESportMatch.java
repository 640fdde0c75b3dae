/*
 * Control overlay for the floating match-stream window: it inflates mute, full-screen and close
 * buttons over a video whose player is reached through the ControlWrapper given to attach. Taps on
 * the full-screen button or the view itself post a MatchLiveParams, built from matchId and
 * sportType, on LiveEventBus to open the match detail screen. Close dismisses the window through
 * FloatWindowManager. When no wrapper is attached, the mute button opens the detail screen instead
 * of toggling sound. The full-screen and close buttons are exposed through getters, and the player
 * state callbacks do nothing.
 */
package com.fenlelia.vip.common.manager.levitation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.fenlelia.vip.launcher.entity.MatchLiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.norlalio.FloatWindowManager;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 小窗组件
 */
public class LivePIPViewESportMatch extends FrameLayout implements IControlComponent {

    /**
     * Null until attach runs; the mute handler checks for this.
     */
    private ControlWrapper controlWrapper;

    private ImageView muteButton, fullScreenButton, closeButton;

    /**
     * Time of the last accepted detail-opening tap, shared by every path that opens the detail
     * screen.
     */
    private long lastClickTime;

    /**
     * Stays 0 until setMatchInfo is called and is sent as-is.
     */
    private int matchId;

    private int sportType;

    public LivePIPViewESportMatch(@NonNull Context context) {
        super(context);
        init();
    }

    public LivePIPViewESportMatch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePIPViewESportMatch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the button lookups below search this frame's own
        // children.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.live_pip_view_esport_match, this, true);
        muteButton = findViewById(IdRes2.mute_button);
        fullScreenButton = findViewById(IdRes2.full_screen_button);
        closeButton = findViewById(IdRes2.close_button);

        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no wrapper, the tap opens the detail screen without full screen and passes
                // through the same 2000 ms throttle.
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    // The state is read back after toggling, so the button mirrors the player.
                    muteButton.setSelected(controlWrapper.isMute());
                } else {
                    startMatchDetail(false);
                }
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startMatchDetail(true);
            }
        });
        // Close goes straight to the float manager and skips the throttle.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭小窗口
                FloatWindowManager.getInstance().dismiss();
            }
        });
        // A tap anywhere outside the buttons opens the detail screen without full screen.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到直播详情
                startMatchDetail(false);
            }
        });
    }

    /**
     * 进入页面
     *
     * @param openFullScreen 是否以全屏打开
     */
    private void startMatchDetail(boolean openFullScreen) {
        //step1.防止快速点击
        final long currentTimeMillis = System.currentTimeMillis();
        // For example, after a tap accepted at t=5000, one at 6999 is ignored and one at 7000
        // opens the screen and resets the reference.
        if (currentTimeMillis - lastClickTime < 2000) {
            return;
        }
        lastClickTime = currentTimeMillis;

        //step2.设置参数，从小窗口进入
        MatchLiveParams matchLiveParams = new MatchLiveParams();
        // The match values are copied at tap time, so a setMatchInfo call before the tap is what
        // gets sent.
        matchLiveParams.setMatchId(matchId);
        matchLiveParams.setSportType(sportType);
        matchLiveParams.setOpenFullScreen(openFullScreen);
        matchLiveParams.setFrom(100);
        // Every launch from this view uses the same from and flag values.
        matchLiveParams.setFlag(131072);

        //step3.启动页面
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).post(matchLiveParams);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        // Brings the button's selected state in line with the player once the wrapper arrives.
        muteButton.setSelected(controlWrapper.isMute());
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
    public void onPlayStateChanged(int playState) {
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
    public void adjustView(int orientation, int what) {

    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    /**
     * Returns the button whose listener was set in init; a caller that replaces that listener also
     * replaces the full-screen launch and its throttle.
     */
    public ImageView getBtFullScreen() {
        return this.fullScreenButton;
    }

    /**
     * Returns the close button; replacing its listener stops the dismissal done in init.
     */
    public ImageView getBtClose() {
        return this.closeButton;
    }

    /**
     * The match that a tap opens; read on each tap.
     */
    public void setMatchInfo(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
    }
}
