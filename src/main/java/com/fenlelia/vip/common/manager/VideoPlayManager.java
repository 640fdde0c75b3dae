/*
 * Singleton that counts viewing time for logged-out users and shows a login dialog: a dismissible
 * tip at two minutes and a forced prompt at five. bind attaches it to a screen's video view and
 * fragment manager and subscribes to login-finish and logout events on LiveEventBus. Dialog
 * dismissal and login changes restart the count or re-pick the stream, "hd" when logged in and
 * "ld" otherwise. The switch happens by releasing and restarting the bound DKVideoView. release
 * unregisters the bus observers, and bind replaces them when called again.
 */
package com.fenlelia.vip.common.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.EnvConfig;
import com.fenlelia.vip.common.data.bean.ResolutionInfo;
import com.fenlelia.vip.common.dialog.MatchLiveLoginDialog;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.state.AppGlobals;
import constants.AppConstants;
import app.log.Logger;
import app.util.SpUtils;
import router.Router;
import timer.TickTimer;

/**
 * 1.显示登录
 * 2.清晰度切换 根据登陆
 */
public class VideoPlayManager {

  private static VideoPlayManager instance;
  private final int forceLoginIntervalMs = 5 * 60 * 1000;
  private final int clearLikeLoginIntervalMs = 2 * 60 * 1000;
  private final int timeLength = 10 * 60 * 1000;
  /**
   * Static list searched by applyResolution for the "hd" or "ld" entry.
   */
  private static List<ResolutionInfo> resolution = new ArrayList<>();
  private long lastLoginTime = 0;
  private long lastTime = 0;
  private boolean isLive = false;
  private boolean isPlayComplete = false;
  private String videoFormat = "";
  private boolean showTipsDialog = true;
  private Handler handler = new Handler();

  /**
   * Serves both as the TickTimer interval (read once when timer is built) and as the running count
   * of watched milliseconds. It must stay declared above timer, or the timer would get interval 0.
   */
  private int time = 1 * 1000;

  private DKVideoView videoView;
  private ResolutionChangeListener resolutionListener;

  public static VideoPlayManager getInstance() {
    if (instance == null) {
      synchronized (VideoPlayManager.class) {
        if (instance == null) {
          instance = new VideoPlayManager();
        }
      }
    }
    return instance;
  }

  private String toFullUrl(String url) {
    if (!url.startsWith(AppConstants.HTTP_PREFIX) && !url.startsWith(AppConstants.HTTPS_PREFIX)) {
      url = EnvConfig.isRelease() ? "https:" + url : "http:" + url;
    }
    return url;
  }

  private ResolutionInfo findResolution(List<ResolutionInfo> list,
      String type) {
    if (list == null || TextUtils.isEmpty(type)) {
      return null;
    }
    // With no preferred format, it falls back to pickResolution's flv > rtmp > m3u8 choice;
    // otherwise it needs an exact type-and-format match.
    if (TextUtils.isEmpty(videoFormat)) {
      return pickResolution(list, type);
    }
    for (ResolutionInfo item : list) {
      if (type.equals(item.getResolutionType()) && videoFormat.equals(item.getVideoFormat())) {
        return item;
      }
    }
    return null;
  }

  public interface ResolutionChangeListener {

    void onResolutionChanged(ResolutionInfo info);
  }

  private TickTimer timer = new TickTimer(timeLength, time) {
    @Override
    protected void onFinish() {
      super.onFinish();
    }

    @Override
    protected void onTick(long l) {
      super.onTick(l);
      if (UserSession.isLoggedIn()) {
        return;
      }
      // Starting at 1000, the count reaches 120000 (tip) after 119 ticks and 300000 (forced) after
      // 299 ticks. Nothing here resets it, so restarts continue from the accumulated value.
      time = time + 1000;
      Logger.debug("VideoPlayManager ====>>>  看了 " + time + " s");
      // 5分钟后强制显示登录弹框
      if (time >= forceLoginIntervalMs && SpUtils.getBoolean("sp_force_login_switch",
          true)) {
        showDialog(AppGlobals.getContext(), false);
        if (timer != null) {
          timer.cancel();
        }
        if (FloatWindowManager.getInstance().isShowing()) {
          FloatWindowManager.getInstance().syncMuteState();
        }
        showTipsDialog = false;
        return;
      }
      // 2分钟后显示弹框
      if (time >= clearLikeLoginIntervalMs && showTipsDialog) {
        // islike=true selects the tip layout, shown at most once because showTipsDialog is cleared
        // right after.
        showDialog(AppGlobals.getContext(), true);
        if (FloatWindowManager.getInstance().isShowing()) {
          FloatWindowManager.getInstance().syncMuteState();
        }
        showTipsDialog = false;
      }
    }
  };

