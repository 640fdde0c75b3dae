/*
 * Exposes eight feature switches as static boolean checks. Each one passes its own ResponseCodes
 * code to the inherited isEnabled and returns that answer unchanged. Nothing is cached, so every
 * call asks again. The pairing of method to code is all the logic here, so swapping a getter
 * changes which switch a method reports.
 */
package app.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class FlagChecks extends FeatureSwitch {
    public static boolean isFeatureOne() {
        return isEnabled(ResponseCodes.getCode2());
    }

    public static boolean isFeatureTwo() {
        return isEnabled(ResponseCodes.getCode290());
    }

    public static boolean isFeatureThree() {
        return isEnabled(ResponseCodes.getCode41());
    }

    public static boolean isFeatureFour() {
        return isEnabled(ResponseCodes.getCode38());
    }

    public static boolean isFeatureFive() {
        return isEnabled(ResponseCodes.getCode39());
    }

    public static boolean isFeatureSix() {
        return isEnabled(ResponseCodes.getCode37());
    }

    public static boolean isFeatureSeven() {
        return isEnabled(ResponseCodes.getCode36());
    }

    public static boolean isFeatureEight() {
        return isEnabled(ResponseCodes.getCode40());
    }
}
