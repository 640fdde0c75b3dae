package com.fenlelia.vip.window;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The small window that floats a video or web view over every screen. It is width x height
 * pixels and starts at the (x, y) its constructor is given; show() adds it to the window manager
 * and hide() takes it off again.
 */
public class FloatView extends FrameLayout {
    private static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;
    /** Size of the float window: 200 x 112 dp (16:9). */
    public static int width = (int) (200 * DENSITY);
    public static int height = (int) (112 * DENSITY);

    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private boolean showing;

    public FloatView(Context context, int x, int y) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.packageName = context.getPackageName();
        params.width = width;
        params.height = height;
        // Not focusable and not touch-modal, so touches outside the float reach the app below.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
    }

    public void show() {
        if (showing) return;
        try {
            windowManager.addView(this, params);
            // Set only after addView succeeds (it fails without the overlay permission).
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        if (!showing) return;
        windowManager.removeViewImmediate(this);
        showing = false;
    }
}
