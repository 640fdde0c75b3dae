/*
 * Forwards a result Intent to a static ResultListener, or logs an error through ShareLog when the
 * listener or the Intent is null.
 */
package share;

import android.content.Intent;

import share.handler.ResultListener;

public class ShareResultDispatcher {

    private static int failCount;
    private static ResultListener listener;

    public static void handleResult(Intent data) {
        if (listener == null || data == null) {
            if (data == null) {
                // With a null Intent, the log is skipped only when failCount equals 5.
                if (failCount == 5) {
                    return;
                }
                ShareLog.logError("Handle the result, but the data is null, please check you app id");
            } else {
                ShareLog.logError("Unknown error");
            }
        } else {
            listener.handleResult(data);
        }
    }
}
