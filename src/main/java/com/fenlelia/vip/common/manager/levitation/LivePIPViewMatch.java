/*
 * Shows a picture-in-picture control overlay for a match's live video. It inflates a layout with
 * mute, full-screen and close icons and stores the match details given through its setters. When
 * tapped, it posts a MatchLiveParams event on LiveEventBus under
 * "KEY_START_LIVE_MATCH_DETAILACTIVITY" so a subscriber can open the match. As an
 * IControlComponent it receives a ControlWrapper through attach, which the mute icon then uses to
 * toggle sound; before attach, the mute icon opens the match instead. The setters must run before
 * a tap, because startLive reads the fields at that moment.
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

import java.util.Map;

import app.norlalio.FloatWindowManager;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

/**
 * 比赛界面画中画按钮实现类
 */
public class LivePIPViewMatch extends FrameLayout implements IControlComponent {
    /**
     * Null until attach is called, and that decides whether the mute icon toggles sound or opens
     * the match.
     */
    private ControlWrapper controlWrapper;
    private ImageView muteView;
    private ImageView fullScreenView;
    private ImageView extraView;
    /**
     * Time in milliseconds of the last accepted startLive call; it starts at 0, so the first tap
     * is never dropped.
     */
    private long lastStartTime;

    //比赛信息
    private int matchId;
    private int sportType;
    private int playType;
    private String startAnimUrl;
    private boolean is45 = false;
    private Map<String, String> map;
    //直播播放地址
    private String playUrl;

    /**
     * Each of the three constructors inflates the same layout into this view and wires the same
     * four listeners, so a change to one must be copied to the others.
     */
    public LivePIPViewMatch(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_live_pip_match, this, true);
        muteView = findViewById(IdRes2.iv_mute);
        fullScreenView = findViewById(IdRes2.iv_full_screen);
        extraView = findViewById(IdRes2.iv_close);
        // Flips the player's mute state and shows the new state as the icon's selected state; the
        // icon reads isMute again after setting it, so it follows what the controller reports.
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    muteView.setSelected(controlWrapper.isMute());
                } else {
                    startLive(false);
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(true);
            }
        });
        // The close icon only dismisses the float window through FloatWindowManager; nothing in
        // this view stops playback.
        extraView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.getInstance().dismiss();
            }
        });
        // Catches taps on the rest of the view, since the icons consume their own clicks, and
        // opens the match in normal mode.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(false);
            }
        });
    }

    /**
     * Same setup as the one-argument constructor; this is the form used when the view is inflated
     * from XML.
     */
    public LivePIPViewMatch(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_live_pip_match, this, true);
        muteView = findViewById(IdRes2.iv_mute);
        fullScreenView = findViewById(IdRes2.iv_full_screen);
        extraView = findViewById(IdRes2.iv_close);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    muteView.setSelected(controlWrapper.isMute());
                } else {
                    startLive(false);
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(true);
            }
        });
        extraView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.getInstance().dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(false);
            }
        });
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    public LivePIPViewMatch(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_live_pip_match, this, true);
        muteView = findViewById(IdRes2.iv_mute);
        fullScreenView = findViewById(IdRes2.iv_full_screen);
        extraView = findViewById(IdRes2.iv_close);
        muteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlWrapper != null) {
                    controlWrapper.setMute(!controlWrapper.isMute());
                    muteView.setSelected(controlWrapper.isMute());
                } else {
                    startLive(false);
                }
            }
        });
        fullScreenView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(true);
            }
        });
        extraView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.getInstance().dismiss();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLive(false);
            }
        });
    }

    /**
     * Drops any call made within 2000 ms of the last accepted one, then packs all stored match
     * fields into MatchLiveParams and posts them. For example, taps at 10000 and 11500 leave only
     * the first, because 1500 < 2000, while a tap at 12100 passes because it is measured from
     * 10000.
     */
    private void startLive(boolean openFullScreen) {
        long now = System.currentTimeMillis();
        if ((now - lastStartTime) < 2000) {
            return;
        }
        // The timestamp moves only when a call is accepted, so dropped taps do not extend the 2000
        // ms window.
        lastStartTime = now;

        MatchLiveParams params = new MatchLiveParams();
        params.setMatchId(matchId);
        params.setSportType(sportType);
        params.setOpenFullScreen(openFullScreen);
        // The from and flag values are fixed and are the same for every event this view sends.
        params.setFrom(100);
        params.setFlag(131072);
        params.setPlayType(playType);
        params.setStartAnimUrl(startAnimUrl);
        params.setIs45(is45);
        params.setMap(map);
        params.setPlayUrl(playUrl);
        // Nothing happens unless something observes this key with the MatchLiveParams type.
        LiveEventBus.get("KEY_START_LIVE_MATCH_DETAILACTIVITY", MatchLiveParams.class).post(params);
    }

    /**
     * Sets only the id and sport type; play type, URLs, map and is45 keep their earlier values
     * until their own setters run.
     */
    public void setMatchInfo(int matchId, int sportType) {
        this.matchId = matchId;
        this.sportType = sportType;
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
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Syncs the icon with the current mute state so it is correct before the first tap.
        this.controlWrapper = controlWrapper;
        muteView.setSelected(controlWrapper.isMute());
    }

    @Override
    public View getView() {
        // The component handed to the player's controller is this view itself.
        return this;
    }

    /**
     * This callback and the ones after it are empty, so the overlay ignores lock, play state,
     * progress and show/hide animations.
     */
    @Override
    public void adjustView(int x, int y) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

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
    public void show(Animation show) {

    }

    @Override
    public void hide(Animation hide) {

    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setStartAnimUrl(String startAnimUrl) {
        this.startAnimUrl = startAnimUrl;
    }

    public void setIs45(boolean is45) {
        this.is45 = is45;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
