/*
 * Control overlay for the floating live-stream window: it inflates mute, full-screen and close
 * buttons over a video whose player is reached through the ControlWrapper given to attach. The
 * mute handler reads that wrapper, while taps on the full-screen button or the view itself post
 * LiveParams on LiveEventBus to reopen the live detail screen for the anchor set by setAnchorId.
 * Close dismisses the window through TencentFloatManager. Playback, progress, lock and visibility
 * callbacks accept their input and do nothing.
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
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.norlalio.TencentFloatManager;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 小窗组件
 */
public class LivePIPView extends FrameLayout implements IControlComponent {

    /**
     * Set in attach; mute toggles and the button's selected state both go through it.
     */
    private ControlWrapper controlWrapper;

    private ImageView muteButton, fullScreenButton, closeButton;

    /**
     * Time of the last accepted detail-opening tap, shared by the full-screen button and the
     * whole-view tap.
     */
    private long lastClickTime;

    private String anchorId;

    public LivePIPView(@NonNull Context context) {
        super(context);
        init();
    }

    public LivePIPView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LivePIPView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with attachToRoot true, so the buttons become children of this frame and
        // findViewById finds them.
        LayoutInflater.from(getContext()).inflate(LayoutRes2.live_pip_view, this, true);
        muteButton = findViewById(IdRes2.mute_button);
        fullScreenButton = findViewById(IdRes2.full_screen_button);
        closeButton = findViewById(IdRes2.close_button);

        muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles mute, then reads the state back, so the selected state mirrors the
                // player rather than a local flag.
                controlWrapper.setMute(!controlWrapper.isMute());
                muteButton.setSelected(controlWrapper.isMute());
            }
        });
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveDetail(true);
            }
        });
        // Close goes straight to the float manager and is not subject to the tap throttle.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭小窗口
                TencentFloatManager.getInstance().dismiss();
            }
        });
        // A tap anywhere outside the buttons opens the detail screen without full screen.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换到直播详情
                startLiveDetail(false);
            }
        });
    }

    /**
     * 进入页面
     *
     * @param openFullScreen 是否以全屏打开
     */
    private void startLiveDetail(boolean openFullScreen) {
        //step1.防止快速点击
        final long currentTimeMillis = System.currentTimeMillis();
        // Taps within 2000 ms of the last accepted one are dropped. For example, after a tap
        // accepted at t=10000, a tap at 11500 is ignored, while one at 12000 goes through and
        // becomes the new reference.
        if (currentTimeMillis - lastClickTime < 2000) {
            return;
        }
        lastClickTime = currentTimeMillis;

        //step2.设置参数，从小窗口进入
        LiveParams liveParams = new LiveParams();
        // Passed as-is; stays null if setAnchorId was never called.
        liveParams.setAnchorId(anchorId);
        liveParams.setOpenFullScreen(openFullScreen);
        // Every launch from this view uses the same from and flag values.
        liveParams.setFrom(100);
        liveParams.setFlag(131072);

        //step3.启动页面
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
        // Brings the button's selected state in line with the player as soon as the wrapper
        // arrives.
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
     * Read on each tap, so it may change after attach.
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
