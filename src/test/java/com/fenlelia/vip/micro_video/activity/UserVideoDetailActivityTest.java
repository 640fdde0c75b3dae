/*
 * Exercises the micro-video feed, its detail pager, the comment sheet, the share sheet's delete
 * and favourite items, feed paging and a person's zone tab, all against a stub server whose
 * records the tests edit in place. fromFeed follows the user's path: the feed in a host activity,
 * its first row clicked, and the detail built from the intent that click produced. Waits poll the
 * main looper with short real sleeps until a condition holds, because results arrive after the
 * calls return. Tests that add or change records undo this in finally blocks or by resetting
 * values, so counts that other tests assert, such as the 128 views, stay true.
 */
package com.fenlelia.vip.micro_video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.micro_video.fragment.MicroVideoHomeFragment;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.resources.IdRes2;
import run.OnScreen;
import stubserver.StubServer;

/** The micro-video feed lists the server's videos; a tapped one opens the detail pager, where like and comment work (a new comment shows its author and time). */
@RunWith(RobolectricTestRunner.class)
public class UserVideoDetailActivityTest {

    /** The micro-video feed in a host, its first row tapped: the detail that the tap starts. */
    private static UserVideoDetailActivity fromFeed() throws InterruptedException {
        // Callers initialise the router and sign in first, because the row click starts the detail
        // through a route.
        MicroVideoHomeFragment feed = MicroVideoHomeFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow makes the fragment's view available at once for findViewById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getView().findViewById(IdRes2.recycler_view);
        // Waits until at least one row is laid out, because getChildAt(0) on an empty list returns
        // null.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // Builds the detail from the intent that run.Session.started returns for the host, rather
        // than from an empty intent.
        return Robolectric.buildActivity(UserVideoDetailActivity.class, run.Session.started(host)).setup().get();
    }

