/*
 * Shows the tennis sort dialog and clicks its rb_sort_1 option. It then checks that the MMKV flag
 * t_matchSort_tenis became true and the dialog closed. Reading with default false makes a missing
 * write fail too. The finally block writes false back even when an assertion fails, so the next
 * test starts from false.
 */
package com.fenlelia.vip.hxty.ui.match.score.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources4.R;
import app.util.MmkvUtils;

/** The tennis score list's sort choice. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTennisBallSetMatchSortDialogTest {

    @Test
    public void sortDialogShowsAndKeepsTheFirstSort() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreTennisBallSetMatchSortDialog dialog = new ScoreTennisBallSetMatchSortDialog(activity);
        try {
            dialog.show();
            ShadowLooper.idleMainLooper();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.rb_sort_1).performClick();
            ShadowLooper.idleMainLooper();

            assertTrue(MmkvUtils.getBoolOrDefault("t_matchSort_tenis", false));
            assertFalse(dialog.isShowing());
        } finally {
            MmkvUtils.putBool("t_matchSort_tenis", false); // the store outlives a test
        }
    }
}
