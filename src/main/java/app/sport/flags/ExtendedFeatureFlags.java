package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.matchdata.UserBookingManager;

/**
 * Static gates with no state of their own. Each method passes one ResponseCodes value straight to
 * FeatureSwitch.isEnabled, re-read on every call.
 */
public class ExtendedFeatureFlags extends FeatureSwitch {
	public static boolean isExtendedFeature1()
	{
		int c = ResponseCodes.getCode26();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature2()
	{
		int c = ResponseCodes.getCode22();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature3()
	{
		int c = ResponseCodes.getCode28();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature4()
	{
		int c = ResponseCodes.getCode23();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature5()
	{
		int c = ResponseCodes.getCode265();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature6()
	{
		int c = ResponseCodes.getCode269();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature7()
	{
		int c = ResponseCodes.getCode268();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature8()
	{
		int c = ResponseCodes.getCode266();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature9()
	{
		int c = ResponseCodes.getCode267();
		return FeatureSwitch.isEnabled(c);
	}
	/**
	 * This method uses getCodeFromD02 rather than a numbered getter, but the result is handled the
	 * same way as its neighbours.
	 */
	public static boolean isExtendedFeature10()
	{
		int c = ResponseCodes.getCodeFromD02();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature11()
	{
		int c = ResponseCodes.getCode252();
		return FeatureSwitch.isEnabled(c);
	}
	public static boolean isExtendedFeature12()
	{
		int c = ResponseCodes.getCode20();
		return FeatureSwitch.isEnabled(c);
	}
	/**
	 * The league block wins over the switch. A blocked key is false even when the getCode27 switch
	 * is on.
	 */
	public static boolean isExtendedFeatureForKey(String key)
	{
		if (UserBookingManager.isLeagueBlocked(key)) {
			return false;
		} else {
			return FeatureSwitch.isEnabled( ResponseCodes.getCode27());
		}
	}
}
