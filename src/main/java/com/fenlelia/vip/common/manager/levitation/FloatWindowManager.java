/*
 * Keeps one process-wide floating overlay that hosts a live video player and its web view above
 * other screens. show() detaches both views from their current parents, puts them into a new
 * VideoFloatView and adds it through WindowManager; hide() removes it and then either keeps the
 * player for a later restore or releases it. Shared flags decide each outcome: idle gates show and
 * hide, pausedByUser and pausedByOwner mark temporary removals whose mute and pause state is saved
 * and replayed by the next restoring show, and returningToDetail keeps the player alive for the
 * detail page. Login events and other players starting drive hide and re-show through observers
 * that each successful show registers again.
 */
package com.fenlelia.vip.common.manager.levitation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.VideoPlayManager;
import com.fenlelia.vip.common.webview.LiveWebview;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.state.AppGlobals;
import app.util.MmkvUtils;
import rom.RomPermissionHelper;
import rom.RomUtils;
import router.Router;

/**
 * 直播浮窗管理器（单例）
 * 将 DanmukuVideoView 与 LiveWebview 挂载到 VideoFloatView，并通过 WindowManager 显示。
 */
public class FloatWindowManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile FloatWindowManager instance;
    /**
     * True while no float view is attached; show proceeds only when it is true, and hide only when
     * it is false.
     */
    private boolean idle = true;
    private boolean showing = false;
    /**
     * Set by openLiveDetail so that the hide that follows neither releases the player nor saves
     * its state.
     */
    private boolean returningToDetail = false;
    /**
     * Set when a mandatory login screen opens; while true, show returns at once, and it stays set
     * until restartPlayback clears it.
     */
    private boolean pausedByOwner = false;
    /**
     * Set when the app becomes invisible; the next visible call consumes it to decide between
     * restoring and releasing.
     */
    private boolean pausedByUser = false;
    /**
     * True only for the span of a restoring show call, which then uses the saved mute and pause
     * state instead of its arguments.
     */
    private boolean restoring = false;
    /**
     * Mute selection saved by hide during a temporary removal; it starts true, so a restore with
     * nothing saved comes back muted.
     */
    private boolean mutedByDefault = true;
    /**
     * Whether the player's state was 4 at the last temporary removal; a restoring show pauses
     * instead of resuming when it is set.
     */
    private boolean playerPaused = false;
    private Context context;
    private WindowManager windowManager;
    private VideoFloatView floatView;
    private WindowManager.LayoutParams layoutParams;
    private DanmukuVideoView videoView;
    private LiveWebview webView;
    private String anchorId;
    private VideoObserver<View> videoObserver;
    private Observer<Boolean> loginFinishObserver;
    private Observer<Boolean> loginLaunchObserver;
    private String excludedActivity;
    /**
     * The no-argument Handler binds to the looper of the thread that first calls getInstance.
     */
    private Handler handler = new Handler();

    public static FloatWindowManager getInstance() {
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * observeForever ties these observers to no lifecycle, so they stay active until removed
     * explicitly, as show and release do.
     */
    private void registerObservers() {
        VideoPlayObservable.register(videoObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).observeForever(loginFinishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).observeForever(loginLaunchObserver);
    }

    private void onLoginLaunched(Boolean mustLogin) {
        if (!mustLogin) {
            return;
        }
        // Must be set before hide so that hide saves mute and pause state instead of releasing the
        // player.
        pausedByOwner = true;
        hide();
        if (videoView != null) {
            videoView.pause();
        }
    }

    private void onLoginFinished(Boolean res) {
        if (!res) {
            return;
        }
        // release sets the handler to null, so it is recreated here before the delayed restart is
        // posted.
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(this::restartPlayback, 100L);
    }

    private void restartPlayback() {
        // Cleared first because show returns immediately while pausedByOwner is true.
        pausedByOwner = false;
        restoring = true;
        // 登录页关闭后重新创建浮窗
        show(AppGlobals.getContext(), videoView, webView, anchorId, false, false);
        // Control visibility is synced to the login state only while the VideoPlayManager timer is
        // running.
        if (VideoPlayManager.getInstance().isTimerRunning()) {
            syncMuteState();
        }
        restoring = false;
    }

    private boolean checkPermission(Context context) {
        return RomPermissionHelper.checkPermission(context);
    }

    /**
     * Rounds to the nearest pixel, e.g. 100 dp at density 3.0 gives 100 * 3 + 0.5 = 300.5, cast to
     * 300.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public void requestFloatWindow(Context context) {
        requestOverlayPermission(context);
    }

    private void requestOverlayPermission(Context context) {
        // Custom ROMs use their own permission screen through the helper; otherwise the system
        // overlay settings page opens, and a reflection failure is only logged.
        if (RomUtils.isCustomRom()) {
            requestPermission(context);
        } else {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean hasOverlayPermission(Context context) {
        return canDrawOverlays(context);
    }

    private void requestPermission(Context context) {
        RomPermissionHelper.requestPermission(context);
    }

    /**
     * Reads the action constant by reflection, so the code has no compile-time reference to it; if
     * the field is absent, NoSuchFieldException reaches the caller. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context may not be an Activity.
     */
    public static void openOverlaySettings(Context context) throws
            NoSuchFieldException, IllegalAccessException {
        Field fieldPermission = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        Intent intent = new Intent(fieldPermission.get(null).toString());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private boolean canDrawOverlays(Context context) {
        if (RomUtils.isCustomRom()) {
            return checkPermission(context);
        }
        // Starts at TRUE, so when the reflective call fails (for example the method does not
        // exist) permission is treated as granted.
        Boolean result = Boolean.TRUE;
        Class clazz = Settings.class;
        try {
            Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
            result = (Boolean) canDrawOverlays.invoke(null, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the component string of the first running task's top activity, or null when the
     * service, the task list or the component is missing, or when the call throws.
     */
    private String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        try {
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks == null || tasks.isEmpty()) {
                return null;
            }
            ActivityManager.RunningTaskInfo topTask = tasks.get(0);
            ComponentName topComponent = topTask.topActivity;
            if (topComponent != null) {
                return topComponent.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * layoutParams is built only once and then reused, so the window keeps its last position
     * across shows. The first position is measured from top-left: on a 1080x2340 screen at density
     * 3, x = 1080 - 300 = 780 and y = 2340 - 600 = 1740.
     */
    private void createFloatView(Context context, DanmukuVideoView videoView) {
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int floatWidth = screenWidth - dpToPx(context, 100);
        int screenHeight = point.y;
        int floatHeight = screenHeight - dpToPx(context, 200);
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // On O and later, only TYPE_APPLICATION_OVERLAY is allowed for overlay windows; older
            // versions use TYPE_SYSTEM_ERROR.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = floatWidth;
            layoutParams.y = floatHeight;
        }
        // A fresh VideoFloatView is built on every show, and its listener captures the videoView
        // passed in here.
        floatView = new VideoFloatView(context);
        floatView.setParams(layoutParams);
        floatView.setIsShowing(true);
        floatView.setOnControlClickListener(new VideoFloatView.ControlClickListener() {
            @Override
            public void onBlankClick() {
                openLiveDetail(false);
            }

            @Override
            public void onMuteClick() {
                // The mute icon's selected state is the single record of mute, and isMuted,
                // openLiveDetail and hide all read it.
                ImageView muteIv = floatView.getMuteIv();
                if (muteIv != null) {
                    muteIv.setSelected(!muteIv.isSelected());
                    videoView.setMute(muteIv.isSelected());
                }
            }

            @Override
            public void onButtonClick() {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
            }

            @Override
            public void onCloseClick() {
                hide();
            }

            @Override
            public void onFullScreenClick() {
                openLiveDetail(true);
            }
        });
    }

    /**
     * A view can have only one parent, so players and web views are detached before being
     * re-added; a parent that is not a ViewGroup is left alone.
     */
    public void removeFromParent(View child) {
        if (child == null) {
            return;
        }
        ViewParent parent = child.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
    }

    /**
     * 可见性变化时调用：不可见时移除浮窗并暂停播放，重新可见时按条件恢复浮窗
     */
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (pausedByUser) {
                pausedByUser = false;
                // 浮窗开关已开启且有悬浮窗权限时恢复浮窗
                if (shouldShow(AppGlobals.getContext())) {
                    restoring = true;
                    show(AppGlobals.getContext(),videoView, webView, anchorId, false, false);
                    if (VideoPlayManager.getInstance().isTimerRunning()) {
                        syncMuteState();
                    }
                    restoring = false;
                } else {
                    // 不满足条件时，释放内存
                    release();
                }
            }
        } else {
            // Set before hide so that hide saves mute and pause state rather than releasing the
            // player.
            pausedByUser = true;
            hide();
            if (videoView != null) {
                videoView.pause();
            }
        }
    }

    /**
     * @param muted 是否静音
     * @param pause 是否以暂停状态挂载
     */
    public void show(Context context, DanmukuVideoView videoView, LiveWebview webView, String anchorId, boolean muted, boolean pause) {
        // The context is stored even when one of the checks below makes show return early.
        this.context = context;
        // Does nothing while a float is already attached, when no player is given, or while a
        // login screen owns playback.
        if (!idle || videoView == null || pausedByOwner) {
            return;
        }
        String topActivity = getTopActivityName(AppGlobals.getContext());
        // Skipped when the top activity's component string contains excludedActivity; a null on
        // either side disables this check.
        if (topActivity != null && excludedActivity != null && topActivity.contains(excludedActivity)) {
            return;
        }
        this.videoView = videoView;
        this.webView = webView;
        this.anchorId = anchorId;
        idle = false;
        createFloatView(context, videoView);
        // Setting the controller to null drops the player's normal on-screen controls while it
        // sits in the float.
        videoView.setVideoController(null);
        // 悬浮窗始终不显示弹幕
        videoView.hideDanmu();

        if (restoring) {
            // 恢复浮窗：使用上一次的静音状态（默认静音）
            videoView.setMute(mutedByDefault);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(mutedByDefault);
            }
            if (!playerPaused) {
                videoView.resume();
            } else {
                videoView.pause();
            }
        } else {
            // 使用传入的静音与暂停参数
            videoView.setMute(muted);
            if (floatView.getMuteIv() != null) {
                floatView.getMuteIv().setSelected(muted);
            }
            if (!pause) {
                videoView.resume();
            } else {
                videoView.pause();
            }
        }

        // Both views must leave their current hierarchy (for example the detail page) before
        // addPlayer and addWebview.
        removeFromParent(videoView);
        removeFromParent(webView);
        try {
            floatView.addPlayer(videoView);
            floatView.addWebview(webView);
            windowManager.addView(floatView, layoutParams);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure idle is restored so a later show can retry, and the return skips observer
            // registration.
            idle = true;
            return;
        }
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View player) {
                super.onStart(player);
                // Any other player starting closes the float; the check compares identity with the
                // player captured at show time.
                if (player == videoView) {
                    return;
                }
                hide();
            }
        };
        // Old observers are removed before new ones are assigned, so repeated shows never register
        // the same event twice.
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
        }
        if (loginLaunchObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(loginLaunchObserver);
        }
        loginFinishObserver = this::onLoginFinished;
        loginLaunchObserver = this::onLoginLaunched;
        registerObservers();
    }

    /**
     * 从浮窗返回直播详情页
     */
    public void openLiveDetail(boolean fullScreen) {
        // Set before the views are removed and hide runs, so hide keeps the player for the detail
        // page instead of releasing it.
        returningToDetail = true;
        if (floatView != null) {
            floatView.removePlayer();
            floatView.removeWebview();
        }
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setFrom(100);
        params.setOpenFullScreen(fullScreen);
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (floatView != null && floatView.getMuteIv() != null) {
            params.setMuteStatus(floatView.getMuteIv().isSelected());
        }
        // Play state 4 is passed on as a paused status; any other state, or a null player, passes
        // not paused.
        if (videoView != null && videoView.getCurrentPlayState() == 4) {
            params.setPauseStatus(true);
        } else {
            params.setPauseStatus(false);
        }
        // The detail page is opened through an event-bus post rather than a direct startActivity,
        // carrying mute, pause and fullscreen state.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
        hide();
    }

    public void hide() {
        // A second call, or a call before any view was built, is a no-op.
        if (idle || floatView == null) {
            return;
        }
        idle = true;
        showing = false;
        floatView.setIsShowing(false);
        if (windowManager != null) {
            windowManager.removeViewImmediate(floatView);
        }
        // Three outcomes: returning to detail keeps the player untouched, a temporary removal
        // saves the mute and play state for the next restore, and any other close releases the
        // player and drops both views.
        if (returningToDetail) {
            returningToDetail = false;
        } else if (pausedByUser || pausedByOwner) {
            // 记住浮窗的静音状态 + 记住播放/暂停状态，恢复时保持一致
            if (floatView.getMuteIv() != null) {
                mutedByDefault = floatView.getMuteIv().isSelected();
            }
            playerPaused = videoView != null && videoView.getCurrentPlayState() == 4;
        } else {
            // 正常关闭：释放播放器
            if (videoView != null) {
                videoView.release();
                videoView = null;
                floatView = null;
            }
        }
        // Unregistered on every path so that, once the float is gone, another player starting no
        // longer triggers hide.
        VideoPlayObservable.unregister(videoObserver);
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean shouldShow(Context context) {
        // The switch defaults to on when never stored; both it and the permission must hold.
        return MmkvUtils.getBoolOrDefault("SP_FLOAT_WINDOW_SWITCH", true)
                && hasOverlayPermission(context);
    }

    public boolean isPaused() {
        return pausedByOwner;
    }

    public boolean isMuted() {
        // Reports false whenever the float is not showing, whatever the icon last held.
        if (!showing || videoView == null || floatView == null || floatView.getMuteIv() == null) {
            return false;
        }
        return floatView.getMuteIv().isSelected();
    }

    public boolean isPlaying() {
        return showing && videoView != null
                && videoView.getCurrentPlayState() == 4;
    }

    /**
     * 根据登录状态更新浮窗控制按钮
     */
    public void syncMuteState() {
        if (floatView == null) {
            return;
        }
        // Controls are visible only for logged-out users.
        floatView.setControlsVisible(!UserManager.isLoggedIn());
    }

    /**
     * Resets the flags and drops the player, web view, handler and layout params, so the next show
     * builds new params at the default position; mutedByDefault and playerPaused are kept.
     */
    public void release() {
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        webView = null;
        layoutParams = null;
        idle = true;
        showing = false;
        returningToDetail = false;
        pausedByOwner = false;
        pausedByUser = false;
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).removeObserver(loginFinishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class).removeObserver(loginLaunchObserver);
    }
}
