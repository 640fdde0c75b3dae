/*
 * Holds 39 match switches. Each passes exactly one ResponseCodes code to FeatureSwitch.isEnabled
 * and returns the answer as is, so nothing is cached and every call reflects the switch at that
 * moment. There is no key-based check here and no named wrapper.
 */
package app.sport.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class MatchFeatureFlags extends FeatureSwitch {
	/**
	 * The number in a method name does not track its code: feature 1 reads code 323 and feature 2
	 * reads code 324, so check each body before reusing a number.
	 */
	public static boolean isMatchFeature1()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode323());
	}
	public static boolean isMatchFeature2()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode324());
	}
	public static boolean isMatchFeature3()
	{
		// Feature 3 reads code 321, which sits below the codes of features 1 and 2.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode321());
	}
	public static boolean isMatchFeature4()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode319());
	}
	public static boolean isMatchFeature5()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode325());
	}
	public static boolean isMatchFeature6()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode317());
	}
	public static boolean isMatchFeature7()
	{
		// Features 7 to 14 read codes from the 308 to 316 range in mixed order; for example,
		// feature 7 reads 309 and feature 11 reads 308.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode309());
	}
	public static boolean isMatchFeature8()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode314());
	}
	public static boolean isMatchFeature9()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode315());
	}
	public static boolean isMatchFeature10()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode310());
	}
	public static boolean isMatchFeature11()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode308());
	}
	public static boolean isMatchFeature12()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode312());
	}
	public static boolean isMatchFeature13()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode316());
	}
	public static boolean isMatchFeature14()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode311());
	}
	public static boolean isMatchFeature15()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode327());
	}
	public static boolean isMatchFeature16()
	{
		// Feature 16 moves down to code 295, and features 29 to 37 also read codes below 310.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode295());
	}
	public static boolean isMatchFeature17()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode318());
	}
	public static boolean isMatchFeature18()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode296());
	}
	public static boolean isMatchFeature19()
	{
		// Feature 19 reads code 339, the highest code in this class.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode339());
	}
	public static boolean isMatchFeature20()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode329());
	}
	public static boolean isMatchFeature21()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode336());
	}
	public static boolean isMatchFeature22()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode337());
	}
	public static boolean isMatchFeature23()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode330());
	}
	public static boolean isMatchFeature24()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode332());
	}
	public static boolean isMatchFeature25()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode333());
	}
	public static boolean isMatchFeature26()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode328());
	}
	public static boolean isMatchFeature27()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode334());
	}
	public static boolean isMatchFeature28()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode338());
	}
	public static boolean isMatchFeature29()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode307());
	}
	public static boolean isMatchFeature30()
	{
		// Feature 30 reads code 298, and feature 34 below reads 297, the neighbouring code.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode298());
	}
	public static boolean isMatchFeature31()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode303());
	}
	public static boolean isMatchFeature32()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode305());
	}
	public static boolean isMatchFeature33()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode299());
	}
	public static boolean isMatchFeature34()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode297());
	}
	public static boolean isMatchFeature35()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode301());
	}
	public static boolean isMatchFeature36()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode306());
	}
	public static boolean isMatchFeature37()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode300());
	}
	public static boolean isMatchFeature38()
	{
		return FeatureSwitch.isEnabled(ResponseCodes.getCode326());
	}
	public static boolean isMatchFeature39()
	{
		// The last check reads code 320, which falls between the codes of features 3 and 4.
		return FeatureSwitch.isEnabled(ResponseCodes.getCode320());
	}
}
