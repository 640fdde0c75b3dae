/*
 * Holds message text constants, each either a StringConstants entry or, as with cashRewardMessage
 * and completedMessage, fixed text joined with one when the class initializes.
 */
package app.message;

import app.strings.StringConstants;

/**
 * 消息文案常量。
 */
public class MessageStrings {
    public static final String scoreMessage = StringConstants.text87;
    public static final String goalMessage = StringConstants.text88;
    public static final String cornerMessage = StringConstants.text89;
    public static final String cardMessage = StringConstants.text84;
    public static final String cashRewardMessage = "看球领现金," + StringConstants.text70 + "秒到账";
    public static final String completedMessage = "已" + StringConstants.text135;
    /**
     * Same entry as goalMessage.
     */
    public static final String fallbackMessage = StringConstants.text88;
}
