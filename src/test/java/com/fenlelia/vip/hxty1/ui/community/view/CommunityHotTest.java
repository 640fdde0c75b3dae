/*
 * Holds four tests against the stub server. The first seeds a public post outside any circle and
 * another user's post still in review, then mounts the hot-posts fragment from the router. It
 * checks that only the public post shows, that a signed-out like tap starts LoginRegisterActivity
 * and that a tap on the post's text starts an activity carrying topicId "77". The second test
 * opens seeded post 1 and waits for its content and a seeded reply; the third and fourth publish
 * through the editor, and the fourth starts from a circle. The find and texts helpers mirror those
 * in NewsFeedTest.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** The community's hot posts, found by their route, list the server's posts; a post's page shows it with its replies; a signed-in user publishes a post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityHotTest {

    /**
     * A preorder walk that collects every view of the type, the root included, into out and
     * returns that list.
     */
    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    /**
     * Only TextViews whose isShown is true contribute their text.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (TextView t : find(v, TextView.class, new ArrayList<>())) if (t.isShown()) out.add(String.valueOf(t.getText()));
        return out;
    }

    @Test
    public void hotPostsListTheServersPosts() throws Exception {
        // a post outside any circle: posts in a circle are dropped by the blocked-word filter, whose word
        // the code hides (StringConstants.getText2() is "", which every circle name contains)
        JsonObject post = new JsonObject();
        post.addProperty("itemViewType", 2);
        post.addProperty("id", "77");
        post.addProperty("postId", "77");
        post.addProperty("content", "Who scores first tonight?");
        post.addProperty("title", "Who scores first tonight?");
        post.addProperty("userId", "1");
        post.addProperty("nickname", "球迷一号");
        post.addProperty("status", "1");
        // start() returns the server, whose store receives the post before any screen asks for
        // posts.
        StubServer.start().store().add("posts", post, null);
        // another user's new post, in review as posting stores it
        JsonObject pending = post.deepCopy();
        pending.addProperty("id", "78");
        pending.addProperty("postId", "78");
        pending.addProperty("content", "待审核的帖子");
        pending.addProperty("title", "待审核的帖子");
        pending.addProperty("userId", "2");
        // The pending post differs from the listed one only in its ids, text, userId and status,
        // so its absence comes down to user and status.
        pending.addProperty("status", "0");
        StubServer.get().store().add("posts", pending, null);
        Router.init(RuntimeEnvironment.getApplication());
        Fragment f = (Fragment) Router.getInstance().build("/INFORMATION/CommunityHotFragmentNew").navigation();
        assertNotNull(f);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView list = null;
        // Stops on the first pass that finds any RecyclerView with items; within that pass, the
        // last such list in tree order wins.
        for (int i = 0; i < 300 && list == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            for (RecyclerView r : find(f.getView(), RecyclerView.class, new ArrayList<>())) {
                if (r.getAdapter() != null && r.getAdapter().getItemCount() > 0) list = r;
            }
        }
        assertNotNull("no post listed", list);
        ShadowLooper.idleMainLooper();
        TextView text = OnScreen.assertTextOnScreen(f.getView(), "Who scores first tonight?");
        org.junit.Assert.assertFalse("another user's post in review is listed", OnScreen.shows(f.getView(), "待审核的帖子"));
        // a signed-out tap on the row's like reaches the list's handler, which sends the user to sign in
        list.findViewById(com.fenlelia.vip.R.id.ll_post_like).performClick();
        ShadowLooper.idleMainLooper();
        // Taken from the application's record of started activities; null means the tap started
        // nothing.
        Intent started = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the like tap reached no handler", started);
        assertTrue(started.getComponent().getClassName().endsWith("LoginRegisterActivity"));
        // a tap on the post's text, where it shows, opens the post
        ViewGroup around = (ViewGroup) text.getParent();
        // The down and up land 5 pixels inside the text's top-left corner, in the parent's
        // coordinates since getLeft and getTop are relative to it; the up follows 10 ms later, a
        // plain tap.
        around.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, text.getLeft() + 5, text.getTop() + 5, 0));
        around.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, text.getLeft() + 5, text.getTop() + 5, 0));
        ShadowLooper.idleMainLooper();
        Intent opened = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A missing intent maps to null, so the check fails as a comparison instead of a
        // NullPointerException.
        org.junit.Assert.assertEquals("77", opened == null ? null : opened.getStringExtra("topicId"));
    }

    @Test
    public void postPageShowsThePostAndItsReplies() throws Exception {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "71");
        reply.addProperty("postId", "1");
        reply.addProperty("content", "Red FC by two");
        reply.addProperty("nickname", "球迷二号");
        StubServer.start().store().add("postReplies", reply, null);
        // The expected content is read from the seeded store, so the test follows whatever post 1
        // holds.
        String content = StubServer.get().store().byId("posts", "1").get("content").getAsString();
        Router.init(RuntimeEnvironment.getApplication());
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as a message about post 1 opens it (MyMessageFragment)
        Router.getInstance().build("/INFORMATION/ANS").withString("topicId", "1").withBoolean("isToFirst", true).navigation(caller);
        // Robolectric records the router's start without running it, so the intent is replayed
        // into the post page here.
        Intent started = org.robolectric.Shadows.shadowOf(caller).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ANS.class, started).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits until both the post's content and the reply are among the shown texts, for at most
        // 300 passes.
        for (int i = 0; i < 300 && !texts(root).containsAll(java.util.Arrays.asList(content, "Red FC by two")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(root, content);
        OnScreen.assertTextOnScreen(root, "Red FC by two");
    }

    @Test
    public void publishedPostShowsSuccess() throws Exception {
        StubServer.start();
        Session.signIn(1);
        Router.init(RuntimeEnvironment.getApplication());
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.getInstance().build("/INFORMATION/AMA").navigation(caller);
        // The editor is built from the intent the route started from caller, so it receives the
        // route's extras.
        AMA screen = Robolectric.buildActivity(AMA.class, Session.started(caller)).setup().get();
        ((TextView) screen.findViewById(app.resources.IdRes2.m6d)).setText("今晚谁先进球");
        // mz9 is the send control; the loop below waits only until any toast appears.
        screen.findViewById(app.resources.IdRes2.mz9).performClick();
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        org.junit.Assert.assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostWhoseCircleWasRemovedIsNotSentToThatCircle() throws Exception {
        // Uses the first circle the stub server seeds.
        JsonObject circle = StubServer.start().store().all("circles").get(0);
        Session.signIn(1);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // as a circle's page opens the editor (CircleDetailActivity)
        AMA.start(caller, circle.get("id").getAsLong(), circle.get("circleName").getAsString(), "");
        AMA screen = Robolectric.buildActivity(AMA.class, Session.started(caller)).setup().get();
        // The lne tap comes before the text is typed; the test's name has it remove the circle
        // passed to AMA.start.
        screen.findViewById(app.resources.IdRes2.lne).performClick();
        ((TextView) screen.findViewById(app.resources.IdRes2.m6d)).setText("不发到圈子里的帖子");
        screen.findViewById(app.resources.IdRes2.mz9).performClick();
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The post is found by its unique content; get(0) fails if nothing with that content was
        // stored.
        JsonObject sent = StubServer.get().store().find("posts", java.util.Map.of("content", "不发到圈子里的帖子")).get(0);
        // A post stored without circleId compares as "", so it passes; one sent with the circle's
        // id fails.
        org.junit.Assert.assertNotEquals(circle.get("id").getAsString(), sent.has("circleId") ? sent.get("circleId").getAsString() : "");
        // This class has no @After hook, so the sign-out happens here.
        com.fenlelia.vip.common.manager.UserSession.logout();
        // the send button's guard against fast taps keeps this tap's time, above where the next test's clock starts
        java.lang.reflect.Field lastClick = click.ClickUtils.class.getDeclaredField("lastClick");
        // The field is static, hence the null receiver; setAccessible lets reflection write it
        // whatever its access.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
    }
}
