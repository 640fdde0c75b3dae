package deviceid;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import java.util.Locale;
import java.util.TimeZone;

import app.device.DeviceId;
import app.device.DeviceIdType;
import app.state.AppGlobals;
import crypto.Md5Util;

/** The device's identity for uploads: its Android id (as UDID), keys derived from it, locale and model. */
public final class DeviceIdManager {
    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    private DeviceIdManager() {
    }

    public static DeviceIdManager getInstance() {
        return INSTANCE;
    }

    public DeviceId getDeviceId(String appId, String releaseId) {
        String androidId = androidId();
        return TextUtils.isEmpty(androidId) ? new DeviceId(DeviceIdType.EMPTY, "") : new DeviceId(DeviceIdType.UDID, androidId);
    }

    /** MD5 of the app key and the device's id: stable per app and device. */
    public String getDeviceKey(String appKey) {
        return Md5Util.md5(appKey + androidId());
    }

    /** Country and time zone of the device. */
    public Pair<String, String> getLocation(String appId, String releaseId) {
        return new Pair<>(Locale.getDefault().getCountry(), TimeZone.getDefault().getID());
    }

    /** The device's language. */
    public String getLocationExtra(String appId, String releaseId) {
        return Locale.getDefault().getLanguage();
    }

    public String getDeviceDetail(String appId, String releaseId) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }

    private static String androidId() {
        String id = Settings.Secure.getString(AppGlobals.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
