/*
 * Drives the score screens end to end against StubServer, whose store is shared by all tests. Each
 * test signs in user 1, posts the sign-in event on LiveEventBus and hosts a score page in a
 * Robolectric activity. Four of the five tests build /SCORE/MatchHomeFragment through Router and
 * follow a match through the football live list's followedVM. The baseball test instead marks the
 * follow in the store. Each test then finds nested fragments with find, switches a four-tab
 * SlidingTabLayout to index 3 and polls with await until the followed list's texts name the match.
 * Taps are checked through the intent the host would have started.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.ui.detail.activity.BR;
import com.fenlelia.vip.hxty.ui.detail.activity.BasketballMatchDetailActivity;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.CollectionBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball.GoingBasketballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.CollectionFootballFragment;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.GoingFootballFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * A signed-in user follows a football match as the score list's follow button does (its followedVM.addFollowed),
 * and the football "关注" tab then lists that match, from the server's followed list, on screen. A tap on the row
 * opens the match's detail. A followed basketball match shows under the basketball "关注" tab with its checked follow star;
 * a tap on its row opens it, and the detail loads; a tap on its star unfollows it.
 * A followed baseball match shows under the baseball "关注" tab, whether or not the device holds extension data for it.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowMatchTest {

    /**
     * Depth-first walk that collects the text of v and of every TextView beneath it. Visibility is
     * not checked, so texts of hidden views count too.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Depth-first search for the first fragment of the given type, starting with root itself.
     * Fragments that are not added are not searched into, since getChildFragmentManager throws on
     * a fragment that has no host.
     */
    private static <T extends Fragment> T find(Fragment root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (!root.isAdded()) return null;
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            T found = find(f, type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Polls what up to 300 times, each time advancing the main looper 20 ms and sleeping 20 ms so
     * server threads can answer. That gives at most about 6 s of looper time and 6 s of wall time.
     * It returns the first non-null value, or null on timeout, which callers assert against. An
     * exception thrown by what ends the wait at once.
     */
    private static <T> T await(Supplier<T> what) throws InterruptedException {
        T value = null;
        for (int i = 0; i < 300 && (value = what.get()) == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames: layout and the pager's scroll
            Thread.sleep(20);
        }
        return value;
    }

    @Test
    public void followedMatchShowsUnderFollowed() throws Exception {
        // Started before the sign-in and the home screen, so their requests reach it.
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        UserInfo user = Session.signIn(1);
        // Screens listening on the bus learn of the sign-in from this post, just as they do after
        // a real login.
        LiveEventBus.get("KEY_UserLoginSuccess").post(user);

        // Router needs the application before build and navigation can turn the
        // /SCORE/MatchHomeFragment route into a fragment instance.
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the home fragment is attached here. Its sport and list fragments are created later,
        // which is why the steps below poll.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // addFollowed needs the football live list to exist with followedVM set, so the test waits
        // for both.
        GoingFootballFragment going = await(() -> {
            GoingFootballFragment f = find(home, GoingFootballFragment.class);
            return f != null && f.followedVM != null ? f : null;
        });
        assertNotNull("no football live list", going);
        // Follows match 5001; the assertions below expect it to show as Red FC. The remaining
        // arguments are passed through unchanged.
        going.followedVM.addFollowed(5001, 1, "1", 1797242400000L, 2);

        // The football sub-tab bar is told apart from other SlidingTabLayouts by having exactly
        // four tabs. Index 3, the last one, is the one the test opens for 关注.
        SlidingTabLayout tabs = await(() -> {
            List<View> all = new ArrayList<>();
            collect(going.getParentFragment().getView(), all);
            for (View v : all) if (v instanceof SlidingTabLayout && ((SlidingTabLayout) v).getTabCount() == 4) return (SlidingTabLayout) v;
            return null;
        });
        assertNotNull("no football sub-tabs", tabs);
        tabs.setCurrentTab(3);
        // The followed list comes from the server, so the fragment can exist before its rows do.
        // The wait lasts until Red FC appears among its texts.
        List<String> seen = await(() -> {
            CollectionFootballFragment followed = find(home, CollectionFootballFragment.class);
            if (followed == null || followed.getView() == null) return null;
            List<String> t = new ArrayList<>();
            texts(followed.getView(), t);
            return t.contains("Red FC") ? t : null;
        });
        assertNotNull("the followed match is not listed", seen);
        // Green FC and Lakers belong to matches not followed in this test, so either name here
        // would mean the list shows more than the followed matches.
        assertFalse("an unfollowed match is listed", seen.contains("Green FC") || seen.contains("Lakers"));
        // frames, each drawn as the screen does: the pager's scroll to the tab runs on them
        View window = host.getWindow().getDecorView();
        // Twenty-five 20 ms steps, 500 ms of looper time in all. Each step draws the whole window
        // into a bitmap of the window's size, so the pager's scroll can finish before OnScreen
        // checks positions.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        View followed = find(home, CollectionFootballFragment.class).getView();
        OnScreen.assertTextOnScreen(followed, "英超");
        // Blue F is matched as a prefix of the guest team name.
        OnScreen.assertTextOnScreen(followed, "Blue F");
        View row = OnScreen.assertTextOnScreen(followed, "Red FC");

        // a tap on the row, as the user's finger reaches the row's tap area
        while (!row.isClickable()) row = (View) row.getParent();
        // The loop above climbs from the text view to its nearest clickable ancestor, the view a
        // finger's tap would reach.
        row.performClick();
        // Robolectric records the started intent without launching it, so the test checks only the
        // target class BR and the matchId extra 5001.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull("a tap on the row opened nothing", detail);
        assertEquals(BR.class.getName(), detail.getComponent().getClassName());
        assertEquals(5001, detail.getIntExtra("matchId", 0));
    }

    @Test
    public void followedMatchDrawnAfterExtraTimeShowsItsPeriodScores() throws Exception {
        // a followed match that ended level after extra time, with no increment data in its record
        com.google.gson.JsonObject match = StubServer.start().store().byId("matches", "5001");
        match.addProperty("status", 3);
        match.addProperty("guestTeamScore", 1);
        // Normal time 1-1, overtime 0-0 and ot 0-0. Together with status 3 and guest score 1, the
        // row is expected to read 90分钟1-1,  加时0-0, 平局.
        match.add("period", com.google.gson.JsonParser.parseString("{\"Normaltime\":{\"team1\":1,\"team2\":1},\"Overtime\":{\"team1\":0,\"team2\":0},\"ot\":{\"team1\":0,\"team2\":0}}"));
        LiveEventBus.get("KEY_UserLoginSuccess").post(Session.signIn(1));
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        GoingFootballFragment going = await(() -> {
            GoingFootballFragment f = find(home, GoingFootballFragment.class);
            return f != null && f.followedVM != null ? f : null;
        });
        // Same follow as the first test except the last argument, which is 3 here.
        going.followedVM.addFollowed(5001, 1, "1", 1797242400000L, 3);
        SlidingTabLayout tabs = await(() -> {
            List<View> all = new ArrayList<>();
            collect(going.getParentFragment().getView(), all);
            for (View v : all) if (v instanceof SlidingTabLayout && ((SlidingTabLayout) v).getTabCount() == 4) return (SlidingTabLayout) v;
            return null;
        });
        tabs.setCurrentTab(3);
        List<String> seen = await(() -> {
            CollectionFootballFragment followed = find(home, CollectionFootballFragment.class);
            if (followed == null || followed.getView() == null) return null;
            List<String> t = new ArrayList<>();
            texts(followed.getView(), t);
            return t.contains("Red FC") ? t : null;
        });
        assertNotNull("the followed match is not listed", seen);
        // Compared exactly against one TextView's whole text, including the two spaces after the
        // first comma.
        assertTrue("no draw after extra time in " + seen, seen.contains("90分钟1-1,  加时0-0, 平局"));
    }

    @Test
    public void followedBasketballMatchShowsUnderFollowed() throws Exception {
        // another user follows the match too
        StubServer.start().store().mark("matches", "5002", "isFollow", true, null, "3");
        UserInfo user = Session.signIn(1);
        LiveEventBus.get("KEY_UserLoginSuccess").post(user);

        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        GoingFootballFragment going = await(() -> {
            GoingFootballFragment f = find(home, GoingFootballFragment.class);
            return f != null && f.followedVM != null ? f : null;
        });
        assertNotNull("no football live list", going);
        // The basketball match 5002 is followed through the football list's followedVM, with 2 as
        // its second argument where football passed 1.
        going.followedVM.addFollowed(5002, 2, "1", 1797246000000L, 2);

        // the sport tab 篮球, then its 关注 tab
        View sport = OnScreen.assertTextOnScreen(home.getView(), "篮球");
        while (!sport.isClickable()) sport = (View) sport.getParent();
        // The sport tab is found by its on-screen label 篮球 and clicked through its nearest
        // clickable ancestor.
        sport.performClick();
        // Waits until the basketball live list, its parent's view and the basketball followed list
        // all exist before it looks for the four-tab bar.
        SlidingTabLayout tabs = await(() -> {
            GoingBasketballFragment basket = find(home, GoingBasketballFragment.class);
            CollectionBasketballFragment followed = find(home, CollectionBasketballFragment.class);
            if (basket == null || basket.getParentFragment() == null || basket.getParentFragment().getView() == null) return null;
            if (followed == null || followed.getView() == null) return null;
            List<View> all = new ArrayList<>();
            collect(basket.getParentFragment().getView(), all);
            for (View v : all) if (v instanceof SlidingTabLayout && ((SlidingTabLayout) v).getTabCount() == 4) return (SlidingTabLayout) v;
            return null;
        });
        assertNotNull("no basketball sub-tabs", tabs);
        tabs.setCurrentTab(3);
        List<String> seen = await(() -> {
            CollectionBasketballFragment followed = find(home, CollectionBasketballFragment.class);
            if (followed == null || followed.getView() == null) return null;
            List<String> t = new ArrayList<>();
            texts(followed.getView(), t);
            return t.contains("Lakers") ? t : null;
        });
        assertNotNull("the followed basketball match is not listed", seen);
        View window = host.getWindow().getDecorView();
        // Same 500 ms of drawn frames as the football test, so the pager settles before the
        // on-screen checks.
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        View followed = find(home, CollectionBasketballFragment.class).getView();
        OnScreen.assertTextOnScreen(followed, "NBA");
        OnScreen.assertTextOnScreen(followed, "Celtic"); // the row clips long names
        OnScreen.assertTextOnScreen(followed, "88");
        View row = OnScreen.assertTextOnScreen(followed, "Lakers");
        while (!row.isClickable()) row = (View) row.getParent();
        // the row's follow star, checked for a followed match
        ShineButton star = row.findViewById(res.Ids.btn_follow);
        OnScreen.assertOnScreen(star);
        // isSelected is the checked state the row's ShineButton must show for a followed match.
        assertTrue("the followed match's star is not checked", star.isSelected());

        // a tap on the row opens the match; a tap on its star unfollows it, and the row leaves the list
        row.performClick();
        // As with football, the intent is only recorded; its matchId must be 5002.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull("a tap on the row opened nothing", detail);
        assertEquals(5002, detail.getIntExtra("matchId", 0));
        Thread.sleep(600); // past the list's guard against taps under 500 ms apart
        // The star was found in the row before the tap. The wait below runs until Lakers has left
        // the list's texts.
        star.performClick();
        // Inverted poll: the supplier returns null while Lakers is still listed, so a non-null
        // result means the row is gone.
        assertNotNull("the unfollowed match is still listed", await(() -> {
            List<String> t = new ArrayList<>();
            texts(find(home, CollectionBasketballFragment.class).getView(), t);
            return t.contains("Lakers") ? null : t;
        }));
        // Store.marked reads the served record and checks that user 3's isFollow mark survives, so
        // the unfollow must remove only the signed-in user's mark.
        assertTrue("the unfollow took the other user's follow", stubserver.Store.marked(StubServer.start().store().byId("matches", "5002"), "isFollow", "3"));

        // the opened detail loads: its request goes out, and its answer (the server's error: the paths are hidden) shows
        BasketballMatchDetailActivity page = Robolectric.buildActivity(BasketballMatchDetailActivity.class, detail).setup().get();
        View shown = page.getWindow().getDecorView();
        // The wait lasts until 暂无数据 shows in the detail window; the placeholder view must then be
        // on screen.
        assertNotNull("the basketball detail never loads", await(() -> OnScreen.shows(shown, "暂无数据") ? shown : null));
        OnScreen.assertOnScreen(page.getPlaceholderView());
        // its 举报 opens the report reasons (once the server's have come) with the dialog's 取消
        android.app.Dialog report = await(() -> {
            // The click repeats on every poll, since the report dialog opens only once the reasons
            // have arrived. A TipOffDialog as the latest dialog ends the wait.
            page.findViewById(com.fenlelia.vip.R.id.report_layout).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.fenlelia.vip.hxty1.widget.TipOffDialog ? org.robolectric.shadows.ShadowDialog.getLatestDialog() : null;
        });
        OnScreen.assertTextOnScreen(report.getWindow().getDecorView(), "取消");
    }

    @Test
    public void followedBasketballMatchInItsFirstQuarterShowsTheQuarter() throws Exception {
        // the first quarter under way, the host still without a score of its own in it
        com.google.gson.JsonObject match = StubServer.start().store().byId("matches", "5002"), seeded = match.deepCopy();
        // Only the guest has a first-quarter entry, 2. The row is expected to show 0 for the host,
        // matching the host total of 0.
        match.add("period", com.google.gson.JsonParser.parseString("{\"Period1\":{\"team2\":2}}"));
        match.addProperty("hostTeamScore", 0);
        match.addProperty("guestTeamScore", 2);
        LiveEventBus.get("KEY_UserLoginSuccess").post(Session.signIn(1));
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        GoingFootballFragment going = await(() -> {
            GoingFootballFragment f = find(home, GoingFootballFragment.class);
            return f != null && f.followedVM != null ? f : null;
        });
        going.followedVM.addFollowed(5002, 2, "1", 1797246000000L, 2);
        View sport = OnScreen.assertTextOnScreen(home.getView(), "篮球");
        while (!sport.isClickable()) sport = (View) sport.getParent();
        sport.performClick();
        SlidingTabLayout tabs = await(() -> {
            GoingBasketballFragment basket = find(home, GoingBasketballFragment.class);
            CollectionBasketballFragment followed = find(home, CollectionBasketballFragment.class);
            if (basket == null || basket.getParentFragment() == null || basket.getParentFragment().getView() == null) return null;
            if (followed == null || followed.getView() == null) return null;
            List<View> all = new ArrayList<>();
            collect(basket.getParentFragment().getView(), all);
            for (View v : all) if (v instanceof SlidingTabLayout && ((SlidingTabLayout) v).getTabCount() == 4) return (SlidingTabLayout) v;
            return null;
        });
        tabs.setCurrentTab(3);
        View row = await(() -> {
            CollectionBasketballFragment followed = find(home, CollectionBasketballFragment.class);
            if (followed == null || followed.getView() == null) return null;
            List<View> all = new ArrayList<>();
            collect(followed.getView(), all);
            // Matching on both the view id and the text 2 picks out this match's row. The parent
            // is returned so the host's quarter view can be looked up beside it.
            for (View v : all) if (v.getId() == com.fenlelia.vip.R.id.tv_quarter1_guest && "2".contentEquals(((TextView) v).getText())) return (View) v.getParent();
            return null;
        });
        assertNotNull("the followed match's first quarter is not shown", row);
        assertEquals("0", ((TextView) row.findViewById(com.fenlelia.vip.R.id.tv_quarter1_host)).getText().toString());
        match.remove("period"); // the other cases read the seeded record
        // The seeded elements replace the edited totals, so later tests read the scores as seeded.
        match.add("hostTeamScore", seeded.get("hostTeamScore"));
        match.add("guestTeamScore", seeded.get("guestTeamScore"));
    }

    @Test
    public void followedBaseballMatchShowsUnderFollowed() throws Exception {
        // a baseball match that user 1 follows, with no extension data stored for it on the device
        com.google.gson.JsonObject match = StubServer.start().store().byId("matches", "5002").deepCopy();
        match.addProperty("id", "5006");
        match.addProperty("matchId", 5006);
        match.addProperty("sportId", 3);
        match.addProperty("sportType", 3);
        match.addProperty("leagueName", "MLB");
        match.addProperty("hostTeamName", "Yankees");
        match.addProperty("guestTeamName", "Red Sox");
        // add puts 5006 into the shared matches list. mark then records user 1's follow, so this
        // follow comes from the store and not from followedVM.
        StubServer.start().store().add("matches", match, null);
        StubServer.start().store().mark("matches", "5006", "isFollow", true, null, "1");
        try {
            LiveEventBus.get("KEY_UserLoginSuccess").post(Session.signIn(1));
            // The baseball index page is built directly from a ScoreLeagueTabBean for tab 3, 棒球,
            // without the home screen or Router.
            Fragment baseball = com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.BaseballIndexFragment
                    .newInstanceFromTab(new com.fenlelia.vip.common.api.bean.ScoreLeagueTabBean("3", "棒球", null));
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, baseball).commitNow();
            // Waits until the baseball followed list has a view and the four-tab bar exists under
            // the baseball page.
            SlidingTabLayout tabs = await(() -> {
                Fragment followed = find(baseball, com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.CollectionBaseballFragment.class);
                if (followed == null || followed.getView() == null) return null;
                List<View> all = new ArrayList<>();
                collect(baseball.getView(), all);
                for (View v : all) if (v instanceof SlidingTabLayout && ((SlidingTabLayout) v).getTabCount() == 4) return (SlidingTabLayout) v;
                return null;
            });
            assertNotNull("no baseball sub-tabs", tabs);
            tabs.setCurrentTab(3);
            List<String> seen = await(() -> {
                com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.CollectionBaseballFragment followed =
                        find(baseball, com.fenlelia.vip.hxty.ui.match.scorelist.ui.baseball.CollectionBaseballFragment.class);
                if (followed == null || followed.getView() == null) return null;
                List<String> t = new ArrayList<>();
                texts(followed.getView(), t);
                return t.contains("MLB") ? t : null; // the row clips long team names
            });
            assertNotNull("the followed baseball match is not listed", seen);
        } finally {
            // byId finds the added record by its id and remove takes it out of the matches list.
            // This runs even when an assertion fails.
            StubServer.start().store().all("matches").remove(StubServer.start().store().byId("matches", "5006")); // the store outlives a test
        }
    }

    /**
     * Depth-first walk that adds v and every descendant view. A null v adds nothing, so callers
     * may pass a fragment view that is not created yet.
     */
    private static void collect(View v, List<View> out) {
        if (v == null) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
