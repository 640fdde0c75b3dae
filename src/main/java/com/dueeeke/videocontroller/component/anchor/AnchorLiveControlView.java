/*
 * A live stream bottom control bar that inflates separate portrait and landscape rows, sends
 * clicks to the shared ControlWrapper or to listeners set by the host, and reacts to play and
 * player state callbacks by switching visibility and play button selection. attach must run before
 * any click or state callback, because nearly every handler uses the wrapper. The danmu mode is
 * kept as the switch image's tag (0, 1 or 2). It is persisted under one preference key and
 * restored on attach. Definition changes reach the resolution text through a static observer that
 * holds this view only weakly.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videocontroller.FullScreenListener;
import com.dueeeke.videocontroller.constant.PlayerConstant;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.controller.IDanmuSettingComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.util.PlayerUtils;
import com.dueeeke.videoplayer.util.SharedPreferenceUtil;

import res.DimenRes;
import res.MatchDrawableRes;
import res.IdRes;
import res.LayoutRes;
import toast.ToastUtils;

import java.lang.ref.WeakReference;

/**
 * 直播底部控制栏
 */
public class AnchorLiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener, IDanmuSettingComponent {

    /**
     * Only one of these two rows is visible at a time; onPlayerStateChanged shows the portrait row
     * for state 10 and the landscape row for state 11.
     */
    private LinearLayout layoutPortrait, layoutLandscaop;
    private ImageView mFullScreen;
    private ImageView mPlayButton, centerPlayBt;
    private RelativeLayout mBottomContainer;
    private ControlWrapper mControlWrapper;
    private FrameLayout resolutionFl;
    private TextView resolutionTv;
    private TextView tvOnlineNun;
    private ImageView ivEmoji;
    private TextView tvText;
    private ImageView ivDanmu, ivRefresh, ivRefresh2, ivSetting;
    private FullScreenListener fullScreenListener;
    /**
     * Set by the host; onClick calls them only when non-null, and after each call it hides the
     * wrapper's inner views.
     */
    private View.OnClickListener emojiListener, keyBoardListener;
    private ScreenOrientationChangeListener screenOrientationChangeListener;

    public AnchorLiveControlView(@NonNull Context context) {
        super(context);
        init();
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The bar starts hidden; it becomes visible on play state 3, through show(), or when the
        // lock is released.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.layout_live_control_view, this, true);
        layoutLandscaop = findViewById(IdRes.layout_landscape);
        layoutPortrait = findViewById(IdRes.layout_portrait);
        mFullScreen = findViewById(IdRes.fullscreen);
        tvOnlineNun = findViewById(IdRes.tv_online_num);
        ivDanmu = findViewById(IdRes.iv_danmu_switch);
        ivDanmu.setOnClickListener(this);
        ivRefresh = findViewById(IdRes.iv_refresh);
        ivRefresh2 = findViewById(IdRes.iv_refresh_portrait);
        ivSetting = findViewById(IdRes.iv_setting);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = findViewById(IdRes.bottom_container);
        mPlayButton = findViewById(IdRes.iv_play);
        mPlayButton.setOnClickListener(this);
        centerPlayBt = findViewById(IdRes.center_play);
        centerPlayBt.setOnClickListener(this);
        resolutionFl = findViewById(IdRes.resolution_fl);
        resolutionTv = findViewById(IdRes.resolution_text);
        ivEmoji = findViewById(IdRes.iv_emoji);
        ivEmoji.setOnClickListener(this);
        tvText = findViewById(IdRes.tv_text);
        tvText.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        ivRefresh2.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
    }

    public AnchorLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnScreenOrientationListener(ScreenOrientationChangeListener screenOrientationChangeListener) {
        this.screenOrientationChangeListener = screenOrientationChangeListener;
    }

    public void setOnKeyboardListner(View.OnClickListener keyListner) {
        this.keyBoardListener = keyListner;
    }

