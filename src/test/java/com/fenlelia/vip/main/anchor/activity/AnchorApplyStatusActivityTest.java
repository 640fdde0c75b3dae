/*
 * Seeds the StubServer applies store with two applications, signs in user 10 and opens the status
 * page through the router the way a non-anchor would. It then waits for the page title to show the
 * rejected state. The checks cover the reason line and the remark line with their prefixes, the
 * header text and the mn8 view.
 */
package com.fenlelia.vip.main.anchor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.manager.UserSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import res.R;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** The anchor application page shows the review result of the signed-in user's application. */
@RunWith(RobolectricTestRunner.class)
public class AnchorApplyStatusActivityTest {

    /**
     * Signs the user out, so that user 10 does not stay signed in for later tests in the same run.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void rejectedApplicationShowsTheReasonAndAnotherTry() throws Exception {
        // another user's application, under review, comes first; user 10's own was rejected
        JsonObject other = new JsonObject();
        // User 9's entry sits first in the store, so a page that showed the first entry instead of
        // the signed-in user's would show type 3, not the rejection.
        other.addProperty("userId", 9);
        other.addProperty("type", "3");
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", 10);
        apply.addProperty("type", "2");
        apply.addProperty("reason", "photo too dark");
        apply.addProperty("remark", "send a new one");
        // The applies collection is cleared before the two entries are added, so only they are in
        // it.
        StubServer.start().store().all("applies").clear();
        StubServer.start().store().all("applies").add(other);
        StubServer.start().store().all("applies").add(apply);
        // User 10 is signed in before the page opens, because the page shows the signed-in user's
        // application.
        Session.signIn(10);

        Router.init(RuntimeEnvironment.getApplication());
        // as AnchorApplyProvider opens it for a user who is not an anchor yet
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With isAnchor false, the route is expected to start AnchorApplyStatusActivity from the
        // caller.
        Router.getInstance().build("/LIVE/DDE").withBoolean("isAnchor", false).navigation(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AnchorApplyStatusActivity.class.getName(), started.getComponent().getClassName());

        // Built from the very Intent the router produced, so its extras reach the page.
        AnchorApplyStatusActivity page = Robolectric.buildActivity(AnchorApplyStatusActivity.class, started).setup().get();
        TextView title = page.findViewById(R.id.mnk);
        // Polls until the title changes to the rejected text, or about five seconds of sleeps
        // pass.
        for (int i = 0; i < 250 && !"审核失败".contentEquals(title.getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("审核失败", title.getText().toString());
        View shown = page.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(shown, "审核失败");
        OnScreen.assertTextOnScreen(shown, "失败原因：photo too dark");
        OnScreen.assertTextOnScreen(shown, "备注:send a new one");
        OnScreen.assertTextOnScreen(shown, "主播认证");
        OnScreen.assertOnScreen(page.findViewById(R.id.mn8));
    }
}
