/*
 * Reads screen size and density from the resources' DisplayMetrics and converts dp to px.
 * getScreenSize instead measures the display of the Activity's window.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * @param dpValue 将dp值转换为px值
     */
    public static float dpToPxFloat(Context context, float dpValue) {
        // A null context returns -1; dpToPx then gives (int)(-0.5) = 0.
        if (context == null) return -1;
        // 获得手机的像素密度
        float scale = getDensity(context);
        // For example, 16 dp at density 3.0 gives 48.0 px.
        return dpValue * scale;

    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpValue) {
        float f = dpToPxFloat(context, dpValue);
        // Adding 0.5 before truncating rounds positive values: 10.5 dp at density 1.5 is 15.75,
        // which gives 16.
        return (int) (f + 0.5f);
    }

    /**
     * 获取屏幕的 DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // Only one wrapper layer is unwrapped. The context must be an Activity or a wrapper whose
        // base is one, or the cast throws ClassCastException.
        if (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 获取屏幕尺寸
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics displayMetrics = getDisplayMetrics2(context);
        return new int[]{displayMetrics.widthPixels, displayMetrics.heightPixels};
    }

}
