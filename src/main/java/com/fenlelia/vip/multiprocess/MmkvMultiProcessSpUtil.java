package com.fenlelia.vip.multiprocess;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences shared between the app's processes. MMKV does not load here (native code),
 * so the named preferences of the context are handed out.
 */
public final class MmkvMultiProcessSpUtil {
    private MmkvMultiProcessSpUtil() {
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
