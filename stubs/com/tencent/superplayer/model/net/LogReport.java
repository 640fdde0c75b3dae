// Stand-in for Tencent SuperPlayer kit's LogReport (demo-kit source, not served): usage reports to
// Tencent's servers are not sent; the app name and package are kept.
package com.tencent.superplayer.model.net;

import android.content.Context;

public class LogReport {

    private static final LogReport INSTANCE = new LogReport();
    private String appName;
    private String packageName;

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void setAppName(Context context) {
        if (context != null) {
            appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
    }

    public void setPackageName(Context context) {
        if (context != null) {
            packageName = context.getPackageName();
        }
    }

    /** Accepted and dropped: there is no report server here. */
    public void upLogs(String action, long usedTime, int fileId) {
    }
}
