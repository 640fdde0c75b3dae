// Stand-in for RxHttp's wrapper.utils.LogUtil: log(msg) logs while debugging is on.
package rxhttp.wrapper.utils;

import android.util.Log;

public class LogUtil {
    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) Log.d("RxHttp", String.valueOf(msg));
    }
}