    /**
     * Same polling as elsewhere: up to 250 rounds of idling plus 20 ms sleeps, about 5 seconds,
     * then returns without failing.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Gathers, depth first, the text of every TextView that isShown (visible, with all its
     * ancestors visible) into out, and returns out so calls can feed contains directly.
     */
    static java.util.List<String> texts(View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView && v.isShown()) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void feedOpensTheTappedVideoWhereLikeAndCommentWork() throws Exception {
        StubServer server = StubServer.start();
        JsonObject video = server.store().byId("news", "3");
        // Resets the like state on the stored record so the like below must take likeCount from 5
        // to 6.
        video.addProperty("isLike", false);
        video.addProperty("likeCount", 5);
        // ARouter is set up by the splash screen (SplashActivity → router.Router.init)
        router.Router.init(org.robolectric.RuntimeEnvironment.getApplication());
        MicroVideoHomeFragment feed = MicroVideoHomeFragment.newInstance();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView list = feed.getView().findViewById(IdRes2.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        // Exactly one adapter item, since this test adds no videos to the store.
        assertEquals("the server's one micro video", 1, list.getAdapter().getItemCount());
        OnScreen.assertTextOnScreen(list, "德比集锦");
        // its play count, as the server counts the views
        assertEquals("128", ((android.widget.TextView) list.getChildAt(0).findViewById(IdRes2.tv_page_views)).getText().toString());
        OnScreen.assertTextOnScreen(list, "128");
        list.getChildAt(0).performClick();
        // Robolectric records started activities instead of launching them; the next recorded one
        // must be the detail screen.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(UserVideoDetailActivity.class.getName(), started.getComponent().getClassName());

        // signed in as the login flow stores its result
        UserInfo user = new UserInfo();
        user.setUid(1L);
        user.setToken("token-1");
        // The user is saved after the feed opened but before the detail is built, so the detail
        // and its actions run signed in.
        UserManager.saveUserInfo(user);
        UserVideoDetailActivity detail = Robolectric.buildActivity(UserVideoDetailActivity.class, started).setup().get();
        RecyclerView pager = detail.findViewById(IdRes2.video_recycler);
        // The pager's rows are bound only after its data loads; page 0 is the tapped video.
        idleUntil(() -> pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        OnScreen.assertTextOnScreen(page, "德比集锦");

        View like = page.findViewById(IdRes2.iv_like);
        OnScreen.assertOnScreen(like);
        like.performClick();
        // Waits for both the server mark and the selected state, because the request and the UI
        // update finish separately; 5 becoming 6 then shows the stub counted exactly one like.
        idleUntil(() -> stubserver.Store.marked(video, "isLike", "1") && like.isSelected());
        assertTrue("the like did not reach the server", stubserver.Store.marked(video, "isLike", "1"));
        assertEquals(6, video.get("likeCount").getAsInt());
        assertTrue(like.isSelected());
        // The count on the page follows the stored likeCount.
        OnScreen.assertTextOnScreen(page, "6");

        page.findViewById(IdRes2.btn_comment).performClick();
        ShadowLooper.idleMainLooper();
        // The latest dialog is the one the comment button just opened.
        Dialog comments = ShadowDialog.getLatestDialog();
        assertNotNull("the comment sheet did not open", comments);
        assertTrue(comments.isShowing());

        // a comment through the sheet's input shows as a row with the signed-in user's name, as the server knows them, and its time
        ((android.widget.TextView) comments.findViewById(com.fenlelia.vip.R.id.et_content)).setText("What a strike");
        // After publishing, the sheet is found among all shown dialogs by the presence of
        // rv_comment; when several match, the loop keeps the last.
        comments.findViewById(com.fenlelia.vip.R.id.tv_publish).performClick();
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(com.fenlelia.vip.R.id.rv_comment) != null) sheet = d;
        assertNotNull("no comment sheet", sheet);
        RecyclerView rows = sheet.findViewById(com.fenlelia.vip.R.id.rv_comment);
        // Polls until the new comment's text is visible in the rows.
        idleUntil(() -> texts(rows, new java.util.ArrayList<>()).contains("What a strike"));
        java.util.List<String> shown = texts(rows, new java.util.ArrayList<>());
        // The row carries the nickname the stub server holds for uid 1; the test never types a
        // name.
        assertTrue(shown.toString(), shown.contains("球迷一号"));
        // Some visible text must begin with today's date in the ISO year-month-day form that
        // LocalDate.toString writes.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith(java.time.LocalDate.now().toString())));
        OnScreen.assertTextOnScreen(rows, "球迷一号");

        // another user, signed in, opens the feed again and taps the row: she sees the count of all likes, none of them hers
        run.Session.signIn(3);
        RecyclerView hers = fromFeed().findViewById(IdRes2.video_recycler);
        // Waits for both rows and the count of 6, which includes uid 1's like.
        idleUntil(() -> hers.getChildCount() > 0 && OnScreen.shows(hers, "6"));
        OnScreen.assertTextOnScreen(hers.getChildAt(0), "6");
        // The like icon is unselected because the stored like belongs to uid 1, not uid 3.
        assertEquals(false, hers.getChildAt(0).findViewById(IdRes2.iv_like).isSelected());
    }

    @Test
    public void aCommentsRepliesBeyondTheirFirstPageLoadAtTheListsEnd() throws Exception {
        StubServer server = StubServer.start();
        // a comment on the video with 101 replies: one page of 100, then one more
        JsonObject comment = new JsonObject();
        // Comment 301 on video 3 has an empty replyId; the replies below point at it through
        // replyId 301, and sonNum is set to their number, 101.
        comment.addProperty("id", "301");
        comment.addProperty("itemType", 1);
        comment.addProperty("newsId", "3");
        comment.addProperty("replyId", "");
        comment.addProperty("sonNum", 101);
        comment.addProperty("content", "全场最佳进球");
        comment.addProperty("userId", "3");
        comment.addProperty("nickName", "观众三号");
        server.store().add("comments", comment, null);
        // Each reply copies the comment with its own id (3001 to 3101), replyId 301, sonNum 0 and
        // content 回复1 to 回复101.
        for (int i = 1; i <= 101; i++) {
            JsonObject reply = comment.deepCopy();
            reply.addProperty("id", String.valueOf(3000 + i));
            reply.addProperty("replyId", "301");
            reply.addProperty("sonNum", 0);
            reply.addProperty("content", "回复" + i);
            server.store().add("comments", reply, null);
        }
        JsonObject video = server.store().byId("news", "3");
        // Opening the detail raises pageViews; remembering the value lets the test put it back so
        // the feed's 128 still holds.
        int views = video.get("pageViews").getAsInt(); // the feed's test counts the views of the video
        router.Router.init(org.robolectric.RuntimeEnvironment.getApplication());
        run.Session.signIn(3);
        UserVideoDetailActivity detail = fromFeed();
        // Waits for the visit to be counted before restoring the value; otherwise the count could
        // rise after the reset.
        idleUntil(() -> video.get("pageViews").getAsInt() > views);
        video.addProperty("pageViews", views);
        RecyclerView pager = detail.findViewById(IdRes2.video_recycler);
        idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).findViewById(IdRes2.btn_comment).performClick();
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(com.fenlelia.vip.R.id.rv_comment) != null) sheet = d;
        assertNotNull("no comment sheet", sheet);
        RecyclerView rows = sheet.findViewById(com.fenlelia.vip.R.id.rv_comment);
        // Polls until the show-replies view of comment 301 is bound.
        idleUntil(() -> rows.findViewById(com.fenlelia.vip.R.id.tv_show_reply) != null);
        // the comment's "101 replies" opens its reply list
        rows.findViewById(com.fenlelia.vip.R.id.tv_show_reply).performClick();
        // More than 100 items means the first page of 100 replies has arrived along with the
        // comment.
        idleUntil(() -> rows.getAdapter().getItemCount() > 100);
        // scrolled to its end, the list asks for the rest
        for (int i = 0; i < 250 && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() < 102; i++) {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // 102 = 1 comment + 100 replies from the first page + 1 from the second.
        assertEquals("the comment and all its 101 replies", 102, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // After scrolling to the end, 回复1 must be among the rows on screen.
        OnScreen.assertTextOnScreen(rows, "回复1");
    }

    @Test
    public void theAuthorDeletesTwoVideosInTurnAndBothAreGone() throws Exception {
        StubServer server = StubServer.start();
        java.util.List<JsonObject> news = server.store().all("news");
        // first is video 3; second copies it under id 31 and sits right after it in the live news
        // list.
        JsonObject first = server.store().byId("news", "3");
        JsonObject second = first.deepCopy();
        second.addProperty("id", "31");
        second.addProperty("newsId", "31");
        news.add(news.indexOf(first) + 1, second);
        // at and views keep what the finally block needs to restore video 3 after it is deleted.
        int at = news.indexOf(first);
        int views = first.get("pageViews").getAsInt();
        try {
            router.Router.init(org.robolectric.RuntimeEnvironment.getApplication());
            run.Session.signIn(2); // the author of both
            UserVideoDetailActivity detail = fromFeed();
            // Waits until opening the detail has counted a view on video 3.
            idleUntil(() -> first.get("pageViews").getAsInt() > views);
            RecyclerView pager = detail.findViewById(IdRes2.video_recycler);
            // delete the shown video, then the one that takes its place
            for (int i = 0; i < 2; i++) {
                // findViewHolderForAdapterPosition(0) is null until position 0 is bound, so each
                // round waits for it.
                idleUntil(() -> pager.findViewHolderForAdapterPosition(0) != null);
                pager.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.btn_share).performClick();
                ShadowLooper.idleMainLooper();
                View delete = null;
                // Searches the share sheet's touchable views for a TextView reading 删除; if none
                // matches, delete stays null and the assertion fails.
                for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
                    if (v instanceof android.widget.TextView && "删除".contentEquals(((android.widget.TextView) v).getText())) delete = v;
                }
                assertNotNull("no delete item for the author", delete);
                delete.performClick();
                ShadowLooper.idleMainLooper();
                // Clicks mo in the latest dialog, the one shown after the delete item's click.
                ShadowDialog.getLatestDialog().findViewById(IdRes2.mo).performClick();
                // The live news list shrinks when the stub deletes a record, so its size before
                // this round is the mark the wait compares against.
                int left = news.size();
                idleUntil(() -> news.size() < left);
                // Advances the main looper's clock by 600 ms so delayed work from this round runs
                // before the next share click.
                ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            // byId returns null for a removed id, so both records must be gone from the store.
            assertEquals(null, server.store().byId("news", "3"));
            assertEquals(null, server.store().byId("news", "31"));
        } finally {
            news.remove(second);
            if (!news.contains(first)) news.add(at, first);
            first.addProperty("pageViews", views);
        }
    }

