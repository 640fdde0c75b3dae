package sdk;

import codec.StringDecoder;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.HashMap;
import java.util.Map;

import app.state.AppGlobals;

/** Facts of the app that uploads, read from the running application. */
public final class AppInfo {
    private AppInfo() {
    }

    /** The key the device key is derived from: one per app id and release. */
    public static String getAppKey(String appId, String releaseId) {
        return appId + "_" + releaseId;
    }

    public static Map<String, String> getAppData(String appId, String releaseId) {
        Map<String, String> data = new HashMap<>();
        data.put(StringDecoder.decode("", ""), appId);
        data.put(StringDecoder.decode("", ""), releaseId);
        data.put(StringDecoder.decode("", ""), AppGlobals.getContext().getPackageName());
        data.put(StringDecoder.decode("", ""), versionName());
        return data;
    }

    public static String getAppDetail(String appId, String releaseId) {
        return AppGlobals.getContext().getPackageName() + "/" + versionName();
    }

    /** Extra headers of the app's upload region; null when there are none. */
    public static Map<String, String> getRegionHeaders(String appId, String releaseId) {
        return null;
    }

    private static String versionName() {
        Context context = AppGlobals.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
