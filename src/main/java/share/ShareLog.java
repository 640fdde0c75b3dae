/*
 * Writes error and info messages to Logcat under one tag. Null or empty text is skipped, and
 * output appears only when ShareConfigs.config is set and has debug on.
 */
package share;

import android.text.TextUtils;
import android.util.Log;

public class ShareLog {

    public static void logError(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (ShareConfigs.config != null && ShareConfigs.config.isDebug()) {
            Log.e("share_util_log", content);
        }
    }

    public static void logInfo(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (ShareConfigs.config != null && ShareConfigs.config.isDebug()) {
            Log.i("share_util_log", content);
        }
    }
}
