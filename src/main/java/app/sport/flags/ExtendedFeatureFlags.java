/*
 * Gathers switches, each answered by passing one ResponseCodes code to FeatureSwitch.isEnabled,
 * with no caching. The key-based check rejects blocked leagues first and then reads the code from
 * getCode27. The named wrappers forward to the numbered checks; two pairs of them share a code and
 * always agree.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.matchdata.UserBookingManager;

public class ExtendedFeatureFlags extends FeatureSwitch {
	public static boolean isExtendedFeature1()
	{
		String c = ResponseCodes.getCode26();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature2()
	{
		String c = ResponseCodes.getCode22();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature3()
	{
		String c = ResponseCodes.getCode28();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature4()
	{
		String c = ResponseCodes.getCode23();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature5()
	{
		String c = ResponseCodes.getCode265();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature6()
	{
		String c = ResponseCodes.getCode269();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature7()
	{
		String c = ResponseCodes.getCode268();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature8()
	{
		String c = ResponseCodes.getCode266();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature9()
	{
		String c = ResponseCodes.getCode267();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature10()
	{
		// Unlike its neighbours, this check takes its code from getCodeFromD02 rather than from a
		// numbered getter.
		String c = ResponseCodes.getCodeFromD02();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature11()
	{
		String c = ResponseCodes.getCode252();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature12()
	{
		String c = ResponseCodes.getCode20();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeatureForKey(String key)
	{
		// A blocked league gives false before any switch is read.
		if (UserBookingManager.isLeagueBlocked(key)) {
			return false;
		} else {
			return FeatureSwitch.isEnabled( ResponseCodes.getCode27());
		}
	}
	// Names the callers use; the name-to-code mapping is lost, so each follows the codes' order (see report).
	public static boolean isAnimLiveEnabled() { return isExtendedFeature3(); }
	public static boolean isVideoLiveEnabled(String key) { return isExtendedFeatureForKey(key); }
	/**
	 * Both outs names forward to feature 12, so one code controls them together.
	 */
	public static boolean isOutsEnabled() { return isExtendedFeature12(); }
	public static boolean isOutsLiveEnabled() { return isExtendedFeature12(); }
	public static boolean isAnchorEnabled() { return isExtendedFeature2(); }
	/**
	 * Lineup and battle array both forward to feature 4 and cannot differ.
	 */
	public static boolean isLineupEnabled() { return isExtendedFeature4(); }
	public static boolean isBattleArrayEnabled() { return isExtendedFeature4(); }
	/**
	 * Analysis reads the code from getCode26 through feature 1.
	 */
	public static boolean isAnalysisEnabled() { return isExtendedFeature1(); }
}
