/*
 * Reads the DeviceConfig.UNKNOW constant into a local and logs under the tag HookGetAndroidID; the
 * success message is logged even after an exception or error has been caught and logged.
 */
package app.common2;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.statistics.common.DeviceConfig;

public class DeviceIdHook {
    public static void hookDeviceId(Context context) {
        try {
            String fakeId = DeviceConfig.UNKNOW;
        } catch (Exception | Error e) {
            e.printStackTrace();
            Log.e("HookGetAndroidID", e.toString());
        }
        Log.e("HookGetAndroidID", "settingsSystem hook success");
    }
}
