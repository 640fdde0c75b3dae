/*
 * Shows the delete-confirmation dialog with a given message over a bare Robolectric activity and
 * checks that the message is on screen. It then clicks two views by id and checks, through the
 * string the callbacks build, which callbacks those clicks reached.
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

import res.ViewIds;
import run.OnScreen;

/** The delete confirmation: it shows its message and reports each button to its callback. */
@RunWith(RobolectricTestRunner.class)
public class DeleteImgDialogTest {

    @Test
    public void deleteDialogShowsItsMessageAndReportsBothButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks append tags in the order they fire, so one string checks both which ones
        // ran and in what sequence.
        StringBuilder taps = new StringBuilder();
        DeleteImgDialog dialog = new DeleteImgDialog(activity, "确定删除这张图片吗？", new DeleteImgDialog.DeleteImgCallback() {
            @Override
            public void onConfirm() {
                taps.append("confirm;");
            }

            @Override
            public void cancel() {
                taps.append("cancel;");
            }
        });

        dialog.show();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        OnScreen.assertTextOnScreen(dialog.getWindow().getDecorView(), "确定删除这张图片吗？");
        dialog.findViewById(ViewIds.mo).performClick();
        dialog.findViewById(ViewIds.mu).performClick();
        // The first click must reach onConfirm and the second must reach cancel, each exactly
        // once.
        assertEquals("confirm;cancel;", taps.toString());
    }
}
