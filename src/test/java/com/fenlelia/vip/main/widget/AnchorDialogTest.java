/*
 * Shows the anchor card over a bare Robolectric activity, taps its two text buttons, and checks
 * which listener callbacks fired, and in what order, through the string they build.
 */
package com.fenlelia.vip.main.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import run.OnScreen;

/** The anchor card shown to a viewer: its home and chat buttons report to the listener it is made with. */
@RunWith(RobolectricTestRunner.class)
public class AnchorDialogTest {

    @Test
    public void anchorCardShowsItsButtonsAndReportsTheirTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each callback appends its own tag, so the final string records both which callbacks ran
        // and in what order.
        StringBuilder taps = new StringBuilder();
        AnchorDialog dialog = new AnchorDialog(activity, false, new AnchorDialog.ActionListener() {
            @Override
            public void onMyHomeClick() {
                taps.append("home;");
            }

            @Override
            public void onTaHomeClick() {
                taps.append("chat;");
            }
        });

        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        // assertTextOnScreen returns the view it found, and that view is clicked directly.
        OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "ta的主页").performClick();
        OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "聊天").performClick();
        // Requires the ta的主页 tap to reach onMyHomeClick and the 聊天 tap to reach onTaHomeClick,
        // each once; a missing or extra callback changes the string.
        assertEquals("home;chat;", taps.toString());
    }
}
