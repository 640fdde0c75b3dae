/*
 * Answers live switches, each by passing one ResponseCodes code to FeatureSwitch.isEnabled, and
 * keeps no state. Two numbered checks read the same code, so the wrappers built on them move
 * together.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class LiveFeatureFlags extends FeatureSwitch {
	public static boolean isLiveFeature1()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode1());
	}
	public static boolean isLiveFeature2()
	{
		// Reads the same code as isLiveFeature7, so the two checks always return the same value.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode8());
	}
	public static boolean isLiveFeature3()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode7());
	}
	public static boolean isLiveFeature4()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode10());
	}
	public static boolean isLiveFeature5()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCodeFromD0());
	}
	public static boolean isLiveFeature6()
	{
		// ScoreFeatureFlags.isOddsInfoEnabled also calls this check, so changing its code changes
		// that class too.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode287());
	}
	public static boolean isLiveFeature7()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode8());
	}
	// Names the callers use; the name-to-code mapping is lost, so each follows the codes' order (see report).
	public static boolean isBaseballEnabled() { return isLiveFeature2(); }
	public static boolean isTennisEnabled() { return isLiveFeature7(); }
	/**
	 * Both odds names forward to feature 6.
	 */
	public static boolean isOddsEnabled() { return isLiveFeature6(); }
	public static boolean isOddsVisible() { return isLiveFeature6(); }
}
