/*
 * A started, unbound Android service that raises a static running flag when it is created. It also
 * offers a static check of whether the app may draw overlay windows. onStartCommand runs that
 * check, then defers to the default start behavior.
 */
package com.fenlelia.vip.hxty.component.service;

import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;

/**
 * 悬浮窗
 */
public class FloatingButtonService extends Service {

    /**
     * Set true in onCreate; nothing in this class sets it back to false.
     */
    public static boolean running;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        running = true;

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        hasOverlayPermission(this);

        return super.onStartCommand(intent, flags, startId);
    }

    public static boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0+
            AppOpsManager mAppOpsManager = null;
            mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (mAppOpsManager == null) {
                return false ;
            }
            // Reads the app-op mode without throwing. Both allowed and ignored modes count as
            // granted, and any other mode yields false.
            int mode = mAppOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
        }

        // Below Android 8.0 the answer comes from the overlay setting itself.
        return Settings.canDrawOverlays(context);
    }
}
