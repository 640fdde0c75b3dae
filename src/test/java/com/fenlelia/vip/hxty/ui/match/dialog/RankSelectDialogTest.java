/*
 * Shows a RankSelectDialog with two regions and two ranges and recreates the host activity as a
 * rotation would. It then checks that no fragment remains under the dialog's tag and that the
 * activity is still running.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The ranking screen's region and range picker, as BBB shows it. */
@RunWith(RobolectricTestRunner.class)
public class RankSelectDialogTest {

    @Test
    public void pickerOpenAtARotationClosesAndTheScreenStays() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RankSelectDialog dialog = new RankSelectDialog(Arrays.asList("欧洲", "亚洲"), Arrays.asList("001~100", "101~200"),
                "亚洲", "101~200", (region, range) -> 0, (region, picker) -> 0);
        dialog.showNow(controller.get().getSupportFragmentManager(), "FirstDialogFragment");
        assertTrue(dialog.isDialogShowing());

        // recreate runs a full destroy and rebuild of the activity, and the idle that follows lets
        // the rebuilt dialog finish its own handling before the checks.
        controller.recreate();
        ShadowLooper.idleMainLooper();

        // rebuilt without its options and listeners, the picker closes instead of showing empty wheels
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("FirstDialogFragment"));
        // Shows that only the dialog went away and the screen itself survived.
        assertFalse(controller.get().isFinishing());
    }
}
