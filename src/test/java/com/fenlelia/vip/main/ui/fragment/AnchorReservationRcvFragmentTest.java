/*
 * Drives an anchor zone's preview tab against a stub server. Each test puts a match into the
 * server's "matches" list, builds the tab through the router as the zone would, and polls the main
 * looper until the list matches the server. The first test signs in, books the match from its row,
 * and checks both the stored record and the button text. The second removes the match and posts
 * the zone's refresh event, expecting the row to disappear. Router.init must run before previews,
 * which looks the fragment up through the router.
 */
package com.fenlelia.vip.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import res.ViewIds;
import resources.IdResources;
import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** An anchor zone's match previews: a signed-in viewer books an upcoming match from its row. */
@RunWith(RobolectricTestRunner.class)
public class AnchorReservationRcvFragmentTest {

    @After
    public void signOut() {
        UserSession.logout();
        // Deletes by id rather than by object because the first test never removes its own match;
        // this clears it whichever test added it, and does nothing if it is already gone.
        StubServer.start().store().all("matches").removeIf(m -> "5009".equals(m.get("id").getAsString()));
    }

    /**
     * Polls done up to 250 times, running the main looper and sleeping 20 ms each round, so it
     * gives up after about 5 seconds without failing; the assertion after each call reports a
     * timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Scans only the rows currently attached to the RecyclerView and returns the first appointment
     * button whose text is exactly 预约, or null when no such row is laid out yet.
     */
    private static TextView button(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView b = list.getChildAt(i).findViewById(ViewIds.btn_appointment);
            if (b != null && "预约".contentEquals(b.getText())) return b;
        }
        return null;
    }

    @Test
    public void anUpcomingMatchIsBookedFromItsRow() throws Exception {
        StubServer server = StubServer.start();
        JsonObject match = new JsonObject();
        match.addProperty("id", "5009");
        match.addProperty("matchId", "5009");
        match.addProperty("tournamentName", "Cup");
        match.addProperty("hostTeamName", "Red FC");
        match.addProperty("guestTeamName", "Green FC");
        // 86,400,000 ms is one day, so the match starts a day after the test runs and counts as
        // upcoming.
        match.addProperty("matchTime", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        // Not booked yet, so its row should offer the 预约 button that button() looks for.
        match.addProperty("userIsAppointment", false);
        match.addProperty("roomId", 101); // in anchor 101's room: among that anchor's previews
        server.store().all("matches").add(0, match);
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        // Stores a signed-in user with uid 1 before the tab is built, so the booking click runs as
        // that user.
        UserManager.saveUserInfo(user);
        Router.init(RuntimeEnvironment.getApplication());
        RecyclerView list = previews("101");
        idleUntil(() -> button(list) != null);
        TextView book = button(list);
        assertNotNull("no bookable match listed", book);
        OnScreen.assertOnScreen(book);
        OnScreen.assertTextOnScreen(list, "Red FC");
        // the list ends in no-more-data, whose footer stays below the list, off-screen until a pull up
        ShadowLooper.idleMainLooper();
        // Walks up the parents from the list to the nearest SmartRefreshLayout; each ancestor on
        // the way is cast to View.
        View refresh = list;
        while (!(refresh instanceof SmartRefreshLayout)) refresh = (View) refresh.getParent();
        assertEquals("the footer takes the list's height", refresh.getHeight(), list.getHeight());

        book.performClick();
        // Waits until Store.marked reports the stored match 5009 with userIsAppointment marked
        // "1", the sign that the click's request reached the stub server.
        idleUntil(() -> stubserver.Store.marked(server.store().byId("matches", "5009"), "userIsAppointment", "1"));
        assertTrue("the booking did not reach the server", stubserver.Store.marked(server.store().byId("matches", "5009"), "userIsAppointment", "1"));
        // The first attached row's button then has to switch to 已预约.
        idleUntil(() -> "已预约".contentEquals(((TextView) list.getChildAt(0).findViewById(ViewIds.btn_appointment)).getText()));
        assertEquals("已预约", ((TextView) list.getChildAt(0).findViewById(ViewIds.btn_appointment)).getText().toString());
    }

    /** A refresh that finds no previews any more takes the earlier rows off the list. */
    @Test
    public void aRefreshWithNoPreviewsLeftEmptiesTheList() throws Exception {
        StubServer server = StubServer.start();
        JsonObject match = new JsonObject();
        match.addProperty("id", "5009");
        match.addProperty("matchId", "5009");
        match.addProperty("hostTeamName", "Red FC");
        match.addProperty("matchTime", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        // Room 104, asked for through previews("104"), keeps this match apart from anchor 101 in
        // the first test.
        match.addProperty("roomId", 104);
        server.store().all("matches").add(0, match);
        // No user is signed in here; only the listing and the refresh are under test.
        Router.init(RuntimeEnvironment.getApplication());
        RecyclerView list = previews("104");
        idleUntil(() -> OnScreen.shows(list, "Red FC"));
        OnScreen.assertTextOnScreen(list, "Red FC");

        // The store's list is changed in place, so the tab's next request finds no preview for
        // anchor 104.
        server.store().all("matches").remove(match);
        // as the anchor zone asks its tabs to refresh
        com.jeremyliao.liveeventbus.LiveEventBus.get("KEY_ANCHOR_REFRESH_START____1", Integer.class).post(1);
        // Polls until no attached view shows Red FC, meaning the refresh has replaced the old rows
        // with the empty result.
        idleUntil(() -> !OnScreen.shows(list, "Red FC"));
        assertFalse("the match left the previews but still shows", OnScreen.shows(list, "Red FC"));
    }

    /** The anchor's preview tab, built as the anchor zone builds it and shown in a host: its list. */
    private static RecyclerView previews(String anchor) {
        // Only the anchor id differs between the tests; the source, user, index and parent hash
        // code are fixed values.
        AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchor).setFrom("zone")
                .setUserId("2").setIndex(1).setParentHashCode(1);
        // Looks the fragment up by its route path, so Router.init must already have run, and
        // passes it the params under the key "params".
        Fragment previews = (Fragment) Router.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                .withSerializable("params", params).navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists on the next line; a
        // plain commit would leave getView() null here.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, previews).commitNow();
        return previews.getView().findViewById(IdResources.recycler_view);
    }
}
