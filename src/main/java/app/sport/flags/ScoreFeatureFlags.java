/*
 * Gathers score-page switches, each answered by passing one ResponseCodes code to
 * FeatureSwitch.isEnabled, with no caching. The key-based check rejects blocked leagues and then
 * reads getCode18. Many named wrappers share one numbered check, and the odds-info name reaches
 * into LiveFeatureFlags. Changing a single code can therefore flip several names at once.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.matchdata.UserBookingManager;

public class ScoreFeatureFlags extends FeatureSwitch {
	public static boolean isScoreFeature1()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode352());
	}
	public static boolean isScoreFeature2()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode15());
	}
	public static boolean isScoreFeature3()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode71());
	}
	public static boolean isScoreFeature4()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode19());
	}
	public static boolean isScoreFeature5()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode13());
	}
	public static boolean isScoreFeature6()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode256());
	}
	public static boolean isScoreFeature7()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode260());
	}
	public static boolean isScoreFeature8()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode259());
	}
	public static boolean isScoreFeature9()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode257());
	}
	public static boolean isScoreFeature10()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode258());
	}
	public static boolean isScoreFeature11()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode245());
	}
	public static boolean isScoreFeature12()
	{
		// This check takes its code from getCodeFromE0, not from a numbered getter.
		return FeatureSwitch.isEnabled(ResponseCodes.getCodeFromE0());
	}
	public static boolean isScoreFeature13()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode246());
	}
	public static boolean isScoreFeature14()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode247());
	}
	public static boolean isScoreFeature15()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode11());
	}
	public static boolean isScoreFeature16()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode16());
	}
	public static boolean isScoreFeature17()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode17());
	}
	public static boolean isScoreFeature18()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode262());
	}
	public static boolean isScoreFeature19()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode263());
	}

	public static boolean isScoreFeatureForKey(String key)
	{
		// A blocked league short-circuits to false.
		if (UserBookingManager.isLeagueBlocked(key)) {
			return false;
		} else {
			return FeatureSwitch.isEnabled( ResponseCodes.getCode18());
		}
	}
	/**
	 * Declared after the key check but still numbered 20; it reads code 353 and backs five
	 * wrappers below.
	 */
	public static boolean isScoreFeature20()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode353());
	}
	// Names the callers use; the name-to-code mapping is lost, so each follows the codes' order (see report).
	public static boolean isSelectionOptionEnabled() { return isScoreFeature1(); }
	public static boolean isAnchorEnabled() { return isScoreFeature3(); }
	public static boolean isAnimLiveEnabled() { return isScoreFeature4(); }
	/**
	 * The tab names map to features 6, 9, 10, 8 and 7, which read codes 256 to 260 in a different
	 * order.
	 */
	public static boolean isAllTabEnabled() { return isScoreFeature6(); }
	public static boolean isGoingTabEnabled() { return isScoreFeature9(); }
	public static boolean isScheduleTabEnabled() { return isScoreFeature10(); }
	public static boolean isResultTabEnabled() { return isScoreFeature8(); }
	public static boolean isFollowTabEnabled() { return isScoreFeature7(); }
	/**
	 * Each tab and non-tab pair below shares one check, so the two names in a pair cannot differ.
	 */
	public static boolean isOutsEnabled() { return isScoreFeature15(); }
	public static boolean isOutsTabEnabled() { return isScoreFeature15(); }
	public static boolean isLineupEnabled() { return isScoreFeature5(); }
	public static boolean isLineupTabEnabled() { return isScoreFeature5(); }
	public static boolean isAnalysisEnabled() { return isScoreFeature2(); }
	public static boolean isAnalysisTabEnabled() { return isScoreFeature2(); }
	/**
	 * Both video names run the league check with the same key, so they always agree.
	 */
	public static boolean isVideoLiveEnabled(String key) { return isScoreFeatureForKey(key); }
	public static boolean isVideoLiveLeague(String key) { return isScoreFeatureForKey(key); }
	/**
	 * Material, its tab, tips, hot and badge all read the single code from getCode353 and switch
	 * together.
	 */
	public static boolean isMaterialEnabled() { return isScoreFeature20(); }
	public static boolean isMaterialTabEnabled() { return isScoreFeature20(); }
	public static boolean isTipsEnabled() { return isScoreFeature20(); }
	public static boolean isHotEnabled() { return isScoreFeature20(); }
	public static boolean isBadgeEnabled() { return isScoreFeature20(); }
	/**
	 * Depends on LiveFeatureFlags feature 6, the same check behind its two odds names.
	 */
	public static boolean isOddsInfoEnabled() { return LiveFeatureFlags.isLiveFeature6(); }
}
