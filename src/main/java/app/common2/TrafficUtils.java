/*
 * Returns device-wide received bytes in whole kilobytes (integer division by 1024) when per-UID
 * stats for this app are supported, otherwise 0.
 */
package app.common2;

import android.content.Context;
import android.net.TrafficStats;

public class TrafficUtils {
    public static long getTotalRxKb(Context context) {
        int uid = context.getApplicationInfo().uid;
        return TrafficStats.getUidRxBytes(uid) != -1 ? TrafficStats.getTotalRxBytes() / 1024 : 0;
    }
}
