/*
 * Reports whether FeatureSwitch.isEnabled accepts the code from ResponseCodes.getCode229(), as a
 * static check.
 */
package app.compat;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class CompatHelper extends FeatureSwitch {
    public static boolean isAvailable() {
        return FeatureSwitch.isEnabled(ResponseCodes.getCode229());
    }
}
