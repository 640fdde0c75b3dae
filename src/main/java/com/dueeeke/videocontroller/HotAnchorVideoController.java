/*
 * Hot-anchor preview controller whose locking can be switched off: every setLocked call passes
 * through the showLock flag, so after showLock(false) each lock request reaches the standard
 * controller as an unlock.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Controller of the hot-anchor preview player; showLock(false) keeps the lock state off.
 */
public class HotAnchorVideoController extends StandardVideoController {

    /**
     * Field initializers run after super(), so during the superclass constructor this is still
     * false and any lock request made there becomes an unlock.
     */
    private boolean showLock = true;

    public HotAnchorVideoController(Context context) {
        super(context);
    }

    public HotAnchorVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HotAnchorVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Clearing a lock that is already on is needed because the override only filters later
     * requests.
     */
    public void showLock(boolean show) {
        showLock = show;
        if (!show && isLocked()) {
            setLocked(false);
        }
    }

    @Override
    public void setLocked(boolean locked) {
        super.setLocked(locked && showLock);
    }
}
