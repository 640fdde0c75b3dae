/*
 * Reads the full physical display size in pixels from the default display's getRealSize, which
 * includes areas taken by system bars; getScreenWidth does this with the application context from
 * AppGlobals so callers need no Context.
 */
package app.support2;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import app.state.AppGlobals;

public class ScreenUtil {

    public static int getRealHeight(Context context) {
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point=new Point();
        int screenHeight;
        wm.getDefaultDisplay().getRealSize(point);
        screenHeight=point.y;
        return screenHeight;
    }

    public static int getScreenWidth() {
        return getRealWidth(AppGlobals.getContext());
    }

    public static int getRealWidth(Context context) {
        WindowManager wm=(WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point=new Point();
        int screenWidth;
        wm.getDefaultDisplay().getRealSize(point);
        screenWidth=point.x;
        return screenWidth;
    }
}
