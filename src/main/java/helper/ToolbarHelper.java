package helper;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lets a title bar under a transparent status bar start below it: the bar's top padding grows by
 * the status bar height, and so does a fixed bar height.
 */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static void fitStatusBar(View toolbar, int statusBarHeight) {
        if (toolbar == null) {
            return;
        }
        toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        ViewGroup.LayoutParams params = toolbar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            toolbar.setLayoutParams(params);
        }
    }

    public static void setTopPadding(View toolbar, int statusBarHeight) {
        fitStatusBar(toolbar, statusBarHeight);
    }

    public static void adjustTopPadding(View toolbar, int statusBarHeight) {
        fitStatusBar(toolbar, statusBarHeight);
    }
}
