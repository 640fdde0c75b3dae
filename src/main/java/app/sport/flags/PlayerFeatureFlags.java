/*
 * Gathers player switches, each answered by passing one ResponseCodes code to
 * FeatureSwitch.isEnabled, with no caching. The key-based check rejects blocked leagues before it
 * reads the code from getCode67. The named wrappers forward to the numbered checks. The anim,
 * outs, chat, anchor and index names use the same feature numbers as in BasicFeatureFlags, but the
 * codes behind them are different.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.matchdata.UserBookingManager;

public class PlayerFeatureFlags extends FeatureSwitch {
	public static boolean isPlayerFeature1()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode73());
	}
	public static boolean isPlayerFeature2()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode68());
	}
	public static boolean isPlayerFeature3()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode30());
	}
	public static boolean isPlayerFeature4()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode31());
	}
	public static boolean isPlayerFeature5()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode277());
	}
	public static boolean isPlayerFeature6()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode276());
	}
	public static boolean isPlayerFeature7()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode274());
	}
	public static boolean isPlayerFeature8()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode275());
	}
	public static boolean isPlayerFeature9()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode29());
	}

	public static boolean isPlayerFeatureForKey(String key)
	{
		// A blocked league returns false whatever the code says.
		if (UserBookingManager.isLeagueBlocked(key)) {
			return false;
		} else {
			return FeatureSwitch.isEnabled( ResponseCodes.getCode67());
		}
	}
	// Names the callers use; the name-to-code mapping is lost, so each follows the codes' order (see report).
	public static boolean isLiveTabEnabled() { return isPlayerFeature7(); }
	public static boolean isScheduleTabEnabled() { return isPlayerFeature8(); }
	public static boolean isResultTabEnabled() { return isPlayerFeature6(); }
	public static boolean isFocusTabEnabled() { return isPlayerFeature5(); }
	public static boolean isAnimLiveEnabled() { return isPlayerFeature2(); }
	public static boolean isVideoLiveEnabled(String key) { return isPlayerFeatureForKey(key); }
	/**
	 * Both outs names forward to feature 9, which reads code 29, so they always agree.
	 */
	public static boolean isOutsEnabled() { return isPlayerFeature9(); }
	public static boolean isOutsTabEnabled() { return isPlayerFeature9(); }
	public static boolean isChatEnabled() { return isPlayerFeature3(); }
	public static boolean isAnchorEnabled() { return isPlayerFeature4(); }
	/**
	 * Index reads code 73 through feature 1.
	 */
	public static boolean isIndexEnabled() { return isPlayerFeature1(); }
}
