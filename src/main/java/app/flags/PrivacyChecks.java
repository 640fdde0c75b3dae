/*
 * Answers privacy-related questions from two sources. Three switches go through the inherited
 * isEnabled with a ResponseCodes code. The private link and the private-chat flag are read through
 * MmkvUtils, with fallbacks of an empty string and false.
 */
package app.flags;

import app.config.FeatureSwitch;
import app.config.ResponseCodes;
import app.util.MmkvUtils;

public class PrivacyChecks extends FeatureSwitch {
    public static String getPrivateLink() {
        return MmkvUtils.getStringOrDefault("privateLink", "");
    }

    public static boolean isPrivateOptionA() {
        return isEnabled(ResponseCodes.getCode294());
    }

    public static boolean isShowPrivateChat() {
        return MmkvUtils.getBoolOrDefault("show_private_chat", false);
    }

    public static boolean isPrivateOptionB() {
        return isEnabled(ResponseCodes.getCode293());
    }

    public static boolean isPrivateOptionC() {
        return isEnabled(ResponseCodes.getCode238());
    }
}
