/*
 * Walks an expert from the match picker to a published tip against the stub server. User 2 is
 * signed in and the picker is reached through its router path with a publish flag. Each next
 * screen is then built from the intent the previous one started, collected by nextStarted. On the
 * way the test ticks the upcoming match and checks the price chips. It then meets the short-title
 * refusal and the free-publish prompt, and finally reads the stored tip, the success page and the
 * tip's own page.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty2.entity.MaterialMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchSelectParams;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialMatchSelectAdapter;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.fenlelia.vip.hxty2.view.widget.MaterialOddView;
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

import app.resources.IdRes2;
import app.resources.StringRes2;
import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/** An expert picks a match, sees the prices the server's rule allows, publishes a tip for it and sees it on its page. */
@RunWith(RobolectricTestRunner.class)
public class PublishTipTest {
    /**
     * Id of the dialog button the test taps to confirm the free-publish prompt; it comes from a
     * second resource class, unlike the page ids.
     */
    private static final int CONFIRM = app.resources2.IdRes2.gp;

    @After
    public void signOut() {
        UserSession.logout();
    }

    /**
     * Gathers the text of each shown TextView under v, depth first, into out and returns it for
     * inline use in assertions and wait conditions.
     */
    static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /**
     * Waits up to 300 rounds of drain and 20 ms sleep (about 6 s) for done, then drains once more.
     * It does not throw on timeout, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls the shadow of from for its next started activity, draining the main looper each round,
     * up to 250 tries at 20 ms (about 5 s). It returns null if nothing was started by then, which
     * covers navigations that only happen after a server reply.
     */
    static Intent nextStarted(android.content.ContextWrapper from) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(from).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        return started;
    }

    @Test
    public void expertPicksAMatchPublishesATipAndSeesTheSuccessPage() throws Exception {
        StubServer server = StubServer.start();
        // signed in as the login screen stores its result; user 2 is a certified expert on the server
        UserInfo user = new UserInfo();
        user.setUid(2L);
        user.setToken("token-2");
        user.setNickName("编辑二号");
        UserManager.saveUserInfo(user);

        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment.onPostRedSlipsClick builds it
        MaterialMatchSelectParams params = new MaterialMatchSelectParams();
        params.setPublish(true);
        Router.getInstance().build("/INFORMATION/BGK").withSerializable("params", params).navigation(app);
        // navigation(app) starts from the application context, so the intent is read from the
        // application's shadow, not from an activity's.
        Intent started = nextStarted(app);
        assertNotNull("the route opened nothing", started);
        MaterialMatchSelectActivity select = Robolectric.buildActivity(MaterialMatchSelectActivity.class, started).setup().get();

        MaterialFootBallSelectFragment football = null;
        for (Fragment f : select.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaterialFootBallSelectFragment && football == null) football = (MaterialFootBallSelectFragment) f;
        }
        assertNotNull(football);
        View page = football.getView();
        RecyclerView list = page.findViewById(IdRes2.recycler_view);
        // the author check lets the expert publish: the rows get their check boxes
        waitFor(() -> select.isPublished() && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue("publishing not opened for a certified expert", select.isPublished());
        assertEquals(2, list.getAdapter().getItemCount());
        List<MaterialMatch> rows = ((MaterialMatchSelectAdapter) list.getAdapter()).getData();
        int upcoming = -1;
        // Finds the row by host team rather than by position, since the row order comes from the
        // server. If several rows share the name, the last one wins.
        for (int i = 0; i < rows.size(); i++) if ("Green FC".equals(rows.get(i).getHostTeamName())) upcoming = i;
        assertTrue("no row of the upcoming match", upcoming >= 0);
        // Scrolling and draining make the RecyclerView lay the row out;
        // findViewHolderForAdapterPosition gives null for a position with no bound view.
        list.scrollToPosition(upcoming);
        final int at = upcoming;
        ShadowLooper.idleMainLooper();
        assertNotNull("the row was not laid out", list.findViewHolderForAdapterPosition(at));
        View row = list.findViewHolderForAdapterPosition(at).itemView;
        OnScreen.assertTextOnScreen(row, "Green FC");
        OnScreen.assertOnScreen(row.findViewById(IdRes2.iv_box));
        row.findViewById(IdRes2.iv_box).performClick();
        ShadowLooper.idleMainLooper();
        TextView publish = page.findViewById(IdRes2.btn_publish);
        assertEquals("发布有料 1场", publish.getText().toString());
        publish.performClick();

        Intent toPublish = nextStarted(select);
        assertNotNull("publishing opened nothing", toPublish);
        assertEquals(MaterialPublishActivity.class.getName(), toPublish.getComponent().getClassName());
        MaterialPublishActivity form = Robolectric.buildActivity(MaterialPublishActivity.class, toPublish).setup().get();
        // Submit is polled until visible before the form is used, so the form's own loading has
        // finished first.
        View submit = form.findViewById(res.Ids.lc3);
        waitFor(() -> submit.getVisibility() == View.VISIBLE);
        OnScreen.assertTextOnScreen(form.getWindow().getDecorView(), "英超  Green FC VS White FC");

        // the price chips: free, then the limits of the author's publishing rule on the server
        com.fenlelia.vip.hxty2.view.widget.MaterialPriceSelectorView prices = null;
        // Walks every view of the form and keeps the last MaterialPriceSelectorView in tree order.
        for (View v : all(form.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof com.fenlelia.vip.hxty2.view.widget.MaterialPriceSelectorView) prices = (com.fenlelia.vip.hxty2.view.widget.MaterialPriceSelectorView) v;
        }
        final View chips = prices;
        // The rule's prices arrive after the form opens, so 28 is polled for before all five chips
        // are asserted: free plus the four limits.
        waitFor(() -> texts(chips, new ArrayList<>()).contains("28"));
        assertTrue(texts(chips, new ArrayList<>()).toString(), texts(chips, new ArrayList<>()).containsAll(List.of("免费", "8", "18", "28", "58")));

        MaterialOddView odds = null;
        // Taps the first odd of the last MaterialOddView under that container, so a result is
        // chosen before the title is checked.
        for (View v : all(form.findViewById(res.Ids.ldt), new ArrayList<>())) if (v instanceof MaterialOddView) odds = (MaterialOddView) v;
        odds.getOddTextView(0).performClick();
        // a title under ten characters is refused with the rule's words
        ((EditText) form.findViewById(res.Ids.lfn)).setText("Green FC");
        // With an odd chosen but an eight-character title, "Green FC", submit must open the
        // refusal dialog instead of publishing.
        submit.performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog refused = ShadowDialog.getLatestDialog();
        OnScreen.assertTextOnScreen(refused.getWindow().getDecorView(), "标题不能少于10个字");
        refused.dismiss();
        // Idling with a duration moves Robolectric's clock forward, which a time-based guard
        // measures; a plain idle would leave the clock where it was.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // past the button's double-tap guard
        ((EditText) form.findViewById(res.Ids.lfn)).setText("Green FC win at home today");
        ((EditText) form.findViewById(res.Ids.lf6)).setText("Green FC have won their last five home games and White FC are missing players.");
        submit.performClick();
        ShadowLooper.idleMainLooper();
        // no price picked: the app asks to publish free, and confirming publishes
        android.app.Dialog free = ShadowDialog.getLatestDialog();
        assertNotNull("no free-tip prompt", free);
        OnScreen.assertTextOnScreen(free.getWindow().getDecorView(), "免费发布");
        free.findViewById(CONFIRM).performClick();

        Intent done = nextStarted(form);
        assertNotNull("the publish led nowhere", done);
        assertEquals(PublishSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The stored tip must carry the long title typed second, not the refused short one.
        JsonObject kept = server.store().all("tips").get(0);
        assertEquals("Green FC win at home today", kept.get("title").getAsString());
        PublishSuccessActivity success = Robolectric.buildActivity(PublishSuccessActivity.class, done).setup().get();
        // The toolbar title is compared with publish_result through getString, so the check
        // follows the app's resources.
        assertEquals(success.getString(StringRes2.publish_result), ((TextView) success.findViewById(IdRes2.toolbar_title)).getText().toString());

        // its page shows the tip as published: title, reason, author and match
        success.findViewById(IdRes2.view_detail_button).performClick();
        Intent detail = nextStarted(success);
        assertNotNull("the tip's page did not open", detail);
        assertEquals(BFQ.class.getName(), detail.getComponent().getClassName());
        // The tip is fetched from the server, so the page's texts are polled until the new title
        // appears.
        View shown = Robolectric.buildActivity(BFQ.class, detail).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(shown, new ArrayList<>()).contains("Green FC win at home today"));
        OnScreen.assertTextOnScreen(shown, "Green FC win at home today");
        OnScreen.assertTextOnScreen(shown, "编辑二号");
        // a new tip has no views yet (below the reason, scrolled to)
        View views = shown.findViewById(IdRes2.tv_views);
        // requestRectangleOnScreen with immediate set to true asks the scrolling parents to bring
        // the views line into view, so the on-screen check can see it.
        views.requestRectangleOnScreen(new android.graphics.Rect(0, 0, views.getWidth(), views.getHeight()), true);
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(shown, "0人查看");
        // The match line is matched as any shown text naming both teams, so its separator or
        // league prefix does not matter.
        assertTrue(texts(shown, new ArrayList<>()).toString(), texts(shown, new ArrayList<>()).stream().anyMatch(t -> t.contains("Green FC") && t.contains("White FC")));
    }

    /**
     * Collects v and every descendant, each parent before its children, into out. Unlike texts, it
     * keeps views of any type and ignores visibility.
     */
    static List<View> all(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        return out;
    }
}
