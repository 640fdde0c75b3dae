/*
 * Pinch-zoom check for ZoomLayout. Synthetic two-finger MotionEvents are sent to the parent
 * FrameLayout, so they pass through normal dispatch into the ZoomLayout, and the content view's
 * scaleX shows the result. The same pinch is run once from the starting scale and once after the
 * layout has been zoomed out to its smallest scale.
 */
package com.fenlelia.vip.baselib.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZoomLayoutTest {

    /**
     * Event clock shared by every event built here; each event advances it by 20 ms, so event
     * times keep increasing across both pinches.
     */
    private static long time;

    /** A two-finger event at y 200, fingers at x1 and x2 (one finger when x2 < 0). */
    private static MotionEvent event(int action, float x1, float x2) {
        // A negative x2 selects a one-finger event, used for the first DOWN and the last UP of a
        // pinch.
        int count = x2 < 0 ? 1 : 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x1 : x2;
            coords[i].y = 200;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        time += 20;
        return MotionEvent.obtain(0, time, action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Fingers 200 px apart, spread to 320 px apart, as the parent hands the events on. */
    private static void pinch(ViewGroup parent) {
        parent.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 60, -1));
        // Pointer index 1 is packed into the action with ACTION_POINTER_INDEX_SHIFT, so the second
        // finger is the one going down.
        parent.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 260));
        for (int spread = 20; spread <= 60; spread += 20) {
            // Spreads of 20, 40 and 60 move the fingers from 200 px apart to 240, 280 and 320 px
            // apart, all around the same midpoint, x 160.
            parent.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 60 - spread, 260 + spread));
        }
        // The second finger lifts where the last move left it, at 320, with the first finger at 0.
        parent.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 320));
        parent.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 0, -1));
    }

    @Test
    public void pinchZoomsTheContentFromTheStartingScaleAndFromTheSmallest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        ZoomLayout zoom = new ZoomLayout(activity);
        View content = new View(activity);
        zoom.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(zoom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(parent);
        ShadowLooper.idleMainLooper();

        pinch(parent);
        assertTrue("scale " + content.getScaleX(), content.getScaleX() > 1.2f);

        // at the smallest scale a pinch zooms in again too
        for (int i = 0; i < 12; i++) zoom.zoomOut();
        assertTrue(content.getScaleX() == 0.5f);
        pinch(parent);
        // From 0.5 the same 200-to-320 px spread must raise the scale above 0.6.
        assertTrue("scale " + content.getScaleX(), content.getScaleX() > 0.6f);
    }
}
