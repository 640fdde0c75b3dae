/*
 * Static environment switch in which every is* query goes through getEnvironment. That method
 * reads a persisted debug choice from MMKV only while override is true; otherwise it returns the
 * release default. setEnvironment only persists the value, so a stored choice takes effect only
 * after setOverride(true).
 */
package com.fenlelia.vip.baselib.utils;

import app.state.EnvType;
import app.util.MmkvUtils;

public class EnvConfig {
    private static boolean enabled = true;
    //是否覆盖
    private static boolean override = false;
    public static boolean debugMode = false;
    //默认环境
    private static int envDefault = EnvType.RELEASE.getValue();

    private static int getEnvironment() {
        if (isOverride()) {
            // A stored 0, which is also the result when nothing has been stored, means no choice
            // and falls back to envDefault.
            int environment = MmkvUtils.getIntOrDefault("SP_DEBUG_EnvModel", 0);
            if (environment == 0) {
                return envDefault;
            }
            return environment;
        }
        return envDefault;
    }

    public static boolean isBeta() {
        return getEnvironment() == EnvType.BETA.getValue();
    }

    public static boolean isDevOrTest() {
        return isDev() || isTest();
    }

    public static boolean isDev() {
        return getEnvironment() == EnvType.DEV.getValue();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isOverride() {
        return override;
    }

    public static boolean isRelease() {
        return getEnvironment() == EnvType.RELEASE.getValue();
    }

    public static boolean isTest() {
        return getEnvironment() == EnvType.TEST.getValue();
    }

    public static void setEnvironment(int environment) {
        // Writes under the same key that getEnvironment reads, but changes nothing the queries see
        // while override stays false.
        MmkvUtils.putInt("SP_DEBUG_EnvModel", environment);
    }

    public static void setEnabled(boolean enabled) {
        EnvConfig.enabled = enabled;
    }

    public static void setOverride(boolean override) {
        EnvConfig.override = override;
    }
}
