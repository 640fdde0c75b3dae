package app.crash;

import android.app.Application;

import app.log.Logger;

/**
 * Crash reporting. The crash-report SDK the app sends crashes to can't run here (a remote
 * service with native parts): init only says so, and crashes go to the log as usual.
 */
public class CrashReportHelper {
    public static void init(Application app) {
        Logger.debugTagged("CrashReportHelper", "crash-report SDK not available here: not started");
    }
}
