/*
 * Converts between dp, sp and pixels using the display metrics of the app-wide context from
 * AppGlobals, and reads screen size from a context the caller passes in. resetFontScale pins an
 * activity's font scale to 1 so that sp sizes stop following the system font setting. Each
 * conversion rounds to the nearest integer by adding 0.5 before the int cast.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.state.AppGlobals;

public class DisplayUtils {
   public static int dpToPx(float dp) {
        DisplayMetrics displayMetrics =
                AppGlobals.getContext().getResources().getDisplayMetrics();
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which the cast turns into 28 px.
        return (int) (dp * displayMetrics.density + 0.5f);
    }


    public static int dipToPx(float dip) {
        return dpToPx(dip);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int getScreenHeight(Context curGContext) {
        WindowManager wm = (WindowManager) curGContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Metrics are filled from the default display of the passed context's window manager, so
        // the context must be able to supply WINDOW_SERVICE.
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }



    public static int getScreenWidth(Context curGContext) {
        WindowManager wm = (WindowManager) curGContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }



    public static int pxToDp(float px) {
        DisplayMetrics displayMetrics =
                AppGlobals.getContext().getResources().getDisplayMetrics();
        // Inverse of dpToPx with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5, which
        // becomes 10.
        return (int) (px / displayMetrics.density + 0.5f);
    }

    /** 设置字体大小不受系统影响 */
    public static void resetFontScale(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.fontScale = 1.0f;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // scaledDensity is rebuilt from density only after fontScale has been set to 1, so sp and
        // dp sizes come out equal on this activity.
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;

        // Pushes the changed configuration and metrics into this activity's Resources.
        activity.getResources().updateConfiguration(configuration, displayMetrics);
    }

    public static int spToPx(float sp) {
        DisplayMetrics displayMetrics =
                AppGlobals.getContext().getResources().getDisplayMetrics();
        // Uses scaledDensity, so the result follows the user's font size unless that scale was
        // reset on these Resources.
        return (int) (sp * displayMetrics.scaledDensity + 0.5f);
    }

}
