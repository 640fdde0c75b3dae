package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.common.manager.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/** A signed-in user opens "my followed anchors" by its route and sees the followed anchors who are live, and only those. */
@RunWith(RobolectricTestRunner.class)
public class MyAnchorAttentionActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
        for (String room : new String[]{"101", "102", "104"}) StubServer.start().store().mark("rooms", room, "isFollow", false, null, "6");
        StubServer.start().store().mark("rooms", "103", "isFollow", false, null, "3");
    }

    @Test
    public void followedLiveAnchorsShow() throws Exception {
        StubServer server = StubServer.start();
        server.store().mark("rooms", "101", "isFollow", true, null, "6");
        server.store().mark("rooms", "102", "isFollow", true, null, "6");
        // a followed anchor who is not live
        server.store().mark("rooms", "104", "isFollow", true, null, "6");
        // a live anchor whom another user follows, not this one
        server.store().mark("rooms", "103", "isFollow", true, null, "3");
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(6);

        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        ARouter.getInstance().build("/USER/CH").navigation(app);
        // ARouter runs its interceptors on a worker thread, then starts the screen on the main thread
        Intent started = Session.started(app);
        assertEquals(MyAnchorAttentionActivity.class.getName(), started.getComponent().getClassName());
        MyAnchorAttentionActivity page = Robolectric.buildActivity(MyAnchorAttentionActivity.class, started).setup().get();

        RecyclerView live = null;
        for (int i = 0; i < 250 && (live == null || live.getAdapter() == null || live.getAdapter().getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper();
            live = page.findViewById(ViewIds.anchorsRecyclerView);
            Thread.sleep(20);
        }
        assertNotNull("the followed-anchors list is not shown", live);
        assertEquals(2, live.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(live);
        OnScreen.assertTextOnScreen(live, "主播小李");
    }
}