    public void setOnEmojiBtListener(View.OnClickListener listener) {
        this.emojiListener = listener;
    }


    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }


    /**
     * 初始化弹幕
     */
    private void initDanmuStyle(ImageView ivDanmu, Integer danmuTag) {
        // Line count used for mode 0; mode 1 passes 0 to the wrapper instead, and mode 2 hides
        // danmu without touching the line count.
        int defaultMaxLines = 2;
        try {
            // A null tag is treated as mode 0, so when nothing is stored yet the bar opens in the
            // default mode. Values other than 0, 1 and 2 leave the icon and the tag as they were.
            if (danmuTag == null || danmuTag == 0) {
                ivDanmu.setImageResource(MatchDrawableRes.live_danmu_all_open);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(defaultMaxLines);
                ivDanmu.setTag(0);
            } else if (danmuTag == 1) {
                ivDanmu.setImageResource(MatchDrawableRes.live_danmu_all_control);
                mControlWrapper.showDanmu();
                mControlWrapper.setDanmuMaxLines(0);
                ivDanmu.setTag(1);
            } else if (danmuTag == 2) {
                ivDanmu.setImageResource(MatchDrawableRes.live_danmu_close);
                mControlWrapper.hideDanmu();
                ivDanmu.setTag(2);
            }
            // Stores the resulting tag so that attach can restore the same mode when a new view is
            // created.
            SharedPreferenceUtil.getInstance(getContext()).putInt("key_danmu_swictch", (Integer) ivDanmu.getTag());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setDanmuByTag(ImageView ivDanmu, Integer danmuTag) {
        initDanmuStyle(ivDanmu, danmuTag);
        // A null mode is reported as 0, so the wrapper always receives a concrete state.
        int onDanmuTag = danmuTag == null ? 0 : danmuTag;
        // Reports the mode only after the icon and the stored value are updated;
        // onDanmuStateChange skips this step.
        mControlWrapper.onDanmuStateChange(onDanmuTag);
    }

    /**
     * 设置播放状态
     */
    private void setPlayBtStatu(boolean isStart) {
        // The center and bottom play buttons always share one selected state; true is passed on
        // play state 3 and false on state 4.
        centerPlayBt.setSelected(isStart);
        mPlayButton.setSelected(isStart);
    }


    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 6 and 1 hide the center button; any other state shows it, but only outside full
        // screen. For example, state 4 in full screen leaves it as it is.
        if (playState == 6 || playState == 1) {
            if (centerPlayBt.getVisibility() == VISIBLE) {
                centerPlayBt.setVisibility(GONE);
            }
        } else if (!mControlWrapper.isFullScreen()) {
            centerPlayBt.setVisibility(VISIBLE);
        }

        // States -1, 0, 1, 2, 5 and 8 hide the whole bar. State 3 shows it and the inner views.
        // State 4 marks the buttons as paused. Unlisted states change nothing here.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                setVisibility(VISIBLE);
                mControlWrapper.showInner();
                setPlayBtStatu(true);
                break;
            case 4:
                setPlayBtStatu(false);
                break;
            case 6:
            case 7:
                // For states 6 and 7 the button follows the wrapper's live isPlaying value rather
                // than a fixed choice.
                setPlayBtStatu(mControlWrapper.isPlaying());
                break;
        }
    }



    @Override
    public void onPlayerStateChanged(int playerState) {
        // State 11 switches to the landscape row and hides the center play button and the portrait
        // refresh button; state 10 reverses all of this. The listener receives true only for state
        // 11.
        switch (playerState) {
            case 10:
                mFullScreen.setSelected(false);
                layoutPortrait.setVisibility(VISIBLE);
                layoutLandscaop.setVisibility(GONE);
                centerPlayBt.setVisibility(VISIBLE);
                ivRefresh2.setVisibility(VISIBLE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(false);
                }
                break;
            case 11:
                mFullScreen.setSelected(true);
                layoutPortrait.setVisibility(GONE);
                layoutLandscaop.setVisibility(VISIBLE);
                centerPlayBt.setVisibility(GONE);
                ivRefresh2.setVisibility(GONE);
                if (screenOrientationChangeListener != null) {
                    screenOrientationChangeListener.onChange(true);
                }
                break;
        }
    }

    @Override
    public void show(Animation anim) {
        // Acts only when GONE, so repeated calls do not restart the animation; an INVISIBLE bar is
        // left untouched by both show and hide.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void adjustView(int orientation, int space) {
        // Orientation 1 clears the side padding; 0 or 8 applies dp_26 on the left and right; any
        // other value keeps the current padding.
        if (orientation == 1) {
            mBottomContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == 0 || orientation == 8) {
            int padding = (int) getResources().getDimension(DimenRes.dp_26);
            mBottomContainer.setPadding(padding, 0, padding, 0);
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper mControlWrapper) {
        this.mControlWrapper = mControlWrapper;
        if (mControlWrapper != null) {
            // The observer class is static and holds a WeakReference, so registering it with the
            // wrapper does not keep this view reachable.
            mControlWrapper.registerObsever(new WeakObserver(new WeakReference<>(this)));
            if (ivDanmu != null) {
                // Restores the stored mode through initDanmuStyle, so on attach the wrapper gets
                // the show, hide and line calls but no onDanmuStateChange.
                Integer danmuSwitch = SharedPreferenceUtil.getInstance(getContext()).getInt("key_danmu_swictch");
                initDanmuStyle(ivDanmu, danmuSwitch);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Picks the open or close callback from the state before toggling, then toggles.
        // fullScreenListener must be set before the full screen button is tapped.
        if (id == IdRes.fullscreen) {
            if (!mControlWrapper.isFullScreen()) {
                fullScreenListener.openFullScreen();
            }else {
                fullScreenListener.closeFullScreen();
            }
            toggleFullScreen();
        } else if (id == IdRes.iv_play || id == IdRes.center_play) {
            mControlWrapper.togglePlay();
        } else if (id == IdRes.iv_refresh || id == IdRes.iv_refresh_portrait) {
            mControlWrapper.replay(true);
        } else if (id == IdRes.iv_danmu_switch) {
            try {
                // Each tap cycles the mode: null or 0 becomes 1, 1 becomes 2, and 2 becomes 0. A
                // matching toast names the new mode.
                Integer tag = (Integer) v.getTag();
                if (tag == null || tag == 0) {
                    setDanmuByTag((ImageView) v, 1);
                    ToastUtils.show(PlayerConstant.Had_Open_DanMu);
                } else {
                    if (tag == 1) {
                        setDanmuByTag((ImageView) v, 2);
                        ToastUtils.show(PlayerConstant.Had_Close_DanMu);
                    } else if (tag == 2) {
                        setDanmuByTag((ImageView) v, 0);
                        ToastUtils.show(PlayerConstant.Had_Open_Simple_DanMu);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == IdRes.iv_setting) {
            // Hides the inner views before asking the wrapper to show the danmu settings panel.
            mControlWrapper.hideInner();
            mControlWrapper.showDanmuSetting(true);
        } else if (id == IdRes.iv_emoji) {
            if (emojiListener != null) {
                emojiListener.onClick(v);
                mControlWrapper.hideInner();
            }
        } else if (id == IdRes.tv_text) {
            if (keyBoardListener != null) {
                keyBoardListener.onClick(v);
                mControlWrapper.hideInner();
            }
        }
        // Runs after every click, whichever branch matched, including the emoji and text buttons
        // when their listener is unset.
        mControlWrapper.startFadeOut();
    }

    private void toggleFullScreen() {
        // Finds the hosting Activity from this view's context and passes it to the wrapper, which
        // performs the full screen switch.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * 弱引用，持有AnchorLiveControlView对象
     */
    private static class WeakObserver extends VideoObserver {
        /**
         * get() returns null once the view has been collected, and the callback then does nothing.
         */
        private WeakReference<AnchorLiveControlView> res;

        public WeakObserver(WeakReference<AnchorLiveControlView> res) {
            this.res = res;
        }


        @Override
        public void onDefinitionChange(String key) {
            AnchorLiveControlView view = res.get();
            if (view != null && view.resolutionTv != null) {
                // A null definition key is shown as empty text, not as "null".
                view.resolutionTv.setText(key == null ? "" : key);
            }
        }

    }


    /**
     * Returns the text view from tv_online_num so the host can update its text.
     */
    public TextView getFollowCountView() {
        return tvOnlineNun;
    }


    /**
     * Exposes the resolution container so the host can handle it; this bar sets no click listener
     * on it.
     */
    public FrameLayout getResolutionFl() {
        return resolutionFl;
    }

    @Override
    public void showSetting(boolean isShow) {
    }

    /**
     * Uses initDanmuStyle, not setDanmuByTag, so a mode coming in from outside is applied and
     * persisted without being reported back to the wrapper.
     */
    @Override
    public void onDanmuStateChange(int state) {
        if (ivDanmu != null) {
            initDanmuStyle(ivDanmu, state);
        }
    }

    /**
     * Called from onPlayerStateChanged with true for player state 11 and false for state 10.
     */
    public interface ScreenOrientationChangeListener {
        void onChange(boolean isFullScreen);

    }
}
