/*
 * Shows a view or takes it out of the layout (GONE, not INVISIBLE), and does nothing for a null
 * view.
 */
package com.fenlelia.vip.baselib.utils;

import android.view.View;

/** View visibility helpers. */
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    public void setViewVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
