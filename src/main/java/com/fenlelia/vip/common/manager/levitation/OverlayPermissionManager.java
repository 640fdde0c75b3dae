/*
 * Decides whether the floating window may be shown by combining a stored switch with the overlay
 * permission. The permission comes from the ROM helper on custom ROMs and from
 * Settings.canDrawOverlays through reflection otherwise.
 */
package com.fenlelia.vip.common.manager.levitation;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;

import java.lang.reflect.Method;

import app.util.MmkvUtils;
import rom.RomPermissionHelper;
import rom.RomUtils;

/**
 * 悬浮窗权限检查（单例）
 */
public class OverlayPermissionManager {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    private static volatile OverlayPermissionManager instance;

    public static OverlayPermissionManager getInstance() {
        if (instance == null) {
            synchronized (OverlayPermissionManager.class) {
                if (instance == null) {
                    instance = new OverlayPermissionManager();
                }
            }
        }
        return instance;
    }

    // ========================================================================
    // 状态标志位
    // ========================================================================

    private boolean initialEnabled = true;
    private boolean showing = false;
    private boolean returningToDetail = false;
    private boolean pausedByOwner = false;
    private boolean pausedByUser = false;
    private boolean restoring = false;
    private boolean mutedByDefault = true;
    private boolean playerPaused = false;

    private Handler handler = new Handler();

    // ========================================================================
    // 权限检查
    // ========================================================================

    private boolean checkPermission(Context context) {
        return RomPermissionHelper.checkPermission(context);
    }

    private boolean hasOverlayPermissionCompat(Context context) {
        if (RomUtils.isCustomRom()) {
            return checkPermission(context);
        }
        // Defaults to TRUE, so a failed reflective lookup or call counts as permission granted.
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

    public boolean canDrawOverlays(Context context) {
        return hasOverlayPermissionCompat(context);
    }

    /**
     * 综合判断：开关开启 + 权限已授予
     */
    public boolean isFloatWindowEnabled(Context context) {
        // The switch defaults to true when never stored, so only a missing permission or an
        // explicit off disables the float.
        return MmkvUtils.getBoolOrDefault("SP_FLOAT_WINDOW_SWITCH", true)
                && canDrawOverlays(context);
    }
}
