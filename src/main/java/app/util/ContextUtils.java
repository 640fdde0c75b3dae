/*
 * Static helpers for Android views and text: relative-time and count labels built from string
 * resources, dp-to-pixel conversion, null-to-empty fallbacks, bracket stripping and splitting, and
 * a walk from a view up to its hosting Activity that the navigation-bar height relies on. The
 * methods share no state. The time and count helpers take their label formats from the Context
 * passed in, and the alias methods at the end forward to the helpers above them.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import app.resources2.StringRes2;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ContextUtils {
    public static <T> List<T> toList(T[] array) {
        // Arrays.asList returns a fixed-size list backed by the array, so writes show in both and
        // add or remove throws; a null array gives null, not an empty list.
        return array != null ? Arrays.asList(array) : null;
    }
    
    public static float clamp(float value, float min, float max) {
        // When min exceeds max the result is always max, e.g. clamp(1, 5, 3) gives 3.
        return Math.min(Math.max(min, value), max);
    }

    public static String formatRelativeTime(long time, Context context) {
        // Whole minutes are truncated, and a future time gives a negative count that falls to the
        // just-now label. The thresholds are strict, so exactly 60 minutes reads as 60 minutes and
        // 61 as 1 hour. 525600 and 43200 are 365 and 30 days in minutes.
        int minutesToNow = (int) ((System.currentTimeMillis() - time) / 60000L);
        String text = "";
        if (minutesToNow > 525600) {
            text = context.getString(StringRes2.yearsAgo, minutesToNow / 525600);
        } else if (minutesToNow > 43200) {
            text =  context.getString(StringRes2.monthsAgo, minutesToNow / 43200);
        } else if (minutesToNow > 1440) {
            text =  context.getString(StringRes2.daysAgo, minutesToNow / 1440);
        } else if (minutesToNow > 60) {
            text =  context.getString(StringRes2.hoursAgo, minutesToNow / 60);
        } else if (minutesToNow > 15) {
            text =  context.getString(StringRes2.minutesAgo, minutesToNow);
        } else {
            text =  context.getString(StringRes2.justNow);
        }

        return text;
    }


    public static String formatCountWithUnit(int count, Context context) {
        // The count is first shortened to one decimal under the hundred-million or ten-thousand
        // unit, e.g. 123456 becomes 12.3 under countTenThousand, and the result is then wrapped in
        // countLabel.
        DecimalFormat decimalFormat = new DecimalFormat("0.0"); // 保留一位小数
        String res;
        if (count >= 100000000) {
            res = context.getString(StringRes2.countHundredMillion, decimalFormat.format(count/100000000.0));
        } else if (count >= 10000) {
            res = context.getString(StringRes2.countTenThousand, decimalFormat.format(count/10000.0));
        } else {
            res = String.valueOf(count);
        }

        return context.getString(StringRes2.countLabel, res);
    }

    /**
     * Same units and rounding as formatCountWithUnit but without the countLabel wrapper; counts
     * below 10000, negatives included, come back as plain digits.
     */
    public static String formatCount(int count, Context context) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0"); // 保留一位小数
        if (count >= 100000000) {
            return context.getString(StringRes2.countHundredMillion, decimalFormat.format(count/100000000.0));
        } else if (count >= 10000) {
            return context.getString(StringRes2.countTenThousand, decimalFormat.format(count/10000.0));
        } else {
            return String.valueOf(count);
        }
    }

    public static String formatCountCompact(int count, Context context) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0"); // 保留一位小数
        if (count >= 100000000) {
            return context.getString(StringRes2.countHundredMillion, decimalFormat.format(count/100000000.0));
        } else if (count >= 10000) {
            return context.getString(StringRes2.countTenThousand, decimalFormat.format(count/10000.0));
        } else {
            return String.valueOf(count);
        }
    }

    public static int dpToPx(double dp) {
        // Uses the system display density, not the Context's, and truncates: 3 dp at density 2.75
        // gives 8 px, not 8.25.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxInt(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isCollectionEmpty(Collection list) {
        return list == null || list.isEmpty();
    }
    
    public static String nullToEmpty(String value){
        return value == null ? "" : value;
    }

    /**
     * Follows getBaseContext down the ContextWrapper chain until an Activity turns up; a chain
     * with no Activity in it, such as an application context, gives null.
     */
    private static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public static int getNavigationBarHeight(View view) {
        Activity activity = ContextUtils.getActivity(view);
        if (activity != null) {
            // getSize reports the usable area and getRealSize the full display, so the height
            // difference is taken as the bar; e.g. 2400 real and 2280 usable give 120.
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int usableHeight = size.y;
            display.getRealSize(size);
            int realHeight = size.y;
            if (realHeight > usableHeight) {
                return realHeight - usableHeight;
            }
            else {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Removes every square bracket, then splits the rest on the separator, which String.split
     * treats as a regular expression; e.g. "[1,2,3]" with "," gives {"1","2","3"}. Null or empty
     * text, or text left empty after stripping such as "[]", gives null; an empty separator gives
     * the stripped text as one element.
     */
    public static String[] splitStripBrackets(String ageText, String seperator) {
        if (!TextUtils.isEmpty(ageText)) {
            ageText = ageText.replace("[", "");
            ageText = ageText.replace("]", "");
        }

        String[] ageArray = null;
        if (!TextUtils.isEmpty(ageText)) {
            if (!TextUtils.isEmpty(seperator)) {
                ageArray = ageText.split(seperator);
            } else {
                ageArray = new String[] { ageText };
            }
        }

        return ageArray;
    }

    /**
     * Null, empty and non-integer text all give 0, so a real 0 cannot be told apart from a
     * failure.
     */
    public static int parseIntTrimmed(String text) {
        try {
            if (!TextUtils.isEmpty(text)) {
                return Integer.parseInt(text.trim());
            }
        } catch (NumberFormatException ex) {
        }

        return 0;
    }

    // The same helpers under the names the news detail screens call.
    public static String formatTime(long time, Context context) {
        return formatRelativeTime(time, context);
    }

    public static String formatLikeCount(int count, Context context) {
        return formatCount(count, context);
    }

    public static String formatCommentCount(int count, Context context) {
        return formatCountCompact(count, context);
    }

    /**
     * Unlike the comment and like count aliases, this result is also wrapped in countLabel.
     */
    public static String formatReplyCount(int count, Context context) {
        return formatCountWithUnit(count, context);
    }

    public static String formatContent(String content) {
        return nullToEmpty(content);
    }

    public static String toId(String id) {
        return nullToEmpty(id);
    }

    public static boolean isEmpty(Collection list) {
        return isCollectionEmpty(list);
    }

    public static String[] split(String text, String separator) {
        return splitStripBrackets(text, separator);
    }
}
