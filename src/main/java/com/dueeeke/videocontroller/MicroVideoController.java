/*
 * Short-video controller: a confirmed single tap toggles play or pause and is consumed here,
 * instead of going to the standard controller's tap handling.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Controller of the short-video pages: the standard controller, where a tap plays or pauses.
 */
public class MicroVideoController extends StandardVideoController {

    public MicroVideoController(Context context) {
        super(context);
    }

    public MicroVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MicroVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onSingleTapConfirmed(android.view.MotionEvent e) {
        // A tap before a control wrapper is set does nothing.
        if (mControlWrapper != null) {
            mControlWrapper.togglePlay();
        }
        // True marks the tap as handled; the superclass method is never called.
        return true;
    }
}
