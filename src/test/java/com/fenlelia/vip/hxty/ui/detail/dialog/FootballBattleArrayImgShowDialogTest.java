/*
 * Shows the lineup dialog on a Robolectric activity with a newly made bitmap and checks that its
 * image view holds that same bitmap. It then clicks the parent of the IdRes2.u3 view and checks
 * that the dialog has closed.
 */
package com.fenlelia.vip.hxty.ui.detail.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.resources4.IdRes2;

/**
 * The lineup picture shown full-window: it shows the picture it is given, and a tap on it closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FootballBattleArrayImgShowDialogTest {

    @Test
    public void showsTheLineupPictureAndClosesOnATap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // assertSame below compares identity, so the dialog must place this exact bitmap object in
        // its image view, not a copy or a rescaled one.
        Bitmap picture = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        FootballBattleArrayImgShowDialog dialog = new FootballBattleArrayImgShowDialog(activity, picture);
        dialog.show();
        // Runs the queued main-thread work so that show, and later dismiss, have taken effect
        // before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        ImageView image = dialog.findViewById(IdRes2.l2v);
        assertSame(picture, ((BitmapDrawable) image.getDrawable()).getBitmap());
        ((View) dialog.findViewById(IdRes2.u3).getParent()).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
