package com.fenlelia.vip1.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;


import app.common.ListenerDispatcher;
import app.state.AppFrontBack;
import app.state.AppGlobals;
import com.fenlelia.vip.R;
import com.fenlelia.vip.common.service.TimeToRefreshService;
import com.fenlelia.vip1.app.ui.FirstInfoDialog;
import com.fenlelia.vip1.app.service.IMMService;
import com.fenlelia.vip1.app.service.PmService;
import com.fenlelia.vip1.app.ui.main.HomeActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.concurrent.TimeUnit;

import run.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/**
 * The launcher opens the splash; on the first run it asks for consent, then the splash starts the background services
 * and goes on to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherAsksConsentThenOpensHome() throws Exception {
        StubServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        Activity splash = controller.get();

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof FirstInfoDialog);
        assertTrue(consent.isShowing());
        OnScreen.assertOnScreen(consent.findViewById(R.id.tv_first_info_agree));
        consent.findViewById(R.id.tv_first_info_agree).performClick();
        assertFalse(consent.isShowing());

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
            while (next != null && next.getComponent() == null) next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash started no screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // the finished splash is destroyed, as the system does: its countdown opens no second home screen
        assertTrue(splash.isFinishing());
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash starts the push-room and IM services
        java.util.Set<String> services = new java.util.HashSet<>();
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(s.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(PmService.class.getName()) && services.contains(IMMService.class.getName()));
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class, next).setup();
        Activity home = homeController.get();
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.y));
        // home's pages fill the screen above its bottom tab bar
        OnScreen.assertOnScreen(home.findViewById(R.id.l));
        OnScreen.assertOnScreen(home.findViewById(R.id.y));
        // Home keeps the score lists' refresh tick running
        for (int i = 0; i < 100 && !services.contains(TimeToRefreshService.class.getName()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (s != null) services.add(s.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(TimeToRefreshService.class.getName()));
        // The screen going off reaches the listeners through the receiver that the application registers
        boolean[] released = {false};
        ListenerDispatcher.getInstance().registerListener(new ListenerDispatcher.Listener() {
            @Override public void onStart() { }
            @Override public void onStop() { }
            @Override public void onRelease() { released[0] = true; }
        });
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertTrue(released[0]);
        // The app going to the back and coming to the front again sets the flag that the timers read and is
        // heard on the key that the score lists reload on
        java.util.List<Boolean> heard = new java.util.ArrayList<>();
        LiveEventBus.get("key_app_front_or_back", AppFrontBack.class).observeForever(e -> heard.add(e.isFront()));
        assertTrue(AppGlobals.isFrontFlag());
        homeController.pause().stop();
        assertFalse(AppGlobals.isFrontFlag());
        homeController.restart().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(AppGlobals.isFrontFlag());
        assertEquals(java.util.Arrays.asList(false, true), heard);
    }
}
