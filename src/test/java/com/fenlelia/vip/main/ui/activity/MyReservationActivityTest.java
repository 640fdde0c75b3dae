/*
 * Drives MyReservationActivity against the stub server's store. Each test marks matches or rooms
 * for user 1, and in two of them also for user 3 as a record that must not show. It then signs in
 * user 1, opens the screen, picks the tab's fragment out of the fragment manager and polls until
 * its list has rows. It asserts on the rows and, after a tap, on the store itself. The @After
 * method unmarks every record the tests touch, restores room 101's fan counts and logs out, so
 * marks from one test do not leak into the next.
 */
package com.fenlelia.vip.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.main.ui.fragment.MyAttentionRcvFragment;
import com.fenlelia.vip.main.ui.fragment.MyReservationRcvFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** A signed-in user's reserved match shows in my reservations; cancelling takes it off there and on the server. */
@RunWith(RobolectricTestRunner.class)
public class MyReservationActivityTest {

    /**
     * Reads the match back from the store so the assertions see its state after the server handled
     * the cancel.
     */
    private static JsonObject match(String id) {
        return StubServer.start().store().byId("matches", id);
    }

    /**
     * Checks the condition before each round, so it returns at once if it already holds; it gives
     * up silently after 250 rounds of 20 ms (about 5 seconds) and leaves the next assertion to
     * fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @After
    public void reset() {
        // The last argument is the user the mark belongs to, matching Session.signIn(1) and the
        // user-3 records the tests plant.
        StubServer.start().store().mark("matches", "5003", "userIsAppointment", false, null, "1");
        StubServer.start().store().mark("matches", "5001", "userIsAppointment", false, null, "3");
        StubServer.start().store().mark("rooms", "101", "isFollow", false, null, "1");
        StubServer.start().store().mark("rooms", "102", "isFollow", false, null, "3");
        StubServer.start().store().mark("rooms", "104", "isFollow", false, null, "1");
        // an unfollow moves the room's fan counts
        StubServer.start().store().byId("rooms", "101").addProperty("fans", 1010);
        // Both fields go back to 1010 because the fans test expects room 101 to read 粉丝数 1010, and
        // an earlier unfollow may have changed them.
        StubServer.start().store().byId("rooms", "101").addProperty("fansCount", 1010);
        UserSession.logout();
    }

    @Test
    public void reservedMatchListsAndCancels() throws Exception {
        // User 1 reserves match 5003; this is the only row the list should show.
        StubServer.start().store().mark("matches", "5003", "userIsAppointment", true, null, "1");
        // another user's reservation, which is not this user's
        StubServer.start().store().mark("matches", "5001", "userIsAppointment", true, null, "3");
        // signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(1);

        // as the lobby's reservation entry opens it (MyReservationActivity.start)
        MyReservationActivity screen = Robolectric.buildActivity(MyReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReservationActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        // Keeps the last MyReservationRcvFragment found; page stays null if the pager has not
        // created it, and the assertion below fails.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyReservationRcvFragment) page = f;
        }
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(res.ViewIds.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        // Exactly one item: 5001 is reserved only by user 3, so a count of 2 would mean the list
        // ignores whose reservation it is.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("ATP Finals", ((TextView) row.findViewById(res.ViewIds.tv_league_name)).getText().toString());
        OnScreen.assertTextOnScreen(row, "ATP Finals");
        OnScreen.assertOnScreen(row.findViewById(res.ViewIds.tv_appointment));

        row.findViewById(res.ViewIds.tv_appointment).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull("no confirm prompt", confirm);
        // Clicks the gp view inside the prompt; the test then expects the list to empty, so this
        // click is what confirms the cancel.
        confirm.findViewById(app.resources2.IdRes2.gp).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        // The cancel must clear user 1's mark on 5003 and leave user 3's mark on 5001, which shows
        // the cancel is per user.
        assertFalse(stubserver.Store.marked(match("5003"), "userIsAppointment", "1"));
        assertTrue("the other user's reservation went too", stubserver.Store.marked(match("5001"), "userIsAppointment", "3"));
    }

    /** The second tab lists the anchors the user follows, each with its room's fan count and live state. */
    @Test
    public void followedAnchorsShowTheirFansAndWhetherTheyAreLive() throws Exception {
        // User 1 follows rooms 101 and 104, and room 102 is followed only by user 3, so two rows
        // are expected.
        StubServer.start().store().mark("rooms", "101", "isFollow", true, null, "1");
        StubServer.start().store().mark("rooms", "104", "isFollow", true, null, "1");
        // another user's follow, which is not this user's
        StubServer.start().store().mark("rooms", "102", "isFollow", true, null, "3");
        Session.signIn(1);
        MyReservationActivity screen = Robolectric.buildActivity(MyReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReservationActivity.class)).setup().get();
        SlidingTabLayout tabs = screen.findViewById(res.ViewIds.jj);
        // The title of tab index 1 is checked before switching; passing false to setCurrentTab
        // switches without a smooth scroll.
        assertEquals("我关注的主播", tabs.getTitleView(1).getText().toString());
        tabs.setCurrentTab(1, false);
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAttentionRcvFragment) page = f;
        }
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(res.ViewIds.recycler_view);
        // Waits for exactly two laid-out rows, not just any, so the checks below see both.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is room 101 (1010 fans, live background) and row 1 is room 104 (1040 fans, offline
        // background), as the drawable checks below confirm.
        OnScreen.assertTextOnScreen(list.getChildAt(0), "主播小李");
        OnScreen.assertTextOnScreen(list.getChildAt(0), "粉丝数 1010");
        OnScreen.assertTextOnScreen(list.getChildAt(1), "主播小孙");
        OnScreen.assertTextOnScreen(list.getChildAt(1), "粉丝数 1040");
        // room 101 is live, room 104 is not
        assertEquals(app.res.DrawableIds.bg_live_status_on,
                shadowOf(list.getChildAt(0).findViewById(res.ViewIds.live_status_bg).getBackground()).getCreatedFromResId());
        assertEquals(app.res.DrawableIds.bg_live_status_off,
                shadowOf(list.getChildAt(1).findViewById(res.ViewIds.live_status_bg).getBackground()).getCreatedFromResId());
    }

    @Test
    public void followedAnchorUnfollows() throws Exception {
        JsonObject anchor = StubServer.start().store().byId("rooms", "101");
        StubServer.start().store().mark("rooms", "101", "isFollow", true, null, "1");
        // the app's start (SplashActivity) sets the router up; the unfollow goes through its service
        router.Router.init(RuntimeEnvironment.getApplication());
        Session.signIn(1);
        MyReservationActivity screen = Robolectric.buildActivity(MyReservationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyReservationActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // the user opens the 我关注的主播 tab
        View tab = OnScreen.assertTextOnScreen(screen.getWindow().getDecorView(), "我关注的主播");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        // The text view found is not always clickable, so the loop above climbed to its nearest
        // clickable ancestor; the click lands there as a user's tap would.
        tab.performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyAttentionRcvFragment) page = f;
        }
        assertNotNull(page);
        RecyclerView list = page.getView().findViewById(res.ViewIds.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        // the pager scrolls to the tab as the screen is drawn
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            screen.getWindow().getDecorView().draw(canvas);
        }
        View follow = list.getChildAt(0).findViewById(res.ViewIds.follow_layout);
        OnScreen.assertOnScreen(follow);
        // Selected means the row shows the room as followed before the tap.
        assertTrue(follow.isSelected());
        follow.performClick();
        // The server's mark and the row's selected state change separately, so both are awaited;
        // the row's view is looked up afresh on each check instead of reusing follow.
        idleUntil(() -> !stubserver.Store.marked(anchor, "isFollow", "1") && !list.getChildAt(0).findViewById(res.ViewIds.follow_layout).isSelected());
        assertFalse(stubserver.Store.marked(anchor, "isFollow", "1"));
        assertFalse(list.getChildAt(0).findViewById(res.ViewIds.follow_layout).isSelected());
    }
}
