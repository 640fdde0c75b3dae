package screen;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.fenlelia.vip.baselib.utils.utils.softkey.KPSwitchFSPanelLinearLayout;

/** The soft keyboard's height, read from the window, so a panel can take its place at that height. */
public final class SoftKeyboardUtils {

    private static int lastHeight;

    private SoftKeyboardUtils() {
    }

    /** The height the keyboard covers now, or the last one seen (250dp before any) when it is hidden. */
    public static int getKeyboardHeight(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight() - visible.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = root.getRootWindowInsets();
            if (insets != null) height -= insets.getStableInsetBottom();
        }
        if (height > 0) lastHeight = height;
        if (lastHeight <= 0) lastHeight = (int) (250 * activity.getResources().getDisplayMetrics().density);
        return lastHeight;
    }

    /** Sizes the panel to the keyboard. */
    public static void attach(Activity activity, KPSwitchFSPanelLinearLayout panel) {
        if (activity != null && panel != null) panel.setPanelHeight(getKeyboardHeight(activity));
    }
}