  private FragmentManager fragmentManager;
  private MatchLiveLoginDialog loginDialog;
  private Observer<Boolean> observer;
  private Observer<LogoutEvent> logoutListener;

  public void setPlayEnabled(boolean playEnabled) {
    this.isPlayComplete = playEnabled;
  }

  /**
   * Only logged-out users are timed, and an open login dialog blocks the restart. Remaining time
   * is reset to the full ten minutes before the cancel-then-start cycle.
   */
  public void restartTimer() {
    if (!UserSession.isLoggedIn()) {
      if (loginDialog != null && loginDialog.isDialogShowing()) {
        return;
      }
      timer.setMillisInFuture(timeLength); // 重置剩余时间
      if (timer != null) {
        timer.cancel();// 先停止
        timer.start();// 再启动
      }
    }
  }

  public boolean switchResolution(ResolutionInfo info) {
    if (videoView == null || info == null) return false;

    String currentUrl = videoView.getmUrl();
    String newUrl = info.getUrl();

    // Only switches when something is already playing and the URL actually differs; the listener
    // is told only on a real switch.
    if (!TextUtils.isEmpty(currentUrl) && !currentUrl.equals(newUrl)) {
      videoView.release();
      videoView.setUrl(newUrl);
      videoView.start();

      if (resolutionListener != null) {
        resolutionListener.onResolutionChanged(info);
      }
      return true;
    }
    return false;
  }

  public void release() {
    if (timer != null) {
      timer.cancel(); // 停止倒计时
    }
    // Both observers are removed under the one check because bind always sets them together. The
    // fields are not cleared, so a later release removes them again.
    if (observer != null) {
      LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
          .removeObserver(observer);
      LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
          .removeObserver(logoutListener);
    }
  }

  public void setOnResolutionChangeListener(ResolutionChangeListener listener) {
    this.resolutionListener = listener;
  }

  @Nullable
  public ResolutionInfo pickResolution(List<ResolutionInfo> originList,
      String targetType) {
    if (originList == null || TextUtils.isEmpty(targetType)) {
      return null;
    }

    String flvUrl = "", rtmpUrl = "", m3u8Url = "";

    // Items of another type or with empty URLs are skipped. For each format the last matching URL
    // wins. For example, hd/m3u8 "//a" and hd/rtmp "r" yield rtmp "r", because rtmp outranks m3u8.
    for (ResolutionInfo item : originList) {
      if (!targetType.equals(item.getResolutionType()) || TextUtils.isEmpty(item.getUrl())) {
        continue;
      }
      if ("flv".equals(item.getVideoFormat())) {
        flvUrl = item.getUrl();
      } else if ("rtmp".equals(item.getVideoFormat())) {
        rtmpUrl = item.getUrl();
      } else if ("m3u8".equals(item.getVideoFormat())) {
        m3u8Url = toFullUrl(item.getUrl());
      }
    }

    if (!TextUtils.isEmpty(flvUrl)) return new ResolutionInfo(targetType, "flv", flvUrl);
    if (!TextUtils.isEmpty(rtmpUrl)) return new ResolutionInfo(targetType, "rtmp", rtmpUrl);
    if (!TextUtils.isEmpty(m3u8Url)) return new ResolutionInfo(targetType, "m3u8", m3u8Url);

    return null;
  }

