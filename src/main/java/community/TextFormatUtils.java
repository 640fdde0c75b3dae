/*
 * Small text helpers that wrap text in double quotes or shorten names for display.
 */
package community;

import android.text.TextUtils;

public class TextFormatUtils {

    /**
     * 双引号包裹
     */
    public static String quote(String text) {
        // Null or empty text gives an empty string, not a pair of quotes.
        if (TextUtils.isEmpty(text)) return "";
        return "\"" + text + "\"";
    }

    /**
     * 名称超过6个字符时截取前6个字符，为空时返回默认名称
     */
    public static String shortenName(String text) {
        String targetText = "示例应用";
        try {
            if (TextUtils.isEmpty(text)) {
                text = targetText;
            } else {
                // For example, "abcdefgh" becomes "abcdef", while a name of six or fewer
                // characters is kept whole.
                if (text.length() > 6) {
                    text = text.substring(0, 6);
                }
                targetText = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return targetText;
    }
}
