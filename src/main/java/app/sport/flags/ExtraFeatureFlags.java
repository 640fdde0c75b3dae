/*
 * Exposes one switch, read from the code returned by getCode254.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class ExtraFeatureFlags extends FeatureSwitch {
	public static boolean isExtraFeature1()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode254());
	}
}
