// Stand-in for RxHttp's wrapper.utils.LogUtil (minified e_2): b(msg) logs.
package rxhttp.wrapper.utils;

import android.util.Log;

public class e_2 {
    public static boolean enabled = false;

    public static void b(String msg) {
        if (enabled) Log.d("RxHttp", String.valueOf(msg));
    }
}
