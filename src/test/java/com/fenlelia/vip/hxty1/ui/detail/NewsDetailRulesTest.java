/*
 * Opens article 1 signed out and records the stored news object and the current report count. It
 * then taps like, favourite and a report reason, and each tap must start LoginRegisterActivity.
 * After a pause for late requests, the stored like and favourite marks stay unset, likeCount stays
 * 3 and the report count is unchanged.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.collect;
import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.resources.Ids;
import stubserver.StubServer;

/** The article page's sign-in rule: a signed-out reader's like, favourite and report open the login screen and reach no server. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailRulesTest {

    /**
     * Drains queued work, then takes the next started activity; Robolectric removes it from its
     * queue, so each call checks a start of its own.
     */
    static void assertLoginOpened(ARG screen) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedOutActionsOpenLoginAndChangeNothing() throws Exception {
        StubServer.start();
        ARG screen = open(ARG.class, "1", false, "精彩的比赛！");
        JsonObject stored = StubServer.start().store().byId("news", "1");
        // The report count is a baseline taken before any tap, so seeded reports do not affect the
        // check.
        int reports = StubServer.start().store().all("reports").size();

        screen.findViewById(Ids.bottom_layout).findViewById(Ids.like_button).performClick();
        assertLoginOpened(screen);

        screen.findViewById(R.id.collect_container).performClick();
        assertLoginOpened(screen);

        screen.findViewById(Ids.title_report).performClick();
        ShadowLooper.idleMainLooper();
        Dialog reasons = ShadowDialog.getLatestDialog();
        List<TextView> rows = new ArrayList<>();
        collect(reasons.getWindow().getDecorView(), rows);
        // Clicks each collected row of the latest dialog whose text is exactly 垃圾广告.
        for (TextView t : rows) if ("垃圾广告".contentEquals(t.getText())) t.performClick();
        assertLoginOpened(screen);

        // The 300 ms sleep and the drain let any request the taps started reach the stub server
        // before the store is checked.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(stubserver.Store.marked(stored, "isLike", null));
        assertFalse(stubserver.Store.marked(stored, "isFavorite", null));
        assertEquals(3, stored.get("likeCount").getAsInt());
        assertEquals(reports, StubServer.start().store().all("reports").size());
    }
}
