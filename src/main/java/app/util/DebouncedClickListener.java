/*
 * Base click listener that passes clicks to onMultiClick only when they are at least 500 ms apart.
 */
package app.util;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * The field is static, so it is shared by every instance: a click on one view within 500 ms of
     * an accepted click on any other view is dropped.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // A dropped click does not update lastClickTime, so the window is counted from the last
        // accepted click.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
