package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.util.SpUtils;
import router.Router;
import stubserver.StubServer;

/** J45: the invite page, opened by its route as InfoHotListFragment builds it; logged out, its invite request fails. */
@RunWith(RobolectricTestRunner.class)
public class RRRInviteTest {

    @Test
    public void loggedOutInvitePageShowsTheRuleAndTheLoadError() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(UserManager.isLoggedIn());
        Router.init(app);
        Router.getInstance().build("/USER/RRR")
                .withLong("uid", 1L)
                .withString("leastMoney", "1000")
                .withString("ruleExplain", "Invite a friend and earn a reward")
                // this test's Application: ARouter keeps the one of the first test that initialised it
                .navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opened nothing", started);
        assertEquals(RRR.class.getName(), started.getComponent().getClassName());

        RRR page = Robolectric.buildActivity(RRR.class, started).setup().get();
        assertEquals("Invite a friend and earn a reward", ((TextView) page.findViewById(R.id.jyu)).getText().toString());
        assertEquals("立即", ((TextView) page.findViewById(R.id.jyh)).getText().toString());
        for (int i = 0; i < 250 && !page.getStateLayout().isErrorState(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no error shown for the failed invite request", page.getStateLayout().isErrorState());
        assertEquals(View.VISIBLE, page.getStateLayout().getVisibility());
    }
}
