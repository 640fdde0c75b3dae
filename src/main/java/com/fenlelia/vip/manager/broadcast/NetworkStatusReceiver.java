/*
 * A broadcast receiver, with lint's missing-permission check suppressed, whose onReceive takes no
 * action for any intent it is given.
 */
package com.fenlelia.vip.manager.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

@SuppressLint("MissingPermission")
public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
