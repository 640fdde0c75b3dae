/*
 * Fetches the green-live setting as the app's start does, then gets the live tab through its route
 * and attaches it to a host activity, waiting for the StubServer answers at each step. It checks
 * the tab count and the first tab's hot list of anchor names. It then switches to the second tab
 * and checks that page's group title, anchor and room title. idleUntil polls the main looper until
 * a condition holds, and the two recursive walks search a view tree, one by view id and one by
 * exact text.
 */
package com.fenlelia.vip.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common2.GreenLiveManager;
import app.res.ViewIds;
import app.util.MmkvUtils;
import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** The live tab, found by its route, builds a tab per live group and shows the server's live rooms on each. */
@RunWith(RobolectricTestRunner.class)
public class AnchorHomeFragmentTest {

    /**
     * Up to 250 rounds of running the main looper and sleeping 20 ms; it returns when done holds
     * or the rounds run out, leaving the assertion that follows to report the timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first walk that adds the text of each TextView with id tv_anchor_name, in child order,
     * so the names come out in the order the list lays them out.
     */
    private static void collectNames(View v, List<String> out) {
        if (v instanceof TextView && v.getId() == res.ViewIds.tv_anchor_name) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectNames(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void liveTabShowsTheServersGroupsAndRooms() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        // as the splash screen does: the server says whether this user sees every live or only the filtered ones
        GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
        // getBoolOrDefault returns true while the key is unset, so the wait ends only once false
        // has been stored under it.
        idleUntil(() -> !MmkvUtils.getBoolOrDefault("KEY_URL_Green_Live_Query_Path", true));

        // The route returns the fragment instance itself, which is checked to be an
        // AnchorHomeFragment and then attached by hand.
        Fragment lobby = (Fragment) Router.getInstance().build("/LIVE/NewLiveMainFragment").navigation();
        assertTrue(lobby instanceof AnchorHomeFragment);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lobby).commitNow();

        SlidingTabLayout tabs = lobby.getView().findViewById(ViewIds.maf);
        // Tabs appear only after the groups arrive, so the count is read once it is above zero.
        idleUntil(() -> tabs.getTabCount() > 0);
        assertEquals("全部 and the server's three live groups", 4, tabs.getTabCount());

        // The page behind the selected tab, which is the first tab at start.
        Fragment page = ((AnchorHomeFragment) lobby).getCurrentFragment();
        assertTrue("opens on 全部", page instanceof AnchorRecommendFragment);
        idleUntil(() -> page.getView() != null);
        RecyclerView hot = page.getView().findViewById(res.ViewIds.y1);
        List<String> names = new ArrayList<>();
        // Names are collected afresh in each round, since rows are bound as the list fills; the
        // wait ends at two names.
        idleUntil(() -> {
            names.clear();
            collectNames(hot, names);
            return names.size() >= 2;
        });
        // Only the first two names are compared, so any further rows below do not affect the
        // check.
        assertEquals(List.of("主播小李", "主播小王"), names.subList(0, 2));
        OnScreen.assertTextOnScreen(hot, "主播小李");
        OnScreen.assertTextOnScreen(hot, "主播小王");

        // a group's tab: its hot anchors above the group's title and its live rooms
        tabs.setCurrentTab(1, false);
        // setCurrentTab with false switches without smooth scrolling, so the second tab's page is
        // current right away.
        Fragment football = ((AnchorHomeFragment) lobby).getCurrentFragment();
        assertTrue(football instanceof com.fenlelia.vip.main.ui.fragment.AnchorMatchFrament);
        // Waits for both the view and the room title, because the group page fills in after its
        // own request.
        idleUntil(() -> football.getView() != null && findText(football.getView(), "英超直播聊球") != null);
        View groupPage = football.getView();
        OnScreen.assertTextOnScreen(groupPage, "足球");
        OnScreen.assertTextOnScreen(groupPage, "主播小王");
        OnScreen.assertTextOnScreen(groupPage, "英超直播聊球");
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null if there is none.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
