/*
 * Checks that an anchor's replay list fills from the stub server and that tapping a replay plays
 * it. The test starts the stub server and the router, hosts the record fragment in a bare
 * FragmentActivity, and polls the main looper until the list has rows. It reads the day and the
 * title, clicks the first row, and checks which activity the click started. It then builds that
 * activity from the captured intent and searches its whole view tree for the player, whose address
 * and title it checks.
 */
package com.fenlelia.vip.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.ui.personal.view.anchor.AnchorRecordFragment;
import com.dueeeke.videoplayer.player.DKVideoView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import anchorresources.IdRes2;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** An anchor's record list shows the server's replays by day; a tapped one opens by its route, plays the record and shows its title. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoActivityTest {

    /**
     * Depth-first search that tests the view itself before its children, so the first DKVideoView
     * in tree order wins; it returns null when the tree has none.
     */
    private static DKVideoView findPlayer(View v) {
        if (v instanceof DKVideoView) return (DKVideoView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DKVideoView p = findPlayer(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }

    @Test
    public void replayPlaysTheRecordAndShowsItsTitle() throws Exception {
        // The server has to be running before the fragment is added, because the record list is
        // filled from its answers.
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        // If the app.server.host property is unset, the text "null" is joined into the address and
        // the assertion on the player's URL fails.
        String url = "http://" + System.getProperty("app.server.host") + "/h5/v/v1.m3u8";
        // the anchor's record list, as AnchorZoneFragment makes it for anchor 104 (user 14)
        AnchorZoneParams zone = (AnchorZoneParams) new AnchorZoneParams().setAnchorId("104").setUserId("14").setIndex(2);
        AnchorRecordFragment records = AnchorRecordFragment.newInstance(zone);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, records).commitNow();
        View list = records.getView();
        RecyclerView inner = null;
        // Runs at most 250 rounds of 20 ms, about 5 seconds; each round drains the main looper and
        // sleeps so background replies can post back; inner is set back to null while it has no
        // children, so the loop waits for laid-out rows rather than just the view.
        for (int i = 0; i < 250 && inner == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            inner = list.findViewById(IdRes2.y1);
            if (inner != null && inner.getChildCount() == 0) inner = null;
        }
        assertNotNull("the record list shows no record", inner);
        // the server's record under the day it was opened
        OnScreen.assertTextOnScreen(list, "2026-12-13");
        OnScreen.assertTextOnScreen(inner, "网球回放");
        // The click starts the next screen from the host; the intent is read back from there so
        // the route the row uses is what gets checked.
        inner.getChildAt(0).performClick();
        Intent started = Session.started(host);
        assertEquals(LiveVideoActivity.class.getName(), started.getComponent().getClassName());

        // Building the activity from the captured intent hands LiveVideoActivity exactly the
        // extras the tap set.
        LiveVideoActivity screen = Robolectric.buildActivity(LiveVideoActivity.class, started).setup().get();
        // No condition to poll here, so a fixed 50 rounds (about 1 second) gives the player time
        // to be created and given its URL.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Searched from the decor view so the check does not depend on where the layout places the
        // player.
        DKVideoView player = findPlayer(screen.getWindow().getDecorView());
        assertNotNull("no player", player);
        assertEquals(url, player.getmUrl());
        OnScreen.assertOnScreen(player);
        OnScreen.assertTextOnScreen(screen.getWindow().getDecorView(), "网球回放");
    }
}
