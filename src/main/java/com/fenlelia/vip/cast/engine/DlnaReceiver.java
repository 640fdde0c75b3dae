/*
 * A broadcast receiver whose onReceive ignores the context and intent it receives.
 */
package com.fenlelia.vip.cast.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DlnaReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
