// Stand-in for DKVideoPlayer's PlayerLog (not served): logs under one tag.
package com.dueeeke.videoplayer.util;

import android.util.Log;

public class PlayerLog {

    private static final String TAG = "DKPlayer";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
