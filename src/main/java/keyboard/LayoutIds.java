/*
 * Sets a panel's height to a given value, touching the layout only when something changes.
 */
package keyboard;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a keyboard panel to the keyboard's height. */
public final class LayoutIds {
    private LayoutIds() {}

    public static void applyPanelHeight(View panel, int height) {
        ViewGroup.LayoutParams lp = panel.getLayoutParams();
        if (lp == null) {
            // A panel with no params yet gets full-width params of the given height.
            panel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else if (lp.height != height) {
            lp.height = height;
            panel.requestLayout();
        }
    }
}
