package tabconfig;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

/**
 * Gates of the home screen's news, live and database tabs, read like the other feature flags.
 */
public class TabFeatureFlags extends FeatureSwitch {
    public static boolean isNewsEnabled() {
        return isEnabled(ResponseCodes.getCode2());
    }

    public static boolean isAnchorEnabled() {
        return isEnabled(ResponseCodes.getCode3());
    }

    public static boolean isMaterialEnabled() {
        return isEnabled(ResponseCodes.getCode290());
    }
}
