package com.fenlelia.vip.micro_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.micro_video.fragment.MicroVideoHomeFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** J31: the micro-video feed lists the server's videos; a tapped one opens the detail pager on the same videos. */
@RunWith(RobolectricTestRunner.class)
public class UserVideoDetailActivityTest {

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void feedOpensTheTappedVideo() throws Exception {
        StubServer.start();
        // ARouter is set up by the splash screen (SplashActivity → router.Router.init)
        router.Router.init(org.robolectric.RuntimeEnvironment.getApplication());
        MicroVideoHomeFragment feed = MicroVideoHomeFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getView().findViewById(app.resources.IdRes2.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        int count = list.getAdapter().getItemCount();
        assertEquals("the server's one micro video", 1, count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UserVideoDetailActivity.class.getName(), started.getComponent().getClassName());
        UserVideoDetailActivity detail = Robolectric.buildActivity(UserVideoDetailActivity.class, started).setup().get();
        RecyclerView pager = detail.findViewById(app.resources.IdRes2.video_recycler);
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        assertEquals(count, pager.getAdapter().getItemCount());
    }
}
