/*
 * Robolectric tests drive the lobby search against the stub server. open() first has
 * GreenLiveManager fetch its status and waits until the stored flag reads false, then builds
 * SearchActivity and waits for the hot-word list to fill. searchFor() fires the keyboard search
 * action and returns whatever intent was started. results() builds SearchResultActivity from that
 * intent and waits on its complex tab. Tests chain these in that order, and the follow test signs
 * a user in before open().
 */
package com.fenlelia.vip.main.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.main.search.fragment.LiveSearchResultComplexFragment;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.common2.GreenLiveManager;
import app.util.MmkvUtils;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** The live lobby's search shows the server's hot words; a word opens the results across anchors, lives, matches, teams, news and posts; an anchor followed there stays followed. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @After
    public void signOut() {
        com.fenlelia.vip.common.manager.UserSession.logout();
        // the server lives on for later tests: the anchor unfollowed again
        StubServer.start().answer("-news/app/post/attention/11/cancel", new com.google.gson.JsonObject(), "3");
    }

    /**
     * Polls up to 250 rounds, each running the main looper once and then sleeping 20 ms. On
     * timeout it returns silently, so the caller's next assertion reports the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static SearchActivity open() throws InterruptedException {
        StubServer.start();
        // as the splash screen does: the server says whether this user sees every live or only the filtered ones
        GreenLiveManager.INSTANCE.fetchGreenLiveStatus();
        // The flag defaults to true when unset, so this wait ends only once the fetch has stored
        // false; a server answer of true would use up all 250 rounds.
        idleUntil(() -> !MmkvUtils.getBoolOrDefault("KEY_URL_Green_Live_Query_Path", true));
        // as SearchActivity.start(fragment) opens it from the lobby's search bar
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
        RecyclerView hot = screen.findViewById(app.res.ViewIds.md6);
        idleUntil(() -> hot.getAdapter().getItemCount() > 0);
        // Exactly two entries are expected, matching the hot words the stub server is seeded with.
        assertEquals("the server's hot words", 2, hot.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(hot, "Worlds");
        return screen;
    }

    private static Intent searchFor(SearchActivity screen, String word) {
        EditText input = screen.findViewById(app.res.ViewIds.ve);
        input.setText(word);
        // This stands in for the keyboard's search key. The single idle that follows lets any
        // posted navigation run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        // Gives null when nothing was started, which emptyWordOpensNothing relies on.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static View results(SearchActivity screen, String word) throws InterruptedException {
        Intent results = searchFor(screen, word);
        assertNotNull(results);
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(word, results.getStringExtra("search"));

        // Robolectric only records started intents, so the result page is built here from the
        // captured one.
        SearchResultActivity page = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment complex = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Not breaking out of the loop means the last matching fragment wins if there are
            // several.
            if (f instanceof LiveSearchResultComplexFragment) complex = f;
        }
        assertNotNull("no complex tab", complex);
        View content = complex.getView();
        // The placeholder leaving the visible state marks the results as loaded. If it never
        // hides, the content is still returned after the timeout.
        idleUntil(() -> content.findViewById(app.res.ViewIds.placeholder_view).getVisibility() != View.VISIBLE);
        return content;
    }

    @Test
    public void wordShowsTheMatchingAnchor() throws Exception {
        View content = results(open(), "主播小李");
        RecyclerView anchors = content.findViewById(app.res.ViewIds.anchor_recycler);
        assertEquals(1, anchors.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(anchors, "主播小李");
        // the anchor's follow button says what a tap does
        OnScreen.assertTextOnScreen(anchors.findViewById(res.ViewIds.follow_layout), "关注");
    }

    @Test
    public void followingAnAnchorSendsItAndItStaysFollowed() throws Exception {
        StubServer server = StubServer.start();
        // User 3 is the id checked in the follow mark below and the one used in signOut's cancel
        // answer.
        Session.signIn(3);
        router.Router.init(RuntimeEnvironment.getApplication());
        SearchActivity screen = open();
        RecyclerView anchors = results(screen, "主播小李").findViewById(app.res.ViewIds.anchor_recycler);
        anchors.findViewById(res.ViewIds.follow_layout).performClick();
        // The button turning selected is the sign that the follow was applied on screen.
        idleUntil(() -> anchors.findViewById(res.ViewIds.follow_layout).isSelected());
        ShadowLooper.idleMainLooper();
        // Checks that room 101's isFollow record on the server carries user 3.
        assertEquals(true, stubserver.Store.marked(server.store().byId("rooms", "101"), "isFollow", "3"));
        OnScreen.assertTextOnScreen(anchors.findViewById(res.ViewIds.follow_layout), "已关注");
        // searched again, the row shows the follow that the server keeps
        RecyclerView again = results(screen, "主播小李").findViewById(app.res.ViewIds.anchor_recycler);
        idleUntil(() -> OnScreen.shows(again, "已关注"));
        OnScreen.assertTextOnScreen(again.findViewById(res.ViewIds.follow_layout), "已关注");
        // another user, who follows no one, finds the anchor not followed
        Session.signIn(1);
        View other = results(screen, "主播小李").findViewById(app.res.ViewIds.anchor_recycler).findViewById(res.ViewIds.follow_layout);
        // Passes only if the button neither shows the followed text nor is selected.
        assertEquals(false, OnScreen.shows(other, "已关注") || other.isSelected());
    }

    @Test
    public void wordShowsTheMatchingMatchTeamNewsAndPost() throws Exception {
        SearchActivity screen = open();
        View content = results(screen, "Red FC");
        OnScreen.assertTextOnScreen(content.findViewById(app.res.ViewIds.match_recycler), "Red FC");
        OnScreen.assertTextOnScreen(content.findViewById(app.res.ViewIds.team_recycler), "Red FC");
        // the post, with its circle's tag, further down the page
        View posts = content.findViewById(app.res.ViewIds.post_container);
        ((NestedScrollView) posts.getParent().getParent()).scrollTo(0, posts.getTop());
        // Lets the scroll settle before the post's text is looked up.
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(posts, "Red FC 状态很好");
        OnScreen.assertTextOnScreen(posts, "足球圈");
        // a basketball row puts the guest (Celtics 90) on the left of the host (Lakers 88), each score beside its name
        View nba = results(screen, "Lakers").findViewById(app.res.ViewIds.match_recycler);
        // Compares on-screen x positions: the guest's 90 must lie left of the host's 88.
        assertEquals(true, OnScreen.assertTextOnScreen(nba, "90").getX() < OnScreen.assertTextOnScreen(nba, "88").getX());
    }

    @Test
    public void emptyWordOpensNothing() throws Exception {
        SearchActivity screen = open();
        // A word of only spaces must start no activity.
        assertNull(searchFor(screen, "   "));
    }
}
