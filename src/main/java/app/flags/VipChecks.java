/*
 * Four VIP switches, each returning the inherited isEnabled result for its own ResponseCodes code.
 * Nothing is stored, so each call checks again.
 */
package app.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;

public class VipChecks extends FeatureSwitch {
    public static boolean isVipOne() {
        return isEnabled(ResponseCodes.getCode46());
    }

    public static boolean isVipTwo() {
        return isEnabled(ResponseCodes.getCode44());
    }

    public static boolean isVipThree() {
        return isEnabled(ResponseCodes.getCode43());
    }

    public static boolean isVipFour() {
        return isEnabled(ResponseCodes.getCode45());
    }
}
