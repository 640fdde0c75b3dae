/*
 * Opens the register-reward dialog over a bare Robolectric activity with a least amount of "800".
 * It checks that the text on screen reads 8 yuan, then clicks the close view and checks that the
 * dialog has gone.
 */
package com.fenlelia.vip.main.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;
import run.OnScreen;

/** The cash reward offered for registering. */
@RunWith(RobolectricTestRunner.class)
public class RegisterMoneyDialogTest {

    @Test
    public void rewardDialogShowsTheLeastAmountInYuanAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RegisterMoneyActivities activities = new RegisterMoneyActivities();
        // The amount goes in as the string "800" and the expected text says 8, so the dialog must
        // show it divided by 100.
        activities.setLeastMoney("800");
        RegisterMoneyDialog dialog = new RegisterMoneyDialog(activity, activities);

        dialog.show();
        // Runs pending main-looper work so the show has taken effect before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "注册领取8元现金");
        dialog.findViewById(ViewIds.iv_register_close).performClick();
        // Runs the dismissal the close click posted before the dialog's state is checked again.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
