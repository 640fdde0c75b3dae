/*
 * Shows ConfirmCancleDialog with a title, a message and a result callback, then clicks its
 * positive button. It expects the callback to run once and a dismiss listener, set by the caller
 * after construction, to run once.
 */
package com.fenlelia.vip.common.widget.dialog;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;

/** The confirm/cancel dialog closes on its buttons, and whoever shows it hears it close. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCancleDialogTest {

    @Test
    public void callersDismissListenerHearsTheClose() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        List<String> closed = new ArrayList<>();
        ConfirmCancleDialog dialog = new ConfirmCancleDialog(activity, "\u201c编辑二号\u201d", "确定不再关注该用户吗？",
                (d, confirm) -> results.add(confirm));
        // Set after construction, on top of whatever the dialog installs itself; each close adds
        // one entry.
        dialog.setOnDismissListener(d -> closed.add("closed"));
        dialog.show();
        // The positive button is looked up by id inside the shown dialog.
        dialog.findViewById(IdRes2.tv_positive).performClick();
        ShadowLooper.idleMainLooper();
        // The callback receives the dialog and a confirm flag; one entry means it ran once.
        assertEquals(1, results.size());
        assertEquals("the caller's dismiss listener was not called", 1, closed.size());
    }
}
