/*
 * Checks that the amount view asks for a redraw when a new amount keeps the same width: the width
 * is recorded after the first amount, the invalidation flag is cleared, and a second amount of
 * equal width must still invalidate the view.
 */
package com.fenlelia.vip.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A balance shown by the amount view is drawn again when it changes, also to an amount of the same width. */
@RunWith(RobolectricTestRunner.class)
public class MyAmountViewTest {

    @Test
    public void aNewAmountOfTheSameWidthIsDrawn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        MyAmountView amount = new MyAmountView(activity);
        root.addView(amount);
        activity.setContentView(root);
        amount.setAmount("12", "元");
        ShadowLooper.idleMainLooper();
        int width = amount.getWidth();
        // Clearing the flag matters here: the first setAmount and its layout already invalidated
        // the view, so without this step the final check would pass even if the second amount drew
        // nothing.
        shadowOf(amount).clearWasInvalidated();

        amount.setAmount("34", "元");
        ShadowLooper.idleMainLooper();
        assertEquals(width, amount.getWidth());
        assertTrue("the old amount stays drawn", shadowOf(amount).wasInvalidated());
    }
}