    /** The share sheet's favourite item saves a video whose code has lower-case letters, and its unfavourite item removes it. */
    @Test
    public void aVideoWithLowerCaseLettersInItsCodeIsSavedAndRemovedFromFavourites() throws Exception {
        StubServer server = StubServer.start();
        java.util.List<JsonObject> news = server.store().all("news");
        // A copy of video 3 under id 3ab, not favourited, inserted at video 3's index so it is
        // listed just before it.
        JsonObject video = server.store().byId("news", "3").deepCopy();
        video.addProperty("id", "3ab");
        video.addProperty("newsId", "3ab");
        video.addProperty("isFavorite", false);
        news.add(news.indexOf(server.store().byId("news", "3")), video);
        try {
            router.Router.init(org.robolectric.RuntimeEnvironment.getApplication());
            run.Session.signIn(3);
            RecyclerView pager = fromFeed().findViewById(IdRes2.video_recycler);
            // The first round favourites the video and the second unfavourites it; on is true only
            // for 收藏.
            for (String item : new String[]{"收藏", "取消收藏"}) {
                idleUntil(() -> pager.findViewHolderForAdapterPosition(0) != null);
                pager.findViewHolderForAdapterPosition(0).itemView.findViewById(IdRes2.btn_share).performClick();
                ShadowLooper.idleMainLooper();
                View action = null;
                for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
                    if (v instanceof android.widget.TextView && item.contentEquals(((android.widget.TextView) v).getText())) action = v;
                }
                assertNotNull("no item " + item, action);
                action.performClick();
                boolean on = item.equals("收藏");
                // the server's mark, and the page's once the answer is back
                com.fenlelia.vip.micro_video.bean.MicroVideo shown = (com.fenlelia.vip.micro_video.bean.MicroVideo)
                        ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pager.getAdapter()).getData().get(0);
                // Waits until both the stub mark for "3" and the bean's flag equal on, for the add
                // and then for the removal.
                idleUntil(() -> stubserver.Store.marked(video, "isFavorite", "3") == on && shown.isFavorite() == on);
                // The item label serves as the assertion message, so a failure names its round.
                assertEquals(item, on, stubserver.Store.marked(video, "isFavorite", "3"));
                assertEquals(item, on, shown.isFavorite());
                // Same 600 ms clock advance as in the delete test, before the next round opens the
                // sheet.
                ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } finally {
            // Removes the copy even on failure.
            news.remove(video);
        }
    }

    /** The feed's second page, asked for at the list's end, is told to the list as rows inserted after the first page's 15. */
    @Test
    public void theFeedsSecondPageIsInsertedAfterTheFirst() throws Exception {
        StubServer server = StubServer.start();
        java.util.List<JsonObject> news = server.store().all("news");
        java.util.List<JsonObject> more = new java.util.ArrayList<>();
        // Sixteen copies of video 3, with ids 901 to 9016 and titles 集锦1 to 集锦16; together with
        // the original that makes 17 videos.
        for (int i = 1; i <= 16; i++) {
            JsonObject video = server.store().byId("news", "3").deepCopy();
            video.addProperty("id", "90" + i);
            video.addProperty("newsId", "90" + i);
            video.addProperty("title", "集锦" + i);
            more.add(video);
        }
        news.addAll(more);
        try {
            MicroVideoHomeFragment feed = MicroVideoHomeFragment.newInstance();
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
            RecyclerView list = feed.getView().findViewById(IdRes2.recycler_view);
            com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
            // The first page holds 15 rows.
            idleUntil(() -> adapter.getData().size() == 15);
            java.util.List<String> told = new java.util.ArrayList<>();
            // Registered after the first page so that only the second page's notices are recorded;
            // only inserted and changed ranges are captured.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int start, int count) {
                    told.add("inserted " + start + "+" + count);
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    told.add("changed " + start + "+" + count);
                }
            });
            for (int i = 0; i < 250 && adapter.getData().size() < 17; i++) {
                // Scrolls down 5000 px each round to reach the list's end and get the next page
                // asked for, until all 17 are in.
                list.scrollBy(0, 5000);
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertEquals(17, adapter.getData().size());
            // The second page must reach the list as one insert of 2 rows at position 15 (17 −
            // 15), with no changed range.
            assertEquals(java.util.List.of("inserted 15+2"), told);
        } finally {
            // Removes the copies even on failure.
            news.removeAll(more);
        }
    }

    /** The tab of a person's own videos is titled with how many there are, as the server counts them, not with the page size. */
    @Test
    public void theZonesTabCountsThePersonsVideos() throws Exception {
        StubServer.start();
        com.fenlelia.vip.hxty1.data.PersonalInfo author = new com.fenlelia.vip.hxty1.data.PersonalInfo();
        // Person 2 is the author id that the delete test signs in as.
        author.setId("2");
        com.fenlelia.vip.micro_video.fragment.MicroVideoZoneFragment zone = com.fenlelia.vip.micro_video.fragment.MicroVideoZoneFragment.newInstance(author);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow so the tab layout can be found at once.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, zone).commitNow();
        com.flyco.tablayout.SlidingTabLayout tabs = zone.getView().findViewById(IdRes2.tab_layout);
        // Waits until the first tab has a non-empty title.
        idleUntil(() -> tabs.getTitleView(0).getText().length() > 0);
        // The whole first-tab title must be "1)", taken from the stored count of the person's
        // videos.
        assertEquals("1)", tabs.getTitleView(0).getText().toString());
    }
}
