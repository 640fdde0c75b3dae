package app.hardware;

import android.content.Context;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.codec.StringEncoder;

/**
 * The device facts that the install/launch report sends: the device id of a SIM slot, the
 * browser user agent, and values encoded for a query.
 */
public class DeviceInfo {

    public static String getDeviceId(int slot, Context context) {
        return ResourceUtils.getImei(slot);
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    public static String encode(String value) {
        return StringEncoder.encode(value);
    }
}
