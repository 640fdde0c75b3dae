package com.fenlelia.vip.hxty1.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.sharesdk.InfoShareDialog;
import com.fenlelia.vip.hxty1.data.CommitBean;
import com.fenlelia.vip.hxty1.ui.home.view.ReplyActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.fenlelia.vip.R;
import app.resources.Ids;
import helper.LoginHelper;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** A news item opened as a news list row opens it shows its body and comments; a signed-in reader's actions reach the server and show after a reload. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The list position of the comment row with the content, -1 if none. */
    static int rowOf(androidx.recyclerview.widget.RecyclerView list, String content) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < rows.getData().size(); i++) {
            Object row = rows.getData().get(i);
            if (row instanceof CommitBean && content.equals(((CommitBean) row).getContent())) return i + rows.getHeaderLayoutCount();
        }
        return -1;
    }

    static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    static void signIn() {
        // as the login screen stores its result
        Session.signIn(1);
    }

    /** Opens the news item as a news list row does (LoginHelper.openNewsDetail) and waits for the text. */
    static <T extends Activity> T open(Class<T> screen, String id, boolean video, String waitText) throws InterruptedException {
        Router.init(RuntimeEnvironment.getApplication());
        LoginHelper.openNewsDetail(RuntimeEnvironment.getApplication(), id, video);
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the route started no screen", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root, new ArrayList<>()).contains(waitText));
        return activity;
    }

    @Test
    public void articleShowsBodyAndCommentsAndSignedInActionsStayAfterReload() throws Exception {
        StubServer.start();
        // open for comments (the field that the bottom bar's input reads)
        StubServer.start().store().byId("news", "1").addProperty("commentStatus", 1);
        signIn();
        ARG screen = open(ARG.class, "1", false, "精彩的比赛！");
        View root = screen.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "Red FC 赢下德比");
        OnScreen.assertTextOnScreen(root, "精彩的比赛！");
        // the author's name, and the commenter's name on the comment
        OnScreen.assertTextOnScreen(root, "编辑二号");
        OnScreen.assertTextOnScreen(root, "观众三号");
        // the author's follow button reads 已关注 once the server keeps the follow
        screen.findViewById(R.id.ljz).performClick();
        waitFor(() -> texts(root, new ArrayList<>()).contains("已关注"));
        OnScreen.assertTextOnScreen(root, "已关注");

        JsonObject stored = StubServer.start().store().byId("news", "1");
        screen.findViewById(Ids.bottom_layout).findViewById(Ids.like_button).performClick();
        waitFor(() -> stubserver.Store.marked(stored, "isLike", "1"));
        assertTrue("the like did not reach the server", stubserver.Store.marked(stored, "isLike", "1"));

        screen.findViewById(R.id.collect_container).performClick();
        waitFor(() -> stubserver.Store.marked(stored, "isFavorite", "1"));
        assertTrue("the favourite did not reach the server", stubserver.Store.marked(stored, "isFavorite", "1"));

        screen.findViewById(R.id.share_container).performClick();
        ShadowLooper.idleMainLooper();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(share), share instanceof InfoShareDialog && share.isShowing());
        share.dismiss();

        // a comment through the bar's input, once the answers to the taps above are in and later than the 500 ms that all taps share
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        View bar = screen.findViewById(Ids.bottom_layout);
        bar.findViewById(Ids.comment_input).performClick();
        ShadowLooper.idleMainLooper();
        View input = screen.findViewById(Ids.comment_input); // the screen's input (SimpleInputView), before the bar
        ((TextView) input.findViewById(R.id.et_input)).setText("Nice goal!");
        input.findViewById(R.id.tv_send).performClick();
        waitFor(() -> StubServer.start().store().find("comments", java.util.Map.of("content", "Nice goal!")).size() == 1);
        assertEquals(1, StubServer.start().store().find("comments", java.util.Map.of("content", "Nice goal!")).size());
        // the new comment is a comment row at the end of the list at once (a row without the comment type broke the list)
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rowOf(list, "Nice goal!") >= 0);
        assertTrue("the new comment is no row of the list", rowOf(list, "Nice goal!") >= 0);
        list.scrollToPosition(rowOf(list, "Nice goal!"));
        waitFor(() -> texts(root, new ArrayList<>()).contains("Nice goal!"));
        OnScreen.assertTextOnScreen(root, "Nice goal!");
        // the row names its author, the signed-in user as the server knows them, and the time it was saved
        List<String> row = texts(list.getLayoutManager().findViewByPosition(rowOf(list, "Nice goal!")), new ArrayList<>());
        assertTrue(row.toString(), row.contains("球迷一号"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith(java.time.LocalDate.now().toString())));

        int reports = StubServer.start().store().all("reports").size();
        screen.findViewById(Ids.title_report).performClick();
        ShadowLooper.idleMainLooper();
        Dialog reasons = ShadowDialog.getLatestDialog();
        List<TextView> rows = new ArrayList<>();
        collect(reasons.getWindow().getDecorView(), rows);
        TextView spam = null;
        for (TextView t : rows) if ("垃圾广告".contentEquals(t.getText())) spam = t;
        assertNotNull("no report reasons", spam);
        spam.performClick();
        waitFor(() -> StubServer.start().store().all("reports").size() > reports);
        assertEquals(reports + 1, StubServer.start().store().all("reports").size());

        ARG again = open(ARG.class, "1", false, "精彩的比赛！");
        TextView likes = again.findViewById(Ids.bottom_layout).findViewById(Ids.like_count);
        assertEquals("4", String.valueOf(likes.getText()));
        assertTrue(likes.isSelected());
        assertTrue(texts(again.getWindow().getDecorView(), new ArrayList<>()).contains("Nice goal!"));
        assertTrue("the reopened page forgot the follow", texts(again.getWindow().getDecorView(), new ArrayList<>()).contains("已关注"));
        ImageView collect = again.findViewById(R.id.collect_icon);
        assertEquals(R.drawable.ic_collected, shadowOf(collect.getDrawable()).getCreatedFromResId());
        // another reader sees the count of all likes, none of them hers
        Session.signIn(3);
        TextView hers = open(ARG.class, "1", false, "精彩的比赛！").findViewById(Ids.bottom_layout).findViewById(Ids.like_count);
        assertEquals("4", String.valueOf(hers.getText()));
        assertEquals(false, hers.isSelected());
    }

    /** A comment with three pictures shows them side by side at one width. */
    @Test
    public void aCommentsThreePicturesShowAtOneWidth() throws Exception {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", "109");
        comment.addProperty("itemType", 1);
        comment.addProperty("newsId", "3");
        comment.addProperty("replyId", "");
        comment.addProperty("content", "三张图");
        comment.addProperty("userId", "3");
        comment.addProperty("nickName", "观众三号");
        for (int i = 1; i <= 3; i++) comment.addProperty("imgUrl" + i, "http://{host}/h5/img/r10" + i + ".jpg");
        StubServer.start().store().all("comments").add(comment);
        InformationDetailActivity screen = open(InformationDetailActivity.class, "3", true, "德比集锦");
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> rowOf(list, "三张图") >= 0);
        list.scrollToPosition(rowOf(list, "三张图"));
        waitFor(() -> list.getLayoutManager().findViewByPosition(rowOf(list, "三张图")) != null);
        ViewGroup pictures = list.getLayoutManager().findViewByPosition(rowOf(list, "三张图")).findViewById(R.id.comment_img_list);
        waitFor(() -> pictures.getChildCount() == 3);
        assertEquals(3, pictures.getChildCount());
        int first = pictures.getChildAt(0).getWidth();
        for (int i = 1; i < 3; i++) {
            assertTrue("picture widths " + first + " and " + pictures.getChildAt(i).getWidth(),
                    Math.abs(first - pictures.getChildAt(i).getWidth()) <= 1);
        }
    }

    @Test
    public void videoNewsShowsItsTitleAndASignedInLikeStaysAfterReload() throws Exception {
        StubServer.start();
        signIn();
        InformationDetailActivity screen = open(InformationDetailActivity.class, "3", true, "德比集锦");
        OnScreen.assertTextOnScreen(screen.getWindow().getDecorView(), "德比集锦");

        // a comment from the bottom bar: its page hands the sent comment back to the list
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ; // the starts before it (the route's own)
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // a reader at the list's end: its last row is laid out
        screen.findViewById(Ids.bottom_layout).findViewById(Ids.comment_input).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult write = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the bar's input opened nothing", write);
        assertEquals(ReplyActivity.class.getName(), write.intent.getComponent().getClassName());
        Activity reply = Robolectric.buildActivity(ReplyActivity.class, write.intent).setup().get();
        ((TextView) reply.findViewById(R.id.et_news_reply)).setText("好球集锦");
        reply.findViewById(R.id.btn_news_reply_send).performClick();
        waitFor(reply::isFinishing);
        shadowOf(screen).receiveResult(write.intent, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        ShadowLooper.idleMainLooper(); // the new row laid out in the last row's place (a holder moved past the list's end crashed)
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        waitFor(() -> rowOf(list, "好球集锦") >= 0);
        list.scrollToPosition(rowOf(list, "好球集锦"));
        waitFor(() -> OnScreen.shows(screen.getWindow().getDecorView(), "好球集锦"));
        OnScreen.assertTextOnScreen(screen.getWindow().getDecorView(), "好球集锦");

        JsonObject stored = StubServer.start().store().byId("news", "3");
        screen.findViewById(Ids.bottom_layout).findViewById(R.id.layout_like).performClick();
        waitFor(() -> stubserver.Store.marked(stored, "isLike", "1"));
        assertTrue("the like did not reach the server", stubserver.Store.marked(stored, "isLike", "1"));

        InformationDetailActivity again = open(InformationDetailActivity.class, "3", true, "德比集锦");
        TextView likes = again.findViewById(Ids.bottom_layout).findViewById(R.id.tv_like_count);
        assertEquals("6", String.valueOf(likes.getText()));
        assertTrue(likes.isSelected());
        // the comment on the video itself (reply id "0") is listed again
        androidx.recyclerview.widget.RecyclerView rows = again.findViewById(R.id.recycler_view);
        waitFor(() -> rowOf(rows, "好球集锦") >= 0);
        assertTrue("the video's comment is not listed after reopening", rowOf(rows, "好球集锦") >= 0);
    }
}
