/*
 * Reports whether the FeatureSwitch entry selected by ResponseCodes.getCode4() is turned on.
 */
package app.feature;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class FeatureChecker extends FeatureSwitch {

    


    public static boolean isEnabled() {
        return FeatureSwitch.isEnabled(ResponseCodes.getCode4());
    }

}
