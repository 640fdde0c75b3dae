package analytics.log;

import android.util.Log;

/** Log of the upload builder, under the given tag or "Upload". */
public final class LogUtil2 {
    private LogUtil2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag == null || tag.isEmpty() ? "Upload" : tag, String.valueOf(msg));
    }
}
