/*
 * Opens the share dialog on a bare Robolectric activity and checks that it is showing. It taps the
 * parent of the 朋友圈 label and expects a toast with that same text, then taps 取消 and expects the
 * dialog to close.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import run.OnScreen;

/** The news share sheet. */
@RunWith(RobolectricTestRunner.class)
public class InfoShareDialogTest {

    @Test
    public void shareSheetShowsItsEntriesAndAnswersATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InfoShareDialog dialog = new InfoShareDialog(activity);

        dialog.show();
        // Runs main-looper tasks due within the next 100 ms, so a show animation or posted layout
        // has settled before isShowing is checked.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(dialog.isShowing());
        ((View) OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "朋友圈").getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("朋友圈", ShadowToast.getTextOfLatestToast());
        OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "取消").performClick();
        assertTrue(!dialog.isShowing());
    }
}
