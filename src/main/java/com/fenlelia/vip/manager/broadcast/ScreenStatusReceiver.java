/*
 * Turns screen broadcasts into calls on the shared ListenerDispatcher singleton. Screen on calls
 * dispatchStart, screen off calls dispatchRelease, and user present calls dispatchStop. On a
 * typical wake, screen on arrives first, so start is followed by stop once the keyguard is gone.
 */
package com.fenlelia.vip.manager.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.ListenerDispatcher;

import app.log.Logger;

/**
 * 屏幕监听
 */
public class ScreenStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant side means a null action matches no branch. Any other action
        // is ignored without logging or dispatching.
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.warnInTag2("ACTION_SCREEN_ON");
            ListenerDispatcher.getInstance().dispatchStart();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.warnInTag2("ACTION_SCREEN_OFF");
            ListenerDispatcher.getInstance().dispatchRelease();
        } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
            Logger.warnInTag2("ACTION_USER_PRESENT");
            ListenerDispatcher.getInstance().dispatchStop();
        }
    }
}