  public void bind(LifecycleOwner owner,
      FragmentManager fragmentManager, DKVideoView videoView, boolean isLive) {
    this.fragmentManager = fragmentManager;
    this.videoView = videoView;
    this.isLive = isLive;
    // The previous binding's bus observers are removed first, so only the newest screen receives
    // login events.
    if (observer != null) {
      LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
          .removeObserver(observer);
      LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
          .removeObserver(logoutListener);
    }
    Observer<Boolean> boundObserver = aBoolean -> onLoginStateChanged(videoView, isLive, aBoolean);
    owner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Comparing against boundObserver means that destroying an older owner after a newer bind
        // leaves the newer binding running.
        if (event == Lifecycle.Event.ON_DESTROY && observer == boundObserver) {
          release();
        }
      }
    });

    // Both fields must be assigned before observeLoginEvents, which registers whatever they hold.
    observer = boundObserver;
    logoutListener = logoutEvent -> handleLogout(logoutEvent);

    observeLoginEvents();
  }

  public boolean isTimerRunning() {
    // Counts a paused timer as running too.
    return timer != null && (timer.isStarted() || timer.isPaused());
  }

  private void dismissDialog() {
    try {
      if (loginDialog != null) {
        loginDialog.dismiss();
      }
    } catch (Exception ignored) {
    }
  }

  private void showDialog(Context activity, boolean islike) {
    if (activity == null) {
      Logger.debug("VideoPlayManager ====>>>  showDialog activity is null ");
      return;
    }
    // A FragmentActivity that is finishing, destroyed or not resumed cannot host the dialog
    // fragment. In that case release() also stops the timer and drops the bus observers. Other
    // Context types skip this check.
    if (activity instanceof FragmentActivity) {
      FragmentActivity fragActivity = (FragmentActivity) activity;
      if (fragActivity.isFinishing() ||
          fragActivity.isDestroyed() ||
          fragActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
        Logger.debug("VideoPlayManager ====>>>  showDialog activity 状态===>> " +
            fragActivity.isFinishing() + " " +
            fragActivity.isDestroyed() + "  " +
            (fragActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
        release();
        // Activity 不处于可交互状态，不能显示 Fragment
        return;
      }
    }

    // The single dialog instance is reused, so its layout mode and both listeners are reassigned
    // each time to match this call.
    if (loginDialog == null) {
      loginDialog = new MatchLiveLoginDialog();
    }
    // 每次进入前，重置 UI 模式
    loginDialog.updateLayoutMode(islike);
    loginDialog.setOnLoginClickListener(
        () -> {
          navigateToLogin(islike, activity);
        });
    loginDialog.setOnDialogDismissListener(
        () -> {
          onLoginDialogDismissed();
        });

    try {
      // Shown only once playback has been enabled through setPlayEnabled, and never stacked on a
      // dialog already showing.
      if (!loginDialog.isDialogShowing() && isPlayComplete) {
        dismissDialog();
        loginDialog.showDialog(fragmentManager);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Closing the dialog resumes timing; on live streams it also re-picks the quality for the
   * current login state.
   */
  private void onLoginDialogDismissed() {
    restartTimer();
    if (isLive) {
      scheduleResolutionUpdate();
    }
  }

  private void navigateToLogin(boolean islike, Context activity) {
    if (timer != null) {
      timer.cancel();
    }
    // Only the tip dialog is closed when leaving for login; the forced dialog stays up.
    if (islike) {
      if (loginDialog != null) {
        loginDialog.dismissAllowingStateLoss();
      }
    }
    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(activity);
  }

  private void scheduleResolutionUpdate() {
    // Runs after 110 ms on the looper of the thread that created the manager.
    handler.postDelayed(() -> {
      applyResolution();
    }, 110);
  }

  private void applyResolution() {
    // Skipped when playback is not enabled or the floating window is showing or paused.
    if (!isPlayComplete || FloatWindowManager.getInstance().isShowing()
        || FloatWindowManager.getInstance().isPaused()) {
      return;
    }
    ResolutionInfo target = UserSession.isLoggedIn() ? findResolution(resolution, "hd")
        : findResolution(resolution, "ld");
    switchResolution(target);
  }

  private void handleLogout(LogoutEvent logoutEvent) {
    if (logoutEvent == null) return;
    // After logout, timing restarts only when the floating window is showing.
    if (FloatWindowManager.getInstance().isShowing()) {
      restartTimer();
    }
  }

  private void onLoginStateChanged(DKVideoView videoView, boolean isLive, Boolean aBoolean) {
    // Only true events are handled, false and anything else are ignored; a null Boolean would fail
    // when unboxed.
    if (!aBoolean) {
      return;
    }
    if (UserSession.isLoggedIn()) {
      // 已登录：只清计时器和弹框
      if (timer != null &&
          (timer.isRunning() || timer.isStopped())) {
        timer.cancel();
      }
      if (loginDialog != null) {
        loginDialog.dismissAllowingStateLoss();
      }
    } else if (!FloatWindowManager.getInstance().isShowing() && !timer.isRunning() &&
        !timer.isStopped()) {
      if (handler != null) {
        handler.postDelayed(this::restartTimerIfIdle, 110);
      }
    }

    if (videoView == null) {
      return;
    }

    if (isLive) {
      scheduleResolutionUpdate();
    }
  }

  private void restartTimerIfIdle() {
    if (!FloatWindowManager.getInstance().isPaused()) {
      restartTimer();
    }
  }

  private void observeLoginEvents() {
    // observeForever is not tied to a lifecycle, so release() or the next bind must remove these
    // observers.
    LiveEventBus
        .get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
        .observeForever(observer);

    LiveEventBus
        .get("KEY_LogoutEvent", LogoutEvent.class)
        .observeForever(logoutListener);
  }
}
