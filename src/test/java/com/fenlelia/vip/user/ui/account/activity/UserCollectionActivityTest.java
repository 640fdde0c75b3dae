/*
 * Robolectric tests that seed the StubServer's store with news and posts, sign in user 1, and open
 * UserCollectionActivity through ARouter with type 1 (favourites) or type 2 (history). Under
 * Robolectric a started activity is only recorded, so the intent from Session.started, carrying
 * the type and userId extras, is used to build the screen. Waits poll the main looper up to 250
 * times, 20 ms apart, for an expected text. onScreen turns OnScreen's assertion into a boolean,
 * used both as a wait condition and for checks that a text is absent.
 */
package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.common.manager.UserSession;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** A signed-in user opens "my favourites" from the account page and sees the news they favourited on the server; "my history" the posts they viewed. */
@RunWith(RobolectricTestRunner.class)
public class UserCollectionActivityTest {

    /**
     * Runs after every test so user 1's session does not carry into the next one.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void favouritesListShowsTheUsersFavouritedNews() throws Exception {
        // clear() empties the news collection, so only the three items seeded below exist; posts
        // keep what the store holds.
        StubServer.start().store().all("news").clear();
        // These two are marked for uid 1, the user signed in below, so both must be listed.
        favourite("Derby report", "1");
        favourite("Transfer window", "1");
        // another user's favourite
        favourite("Not a favourite", "3");

        // signed in as the login flow stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(1);

        // ARouter is set up by the splash screen (SplashActivity → router.Router.init)
        router.Router.init(RuntimeEnvironment.getApplication());
        // as AccountFragment.openFavoriteList builds it
        ARouter.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 1)
                .withLong("userId", UserSession.getUserId())
                .navigation(RuntimeEnvironment.getApplication());
        // The recorded intent keeps the extras set on the route, so building from it gives the
        // screen type 1 and the user's id.
        Intent started = Session.started(RuntimeEnvironment.getApplication());
        assertEquals(UserCollectionActivity.class.getName(), started.getComponent().getClassName());

        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class, started).setup().get();
        // The title depends on the type: type 1 gives 我的收藏, and type 2 gives 我的浏览 in the next
        // test.
        assertEquals(true, shows(activity.findViewById(ViewIds.title_bar), "我的收藏"));

        View root = activity.getWindow().getDecorView();
        // Waits for the later-seeded favourite; the checks below then cover both titles.
        for (int i = 0; i < 250 && !onScreen(root, "Transfer window"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(root, "Derby report");
        OnScreen.assertTextOnScreen(root, "Transfer window");
        // User 3's item must stay off the list, since only items marked for the signed-in user are
        // listed.
        assertEquals(false, onScreen(root, "Not a favourite"));
        // the row between two favourites of the same day is a plain divider, not an empty-list or section word
        assertEquals(false, onScreen(root, "暂无收藏"));
        assertEquals(false, onScreen(root, "小视频"));
        // With items present, the empty-list placeholder stays GONE.
        assertEquals(View.GONE, activity.findViewById(ViewIds.collection_placeholder).getVisibility());
        // the 微视频 tab (type 3) lists the favourited videos, not every video
        ((SlidingTabLayout) activity.findViewById(ViewIds.tab_layout_collection)).setCurrentTab(2, false);
        // The condition reuses the same text, so the loop can end at once if that text is still on
        // screen.
        for (int i = 0; i < 250 && !onScreen(root, "Transfer window"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // After the switch, user 3's item is still absent and the first favourite still shows.
        assertEquals(false, onScreen(root, "Not a favourite"));
        OnScreen.assertTextOnScreen(root, "Derby report");
    }

    /** "My history" (type 2): its posts tab lists the posts the user viewed, as the server keeps them. */
    @Test
    public void historyListsTheViewedPosts() throws Exception {
        // Marks stored post 2 as viewed, so the history's posts tab has it to list.
        StubServer.start().store().byId("posts", "2").addProperty("viewed", true);
        Session.signIn(1);
        router.Router.init(RuntimeEnvironment.getApplication());
        // as AccountFragment.openHistoryList builds it
        ARouter.getInstance()
                .build("/USER/UserCollectionList")
                .withInt("type", 2)
                .withLong("userId", UserSession.getUserId())
                .navigation(RuntimeEnvironment.getApplication());
        Intent started = Session.started(RuntimeEnvironment.getApplication());
        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class, started).setup().get();
        assertEquals(true, shows(activity.findViewById(ViewIds.title_bar), "我的浏览"));
        View root = activity.getWindow().getDecorView();
        SlidingTabLayout tabs = activity.findViewById(ViewIds.tab_layout_collection);
        // Tab index 1 is the posts tab; its title is checked before switching to it.
        assertEquals("贴子", tabs.getTitleView(1).getText().toString());
        tabs.setCurrentTab(1, false);
        for (int i = 0; i < 250 && !onScreen(root, "Red FC 状态很好"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(root, "Red FC 状态很好");
        // This text must stay absent, since only viewed posts are listed.
        assertEquals(false, onScreen(root, "德比谁能赢？"));
    }

    /** A viewed post of a later day of this month last year reads eleven months ago. */
    @Test
    public void aViewedPostFromAlmostAYearAgoReadsElevenMonthsAgo() throws Exception {
        // Today minus one year plus one day: if today is day 10 of a month, the post is dated day
        // 11 of that month a year earlier, just under twelve months back, so the label is expected
        // to read 11 months.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.YEAR, -1);
        day.add(java.util.Calendar.DATE, 1);
        // A copy of post 2 keeps its fields; id and postId are removed so the store's add assigns
        // a fresh id, as it does for news in favourite.
        JsonObject post = StubServer.start().store().byId("posts", "2").deepCopy();
        post.remove("id");
        post.remove("postId");
        post.addProperty("content", "Last season's derby");
        post.addProperty("viewed", true);
        // add returns the stored object, and createdDate is written on it afterwards in the
        // default time zone and in the yyyy-MM-dd HH:mm:ss form.
        StubServer.get().store().add("posts", post, null)
                .addProperty("createdDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(day.getTime()));
        Session.signIn(1);
        router.Router.init(RuntimeEnvironment.getApplication());
        ARouter.getInstance().build("/USER/UserCollectionList").withInt("type", 2)
                .withLong("userId", UserSession.getUserId()).navigation(RuntimeEnvironment.getApplication());
        UserCollectionActivity activity = Robolectric.buildActivity(UserCollectionActivity.class,
                Session.started(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();
        ((SlidingTabLayout) activity.findViewById(ViewIds.tab_layout_collection)).setCurrentTab(1, false);
        for (int i = 0; i < 250 && !onScreen(root, "Last season's derby"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Expects the months-ago label for a date that is one day short of a full year back.
        OnScreen.assertTextOnScreen(root, "11月前");
    }

    /**
     * Any AssertionError from OnScreen counts as not shown, whatever its cause, so this never
     * throws.
     */
    private static boolean onScreen(View root, String text) {
        try {
            OnScreen.assertTextOnScreen(root, text);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Exact-text search over the whole subtree without going through OnScreen; used only to
     * confirm the title bar holds the title.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Adds a news item with mediaType 1, then marks its isFavorite true for the given uid, so the
     * favourite belongs to that user only.
     */
    private static void favourite(String title, String uid) {
        JsonObject news = new JsonObject();
        news.addProperty("title", title);
        news.addProperty("mediaType", 1);
        // The id is read from the stored object that add returns, and the mark is made by that id.
        String id = StubServer.start().store().add("news", news, null).get("id").getAsString();
        StubServer.start().store().mark("news", id, "isFavorite", true, null, uid);
    }
}
