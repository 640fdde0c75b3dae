package com.fenlelia.vip.baselib.utils;

/**
 * Whether the app runs as the release build; this build is not one, so pages use their test host.
 */
public final class ConfigResponse {
    private ConfigResponse() {
    }

    public static boolean isRelease() {
        return false;
    }
}
