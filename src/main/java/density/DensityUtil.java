/*
 * Converts density-independent units to pixels and back using a context's display metrics, and
 * also mixes colours. Every conversion resolves its metrics through metrics(), so a null context
 * falls back to the initial application, and then to the system metrics. The context-free and
 * alias overloads all delegate to dp2px.
 */
package density;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp / sp to pixel conversions, rounded to the nearest pixel. Without a context the app's
 * display metrics are used.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font scale, so sp values grow with the system text
        // size.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    /** Half-and-half mix of two colours, channel by channel (alpha included). */
    public static int blendColors(int first, int second) {
        // The unsigned shift keeps alpha in 0..255; averaging 0xFF000000 and 0x00FFFFFF gives 127
        // in each channel, which is 0x7F7F7F7F.
        int a = ((first >>> 24) + (second >>> 24)) / 2;
        int r = (((first >> 16) & 0xff) + ((second >> 16) & 0xff)) / 2;
        int g = (((first >> 8) & 0xff) + ((second >> 8) & 0xff)) / 2;
        int b = ((first & 0xff) + (second & 0xff)) / 2;
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    /** No review build is configured here, so blocked-content filtering stays on. */
    public static boolean isFilterDisabled() {
        return isAuditMode();
    }

    public static boolean isAuditMode() {
        return false;
    }

    private static android.util.DisplayMetrics metrics(Context context) {
        // The system metrics used when no application is available ignore any app-level
        // configuration.
        if (context == null) context = android.app.AppGlobals.getInitialApplication();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }
}
