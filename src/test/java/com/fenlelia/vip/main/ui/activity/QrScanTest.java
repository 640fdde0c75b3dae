/*
 * Checks what QrScanActivity does with a decoded code. The scan helper opens the screen, confirms
 * the capture fragment and the heading are visible, and then passes a generated 300×300 QR image
 * of the given text straight to the fragment's analyze, so no camera is involved. One test expects
 * a code with a dkl parameter to finish the screen with a result carrying the anchor. The other
 * expects a code without one to start ScanFallbackActivity instead.
 */
package com.fenlelia.vip.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;
import run.OnScreen;

/** A scanned code's dkl parameter goes back to the live lobby as the anchor to open; other codes open the fallback. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {

    /**
     * The looper is idled after setup so the capture fragment is attached before it is looked up
     * by mdp.
     */
    private static QrScanActivity scan(String text) {
        // as AnchorHomeFragment opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class);
        ActivityController<QrScanActivity> controller = Robolectric.buildActivity(QrScanActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        CaptureFragment camera = (CaptureFragment) controller.get().getSupportFragmentManager().findFragmentById(ViewIds.mdp);
        assertNotNull("no camera view", camera);
        OnScreen.assertOnScreen(camera.getView());
        OnScreen.assertTextOnScreen(controller.get().getWindow().getDecorView(), "扫一扫");
        // Feeding the image to analyze directly runs the decode path exactly as a camera frame
        // would, with a known text.
        camera.analyze(CodeUtils.createImage(text, 300, 300, null));
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void liveRoomCodeHandsBackTheAnchor() {
        // For dkl=101 the expected result is RESULT_OK, result_type 1 and result_string "101", and
        // the screen must be finishing.
        QrScanActivity screen = scan("http://127.0.0.1/h5/live?dkl=101");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The default of 0 makes a missing result_type fail the check instead of passing by
        // chance.
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("101", result.getStringExtra("result_string"));
    }

    @Test
    public void codeWithoutAnchorOpensTheFallback() {
        // With no dkl parameter the screen is expected to start the fallback activity rather than
        // return a result.
        QrScanActivity screen = scan("http://127.0.0.1/h5/live");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ScanFallbackActivity.class.getName(), next.getComponent().getClassName());
    }
}
