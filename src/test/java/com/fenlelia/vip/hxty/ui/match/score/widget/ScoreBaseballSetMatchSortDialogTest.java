/*
 * Shows the baseball sort dialog in a Robolectric activity and clicks its tv_sort_time view. It
 * then checks that the MMKV flag base_t_matchSort_Base reads true and that the click closed the
 * dialog. The flag is read with false as its default, so the check also fails when nothing was
 * written.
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

import app.util.MmkvUtils;
import resources.R;

/** The baseball score list's sort choice. */
@RunWith(RobolectricTestRunner.class)
public class ScoreBaseballSetMatchSortDialogTest {

    @Test
    public void sortDialogShowsAndKeepsSortingByTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScoreBaseballSetMatchSortDialog dialog = new ScoreBaseballSetMatchSortDialog(activity);

        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_sort_time).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(MmkvUtils.getBoolOrDefault("base_t_matchSort_Base", false));
        assertFalse(dialog.isShowing());
    }
}
