/*
 * Logs an analytics click for a section tab through AnalyticsHelper.logClick, passing the article
 * id as text, the author id, a position and a prefix chosen from the section name.
 */
package app.format;

import android.content.Context;
import android.text.TextUtils;

import analytics.AnalyticsHelper;
import app.strings.StringConstants;

public class TabSwitchHelper {

    /**
     * The prefix and position come from two steps: a check against StringConstants.SECTION_NAME,
     * then the switch. Logging is skipped when the final prefix is empty. A null sectionName
     * passes the equals check but throws NullPointerException at the switch.
     */
    public static void openSection(Context context, String sectionName, int articleId, int authorId) {
        String prefix = "";
        String elementPosition;

        if (StringConstants.SECTION_NAME.equals(sectionName)) {
            prefix = "" + StringConstants.SECTION_NAME;
            elementPosition = "";
        } else {
            elementPosition = "";
        }

        // For the five names listed here, the switch overwrites whatever the first check set, so
        // these cases decide what is logged.
        switch (sectionName) {
            case "\u5206\u6790":
                elementPosition = "";
                prefix = "";
                break;
            case "\u6709\u6599":
                elementPosition = "";
                prefix = "";
                break;
            case "\u6e05\u8c08":
                elementPosition = "";
                prefix = "";
                break;
            case "\u8d5b\u51b5":
                elementPosition = "";
                prefix = "";
                break;
            case "\u9635\u5bb9":
                elementPosition = "";
                prefix = "";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(prefix)) {
            AnalyticsHelper.logClick(
                    context,
                    "",
                    "" + articleId,
                    authorId,
                    elementPosition,
                    prefix
            );
        }
    }
}
