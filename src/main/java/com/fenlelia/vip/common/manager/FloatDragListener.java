/*
 * Receives the floating window's callbacks but acts on only two of them. While a drag is in
 * progress it collapses the window into TopicFloatManager's round image and moves that image under
 * the finger. When the drag ends it docks the expanded view to one side.
 */
package com.fenlelia.vip.common.manager;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.floating.callback.FloatWindowCallbacks;

class FloatDragListener implements FloatWindowCallbacks {
    final TopicFloatManager floatManager;

    FloatDragListener(TopicFloatManager floatManager) {
        this.floatManager = floatManager;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onShow(@NonNull View floatRootView) {

    }

    @Override
    public void onTouchEvent(@NonNull View floatRootView, @NonNull MotionEvent motionEvent) {

    }

    @Override
    public void onDrag(@NonNull View floatRootView, @NonNull MotionEvent motionEvent) {
        // Minimize acts only while the expanded view is visible, so only the first drag event
        // switches views; later events just move the image.
        floatManager.minimize();
        // Subtracting half the size centres the image on the touch point: with size 216 px and raw
        // X 600, translationX becomes 600 - 108 = 492.
        float wh = floatManager.size / 2f;

        floatManager.collapsedImage.setTranslationX(motionEvent.getRawX() - wh);
        floatManager.collapsedImage.setTranslationY(motionEvent.getRawY() - wh);

    }

    @Override
    public void onHide(@NonNull View floatRootView) {

    }

    @Override
    public void onCreated(boolean fromUser, @Nullable String appPackage, @Nullable View floatRootView) {

    }

    @Override
    public void onDragEnd(@NonNull View view, boolean touchInside, int dragDirection) {
        Log.e("topic", "dragEnd: " + dragDirection);

        // Dock to the right for directions above 10, otherwise to the left
        if (dragDirection > 10) {
            floatManager.dockRight();
        } else {
            // Reached for 10 and every lower value, including negatives.
            floatManager.dockLeft();
        }
    }
}
