/*
 * Counts watching time and prompts viewers who are not logged in with a login dialog. A small
 * dialog appears once after more than 60 seconds, and the full dialog is requested on every tick
 * past 180 seconds while the force-login switch is on. Ticks arrive through tickListener once
 * startWatchTimer has registered it with PollingTimeHelper. pauseWatchTimer unregisters it and
 * saves the count, which the constructor reads back, so the total carries over between instances.
 * A dialog dismiss asks the definition listener for "标清", while selectOriginalDefinition stops the
 * timer and asks for "原画质".
 */
package com.fenlelia.vip.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.fenlelia.vip.common.data.bean.LiveVideo;
import com.fenlelia.vip.common.dialog.MatchLiveLoginDialog;

import app.common2.DelayProvider;
import app.common2.PollingTimeHelper;
import app.log.Logger;
import app.util.SpUtils;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 试看登录引导弹窗管理器
 */
public class LiveLoginLimitManager {
    private int watchedSeconds = 0;
    private LiveVideo.OnDefinitionChangeListener definitionListener;
    private final int firstShowSeconds = 60;
    private final int forceLoginSeconds = 3 * 60;

    private String watchTimeKey = "HAS_LOOK_TIME";
    private String shownOnceKey = "HasShowOneTime";
    private MatchLiveLoginDialog loginDialog;
    /**
     * Each setDelay call is counted as one tick that adds getDelay(), which is 1, to
     * watchedSeconds; the delayMillis argument is not used.
     */
    DelayProvider tickListener = new DelayProvider() {
        @Override
        public void setDelay(long delayMillis) {
            onWatchTick();
        }

        @Override
        public int getDelay() {
            return 1;
        }
    };
    private FragmentActivity activity;
    private FragmentManager fragmentManager;
    private FragmentManager dialogFragmentManager;

    public LiveLoginLimitManager(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // The count is written back only in pauseWatchTimer, so seconds watched since the last
        // pause are not stored until that runs.
        watchedSeconds = SpUtils.getInt(watchTimeKey, 0);
    }

    private void dismissLoginDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取试看时间
     */
    private int getWatchedSeconds() {
        return watchedSeconds;
    }

    /**
     * 创建登录弹窗
     */
    private void createLoginDialog(Context activity, FragmentManager fragmentManager) {
        // The dialog is built lazily on the first showLoginDialog. dialogFragmentManager is set
        // only here, so nothing can be shown before this runs, or at all if the constructor was
        // given a null FragmentManager.
        loginDialog = new MatchLiveLoginDialog();
        dialogFragmentManager = fragmentManager;
        loginDialog.setOnLoginClickListener(() -> {
            navigateToLogin(activity);
        });
        loginDialog.setOnDialogDismissListener(() -> {
            selectStandardDefinition();
        });
    }

    /**
     * 去登录
     */
    private static void navigateToLogin(Context context) {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity").navigation(context);
    }

    private void selectStandardDefinition() {
        if (definitionListener != null) {
            definitionListener.onChange("标清", 0);
        }
    }


    private void onWatchTick() {
        Logger.debug("LiveLoginLimitManager ====>>>  看了 " + watchedSeconds + " s");
        watchedSeconds += tickListener.getDelay();
        // The count grows for logged-in users too. The force check comes first, so past 180
        // seconds the full dialog wins. For example, with the stored flag unset, tick 61 shows the
        // small dialog and stores the flag, ticks 62 to 180 show nothing, and tick 181 onward asks
        // for the full dialog while sp_force_login_switch is true or absent.
        if (UserSession.isLoggedIn()) {
            //当用户已经登录，则后续不再弹窗
        } else {
            //当用户没有登录
            if (getWatchedSeconds() > forceLoginSeconds
                    && SpUtils.getBoolean("sp_force_login_switch", Boolean.TRUE)) {
                //达到强制要求登录的时间，发起弹窗
                showLoginDialog(false);
            } else if (getWatchedSeconds() > firstShowSeconds
                    && !SpUtils.getBoolean(shownOnceKey, Boolean.FALSE)) {
                //超过1分钟时发起弹窗，并且只显示一次
                showLoginDialog(true);
                // The flag lives in SpUtils rather than in a field, so once it is set, later
                // instances also skip the small dialog.
                SpUtils.put(shownOnceKey, Boolean.TRUE);
            }
        }

    }

    public void pauseWatchTimer() {
        // Removing the callback stops the count, and it resumes only after another
        // startWatchTimer.
        PollingTimeHelper.INSTANCE.removeCallback(tickListener);
        SpUtils.put(watchTimeKey, getWatchedSeconds());
    }

    public void stopWatchLimit() {
        dismissLoginDialog();
        pauseWatchTimer();
    }

    /**
     * 播放状态发生变化
     */
    public void onPlaybackPaused(boolean playing) {
        // Only a stop does anything here; passing true does not restart the timer.
        if (!playing) {
            pauseWatchTimer();
            dismissLoginDialog();
        }
    }

    /**
     * 选择原画画质
     */
    public void selectOriginalDefinition(boolean canLogin) {
        if (canLogin) {
            pauseWatchTimer();
            dismissLoginDialog();
            if (definitionListener != null) {
                definitionListener.onChange("原画质", 0);
            }
        }
    }

    /**
     * 显示弹窗
     *
     * @param isSmallMode 是否显示小布局
     */
    public void showLoginDialog(boolean isSmallMode) {
        // If the activity is gone or not RESUMED, the timer is paused instead, so ticks stop until
        // startWatchTimer is called again.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()
                || activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            if (activity != null) {
                Logger.debug("LiveLoginLimitManager ====>>>  activity 状态===>> " + activity.isFinishing() + " " + activity.isDestroyed() + "  " + (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " " );
            }
            pauseWatchTimer();
            return;
        }
        if (loginDialog == null) {
            createLoginDialog(activity, fragmentManager);
        }
        if (loginDialog != null && dialogFragmentManager != null) {
            try {
                // A dialog already on screen only has its layout mode switched, so repeated calls
                // past 180 seconds reuse it. Exceptions from showing it are logged and swallowed.
                if (!loginDialog.isDialogShowing()) {
                    dismissLoginDialog();
                    loginDialog.showDialog(dialogFragmentManager);
                    loginDialog.updateLayoutMode(isSmallMode);
                } else {
                    loginDialog.updateLayoutMode(isSmallMode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startWatchTimer() {
        PollingTimeHelper.INSTANCE.addCallback(tickListener);
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener liveDefinitionChangeListener) {
        this.definitionListener = liveDefinitionChangeListener;
    }
}
