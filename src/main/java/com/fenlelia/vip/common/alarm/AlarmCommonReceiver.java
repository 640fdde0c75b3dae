/*
 * Re-arms a repeating alarm: when the broadcast carries a non-zero "intervalMillis" extra, the
 * same intent is scheduled again.
 */
package com.fenlelia.vip.common.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.AlarmScheduler;

public class AlarmCommonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        final long duration = intent.getLongExtra("intervalMillis", 0);
        if(duration != 0) {//如果!=0，表示循环闹钟，继续下一次闹钟
            // The next time counts from delivery rather than from the planned time, so a late
            // delivery shifts every later firing.
            final long newTime = System.currentTimeMillis() + duration;
            AlarmScheduler.schedule(context, newTime, intent);
        }
    }
}
