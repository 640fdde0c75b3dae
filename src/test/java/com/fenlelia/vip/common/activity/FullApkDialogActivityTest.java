package com.fenlelia.vip.common.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.fenlelia.vip.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The major-version prompt, a screen of its own over the home screen (MenuDialogManager starts it with
 * FullApkDialogActivity.startFullApkDialog): either answer closes the prompt and its screen with it.
 */
@RunWith(RobolectricTestRunner.class)
public class FullApkDialogActivityTest {

    @Test
    public void confirmingTheMajorVersionPromptClosesItsScreen() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FullApkDialogActivity.startFullApkDialog(home);
        Intent started = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        FullApkDialogActivity prompt = Robolectric.buildActivity(FullApkDialogActivity.class, started).setup().get();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue("the prompt is not shown", tip.isShowing());
        tip.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
        // no empty, transparent screen is left over the app
        assertTrue(prompt.isFinishing());
    }
}
