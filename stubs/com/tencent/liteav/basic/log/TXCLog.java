// Stand-in for Tencent LiteAV's TXCLog (LiteAV is native code and not in the build): logs to
// android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
