/*
 * Signs in, opens article 1 through NewsDetailTest.open and checks that the seeded reply is not
 * among the article's comments. Tapping the comment's row must start APF, whose screen shows both
 * the comment and its reply. A reply typed into the input view and sent must be stored exactly
 * once with content "Me too" and replyId "101". A fresh APF built from the same intent must then
 * show it.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.open;
import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.signIn;
import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.texts;
import static com.fenlelia.vip.hxty1.ui.detail.NewsDetailTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import androidx.recyclerview.widget.RecyclerView;
import app.resources.Ids;
import run.OnScreen;
import stubserver.StubServer;

/** A comment's replies, opened from the article's comment row, show the server's replies; a signed-in reply shows after a reload. */
@RunWith(RobolectricTestRunner.class)
public class CommentRepliesTest {

    /**
     * Signs out after each test so that the signIn here does not carry into other tests.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * A depth-first search that returns the first TextView whose text equals the given one
     * exactly, the root included, or null; unlike texts, it does not check whether the view is
     * shown.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /**
     * Builds a new APF from the intent on every call and waits until the seeded reply shows, so
     * each call gets a screen that has loaded its replies itself.
     */
    static APF openReplies(Intent started) throws InterruptedException {
        APF replies = Robolectric.buildActivity(APF.class, started).setup().get();
        waitFor(() -> texts(replies.getWindow().getDecorView(), new ArrayList<>()).contains("同意，太精彩了"));
        return replies;
    }

    @Test
    public void repliesShowAndASignedInReplyStaysAfterReload() throws Exception {
        StubServer.start();
        signIn();
        ARG article = open(ARG.class, "1", false, "精彩的比赛！");
        // the article lists its comments; a reply shows only under its comment
        assertNull("a reply listed as a comment of the article", find(article.getWindow().getDecorView(), "同意，太精彩了"));
        // a tap on the comment's row, as the article list hands it on
        View row = find(article.getWindow().getDecorView(), "精彩的比赛！");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The climb above stops at the RecyclerView's direct child, the item's root view, which
        // the click is sent to.
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Only an APF start passes; any other component fails the class-name check.
        Intent started = shadowOf(article).getNextStartedActivity();
        assertNotNull("the comment row opened nothing", started);
        assertEquals(APF.class.getName(), started.getComponent().getClassName());

        APF replies = openReplies(started);
        View sheet = replies.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(sheet, "精彩的比赛！");
        OnScreen.assertTextOnScreen(sheet, "同意，太精彩了");

        replies.findViewById(Ids.bottom_layout).findViewById(Ids.comment_input).performClick();
        ShadowLooper.idleMainLooper();
        View input = replies.findViewById(R.id.input_view);
        ((TextView) input.findViewById(R.id.et_input)).setText("Me too");
        input.findViewById(R.id.tv_send).performClick();
        // Both fields must match for the stored comment to count; sending is asynchronous, so the
        // store is polled.
        Map<String, String> sent = Map.of("content", "Me too", "replyId", "101");
        waitFor(() -> StubServer.start().store().find("comments", sent).size() == 1);
        assertEquals(1, StubServer.start().store().find("comments", sent).size());

        // The same intent builds a second screen, so "Me too" has to come back from the server
        // rather than linger in the first screen's list.
        APF again = openReplies(started);
        OnScreen.assertTextOnScreen(again.getWindow().getDecorView(), "Me too");
    }
}
