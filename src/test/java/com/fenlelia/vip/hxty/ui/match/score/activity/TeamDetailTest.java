package com.fenlelia.vip.hxty.ui.match.score.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.resources2.IdRes2;
import router.Router;
import stubserver.StubServer;

/**
 * A team's page, opened as a ranking row's tap opens it, and its transfers page, opened as the team page's transfer
 * entry opens it. The team requests' paths are hidden in the code, so the server answers them with its error envelope.
 * An error that reaches the main thread's uncaught handler (RxJava hands an observer's exception there) would end the
 * app on a device, so it is recorded and must not occur.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamDetailTest {

    private final List<Throwable> crashes = new ArrayList<>();
    private final Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();

    @After
    public void restoreHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(before);
    }

    private Intent open(String path, int sportId) {
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.getInstance().build(path)
                .withSerializable("sportId", sportId)
                .withSerializable("teamId", 7)
                .withSerializable("logo", "")
                .navigation(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the tap opened nothing", started);
        return started;
    }

    @Test
    public void teamPageShowsTheLoadErrorWhenItsRequestsFail() throws Exception {
        Intent started = open("/SCORE/DrameLixDetailTeamActivity", 1);
        assertEquals(DrameLixTeamDetailActivity.class.getName(), started.getComponent().getClassName());
        DrameLixTeamDetailActivity page = Robolectric.buildActivity(DrameLixTeamDetailActivity.class, started).setup().get();
        View error = page.findViewById(IdRes2.error_layout);
        for (int i = 0; i < 250 && error.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the failed season list shows the error state with the server's message, not the empty state
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("未知接口 (空)", ((TextView) page.findViewById(IdRes2.error_text)).getText().toString());
        assertFalse(page.isFinishing());
        assertTrue("uncaught: " + crashes, crashes.isEmpty());
    }

    @Test
    public void transferPageStaysUpWhenTheYearListFails() throws Exception {
        Intent started = open("/SCORE/CCC", 1);
        assertEquals(TeamTransferActivity.class.getName(), started.getComponent().getClassName());
        TeamTransferActivity page = Robolectric.buildActivity(TeamTransferActivity.class, started).setup().get();
        for (int i = 0; i < 250 && page.viewModel.integerList.getValue() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull("the year list never answered", page.viewModel.integerList.getValue());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(page.viewModel.integerList.getValue().isSuccessed());
        assertFalse(page.isFinishing());
        assertEquals(View.VISIBLE, page.getPlaceholderView().getVisibility());
        assertTrue("uncaught: " + crashes, crashes.isEmpty());
    }
}
