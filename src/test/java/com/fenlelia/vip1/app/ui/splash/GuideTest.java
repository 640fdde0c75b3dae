/*
 * Drives the first run of a build whose channel is F1, set in its manifest meta-data. The test
 * accepts the splash's consent dialog and polls for the screen the splash starts. It then builds
 * that guide screen, moves its pager to the last page and taps the button there, expecting home to
 * open and the guide to finish.
 */
package com.fenlelia.vip1.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.fenlelia.vip.R;
import com.fenlelia.vip1.app.ui.main.HomeActivity;

import java.util.concurrent.TimeUnit;

import run.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * A build whose channel (manifest meta-data UMENG_CHANNEL) is not in its channel list shows the first-run
 * guide after the consent, and the guide's start button opens home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Test
    public void unlistedChannelSeesTheGuideThenHome() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("UMENG_CHANNEL", "F1");
        // The meta-data is written into the package info before the splash is built, so it is
        // already in place when the splash is created and reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_first_info_agree).performClick();
        Intent next = null;
        // Up to 100 rounds, each giving the looper 100 ms and sleeping 10 ms of real time (about
        // 10 s of looper time in all), leave room for the splash's timers and the stub server's
        // answers. Started intents without a component are skipped, so only an explicit screen
        // ends the wait.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash started no screen", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // With three pages, index 2 below is the last one, which is the page that must hold the
        // start button.
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.l6)).getAdapter().getCount());
        OnScreen.assertOnScreen(guide.findViewById(R.id.l6));
        // the last page's start button
        ((ViewPager) guide.findViewById(R.id.l6)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(guide.findViewById(R.id.lo));
        guide.findViewById(R.id.lo).performClick();
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
