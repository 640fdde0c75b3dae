/*
 * Gathers on-off switches, each answered by passing one ResponseCodes code to
 * FeatureSwitch.isEnabled. Nothing is cached here, so every call asks again. The key-based check
 * also rejects blocked leagues before it looks at its code. The named wrappers below forward to
 * the numbered checks, and several names share a single code.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.matchdata.UserBookingManager;

public class BasicFeatureFlags extends FeatureSwitch {
	public static boolean isBasicFeature1()
	{
		String c = ResponseCodes.getCode75();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature2()
	{
		String c = ResponseCodes.getCode70();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature3()
	{
		String c = ResponseCodes.getCode33();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature4()
	{
		String c = ResponseCodes.getCode34();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature5()
	{
		String c = ResponseCodes.getCode283();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature6()
	{
		String c = ResponseCodes.getCode282();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature7()
	{
		String c = ResponseCodes.getCode280();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature8()
	{
		String c = ResponseCodes.getCode281();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeature9()
	{
		String c = ResponseCodes.getCode32();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isBasicFeatureForKey(String key)
	{
		// A blocked league returns false without asking FeatureSwitch; other keys all share the
		// single code from getCode69.
		if (UserBookingManager.isLeagueBlocked(key)) {
			return false;
		} else {
			return FeatureSwitch.isEnabled( ResponseCodes.getCode69());
		}
	}
	// Names the callers use; the name-to-code mapping is lost, so each follows the codes' order (see report).
	public static boolean isAnimLiveEnabled() { return isBasicFeature2(); }
	/**
	 * The key is passed straight to the league check, so a blocked league hides this feature
	 * whatever the switch says.
	 */
	public static boolean isVideoLiveEnabled(String key) { return isBasicFeatureForKey(key); }
	/**
	 * This and isOutsTabEnabled both forward to feature 9, so they always agree; turning that code
	 * off turns off both.
	 */
	public static boolean isOutsEnabled() { return isBasicFeature9(); }
	public static boolean isOutsTabEnabled() { return isBasicFeature9(); }
	public static boolean isChatEnabled() { return isBasicFeature3(); }
	public static boolean isAnchorEnabled() { return isBasicFeature4(); }
	public static boolean isIndexEnabled() { return isBasicFeature1(); }
}
