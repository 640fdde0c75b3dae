/*
 * Offers one static check that asks FeatureSwitch whether the switch code ResponseCodes gives for
 * this service is enabled.
 */
package app.service;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

/**
 * 业务系统开关
 */

public class ServiceFeatureSwitch extends FeatureSwitch {

    /**
     * 业务系统开关
     */
    public static boolean isServiceEnabled() {
        return FeatureSwitch.isEnabled(ResponseCodes.getServiceSwitchCode());
    }

}
