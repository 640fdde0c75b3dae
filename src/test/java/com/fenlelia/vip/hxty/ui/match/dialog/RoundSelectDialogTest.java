/*
 * Shows a RoundSelectDialog for one league with two rounds, then recreates the host activity.
 * Unlike the rank picker, this dialog must come back under its tag and still be showing. Clicking
 * the IdRes2.jam view on the restored dialog must then remove it, while the activity keeps
 * running.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.api.data.RoundInfo;
import com.fenlelia.vip.baselib.api.data.RoundItem;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.resources4.IdRes2;

/** The league schedule's round picker, as DrameLixScheduleFragment shows it. */
@RunWith(RobolectricTestRunner.class)
public class RoundSelectDialogTest {

    @Test
    public void pickerOpenAtARotationIsRebuiltAndItsCancelCloses() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        RoundInfo league = new RoundInfo();
        league.setGroupName("联赛");
        // Both rounds have empty item lists, so the picker has two labelled rows to show.
        league.setRoundList(Arrays.asList(new RoundItem(Arrays.asList(), "第1轮"), new RoundItem(Arrays.asList(), "第2轮")));
        // The setters return the dialog, so the rounds and the selection are both in place before
        // showNow.
        RoundSelectDialog dialog = new RoundSelectDialog().setRoundInfos(Arrays.asList(league)).setSelection(0, 1, 0);
        dialog.showNow(controller.get().getSupportFragmentManager(), "round");
        assertTrue(dialog.isDialogShowing());

        controller.recreate();
        ShadowLooper.idleMainLooper();

        // Looked up again because recreate makes a new fragment instance; the dialog variable
        // still points to the one from the destroyed activity.
        RoundSelectDialog rebuilt = (RoundSelectDialog) controller.get().getSupportFragmentManager().findFragmentByTag("round");
        assertNotNull(rebuilt);
        assertTrue(rebuilt.isDialogShowing());
        // The click goes through the restored dialog's own views, so it only closes the dialog if
        // its click handling is wired again after the restore.
        rebuilt.getDialog().findViewById(IdRes2.jam).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("round"));
        assertFalse(controller.get().isFinishing());
    }
}
