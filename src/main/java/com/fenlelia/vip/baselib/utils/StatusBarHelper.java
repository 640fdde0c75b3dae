package com.fenlelia.vip.baselib.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Status-bar set-ups shared by the web and live-room screens. */
public final class StatusBarHelper {
    private StatusBarHelper() {}

    /** A white status bar with dark icons, content laid out below it. */
    public static void setStatusBar(Activity activity) {
        ImmersionBar.with(activity).statusBarColor(android.R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /** Content drawn under a transparent status bar with light icons. */
    public static void applyImmersive(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).init();
    }
}
