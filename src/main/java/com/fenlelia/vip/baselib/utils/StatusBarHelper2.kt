/*
 * Sizes views to the system status bar height and switches the status bar between light and dark
 * icons. The height comes from a system dimension resource looked up by name through
 * ResourceUtils' context. setStatusBarLightMode passes TYPE_M to applyStatusBarType, which toggles
 * the light-status-bar flag on the window's decor view.
 */
package com.fenlelia.vip.baselib.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import constants.AppConstants

object StatusBarHelper2 {
    /**
     * These type codes only pick a branch in applyStatusBarType; they just need to be distinct.
     */
    private const val TYPE_FLYME = 0x2
    private const val TYPE_MIUI = 0x1
    private const val TYPE_M = 0x3

    /* ================= 公共工具方法 ================= */

    @JvmStatic
    fun setViewHeightToStatusBar(view: View?) {

        // A null view is ignored.
        view?.let {
            val params = it.layoutParams
            val statusHeight = getStatusBarHeight()
            // If the resource is missing, the height is 0 and the view keeps its existing height;
            // the params are still reassigned, which requests a new layout.
            if (statusHeight > 0) params.height = statusHeight
            it.layoutParams = params
        }
    }

    fun getStatusBarHeight(): Int {
        // The height is taken from the system-defined dimension named in AppConstants, so no view
        // or window needs to be attached yet.
        val resources = ResourceUtils.getContext().resources

        val id = resources.getIdentifier(
            AppConstants.STATUS_BAR_HEIGHT_RES_NAME,
            AppConstants.STATUS_BAR_HEIGHT_RES_TYPE,
            AppConstants.STATUS_BAR_HEIGHT_RES_PACKAGE
        )

        // getIdentifier returns 0 when no resource matches, so a missing resource yields height 0.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /**
     * pressed = true asks for dark icons on a light status bar, and false clears that request; a
     * null activity is ignored.
     */
    fun setStatusBarLightMode(activity: Activity?, pressed: Boolean) {
        activity?.let {
            applyStatusBarType(it, TYPE_M, pressed)
        }
    }

    @SuppressLint("SwitchIntDef")
    private fun applyStatusBarType(
        activity: Activity, type: Int, pressed: Boolean
    ) {
        // Unknown type codes fall to the empty else branch and change nothing.
        when (type) {
            TYPE_MIUI -> setMiuiLightStatusBar(activity, pressed)
            TYPE_FLYME -> setFlymeLightStatusBar(activity.window, pressed)
            TYPE_M -> setLightStatusBarFlag(activity.window, pressed)
            else -> {}
        }
    }

    /* ================= Flyme ================= */

    private fun setFlymeLightStatusBar(window: Window?, flag: Boolean): Boolean {
        window?.let {
            try {
                val lp = it.attributes

                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField(AppConstants.STATUS_BAR_DARK_ICON_FLAG_FIELD)

                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField(AppConstants.WINDOW_FLAGS_FIELD)

                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true

                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)

                value = if (flag) value or bit else value and bit.inv()

                meizuFlags.setInt(lp, value)
                it.attributes = lp
                return true
            } catch (_: Exception) {
            }
        }
        return false
    }

    /* ================= MIUI ================= */

    @SuppressLint("PrivateApi")
    private fun setMiuiLightStatusBar(activity: Activity, darkMode: Boolean): Boolean {
        val window = activity.window ?: return false
        val clazz = window.javaClass

        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val flag = layoutParams.getField(AppConstants.MIUI_DARK_MODE_FLAG_FIELD).getInt(layoutParams)

            val method = clazz.getMethod(
                AppConstants.MIUI_SET_EXTRA_FLAGS_METHOD,
                Integer.TYPE,
                Integer.TYPE
            )

            if (darkMode) {
                method.invoke(window, flag, flag)
            } else {
                method.invoke(window, 0, flag)
            }
        } catch (_: Exception) {
            return false
        }

        return try {
            // 兼容小米默认状态栏字体颜色
            setLightStatusBarFlag(activity.window, darkMode)
            true
        } catch (_: Exception) {
            true
        }
    }

    /* ================= M ================= */

    private fun setLightStatusBarFlag(window: Window, enable: Boolean) {
        val decorView = window.decorView
        var flags = decorView.systemUiVisibility
        // Only the light-status-bar bit is set or cleared; every other systemUiVisibility flag
        // already on the decor view is kept.
        flags = if (enable) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        // Writing the flags back to the decor view is what makes the change take effect.
        decorView.systemUiVisibility = flags
    }
}
