package com.fenlelia.vip.baselib.utils;

/**
 * Device identity for requests made without a signed-in user.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static String getUuid() {
        return ResourceUtils.getDeviceId();
    }
}
