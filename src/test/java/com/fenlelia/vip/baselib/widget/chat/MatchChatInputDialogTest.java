/*
 * Checks that MatchChatInputDialog, built around a MatchChatNewLayout, is showing once the looper
 * has run, holds that layout as a direct child of its content_container, and dismisses itself when
 * its outside_area is clicked.
 */
package com.fenlelia.vip.baselib.widget.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources2.IdRes2;

@RunWith(RobolectricTestRunner.class)
public class MatchChatInputDialogTest {

    @Test
    public void dialogMadeForAChatLayoutShowsItAndClosesOnATapOutside() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MatchChatNewLayout chatLayout = new MatchChatNewLayout(activity);
        MatchChatInputDialog dialog = new MatchChatInputDialog(activity, chatLayout);

        dialog.show();
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        // Equality with getParent means the chat layout was attached directly into the container,
        // not wrapped in another view.
        assertEquals(dialog.findViewById(IdRes2.content_container), chatLayout.getParent());
        dialog.findViewById(IdRes2.outside_area).performClick();
        assertFalse(dialog.isShowing());
    }
}
