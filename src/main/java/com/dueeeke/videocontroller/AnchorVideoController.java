/*
 * Extends the standard controller so that a double tap, when the controller is not locked, toggles
 * full screen. Before toggling, it tells the full-screen listener which way the switch goes.
 */
package com.dueeeke.videocontroller;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class AnchorVideoController extends StandardVideoController {

    public AnchorVideoController(@NonNull Context context) {
        super(context);
    }

    public AnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!isLocked()) {
            try {
                // The direction comes from the state before the tap: not full screen means the
                // listener hears openFullScreen.
                if (!mControlWrapper.isFullScreen()) {
                    fullScreenListener.openFullScreen();
                } else {
                    fullScreenListener.closeFullScreen();
                }
                // The toggle needs an Activity, which is looked up from this view's context.
                Activity activity = PlayerUtils.scanForActivity(getContext());
                mControlWrapper.toggleFullScreen(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // The tap counts as handled even when locked, where nothing else happens.
        return true;
    }
}
