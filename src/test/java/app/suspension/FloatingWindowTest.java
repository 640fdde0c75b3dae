/*
 * Drives the floating feature through real activities under Robolectric: ShadowSettings toggles
 * the overlay permission, items go into the SuspensionStore singleton, and SuspensionWindowManager
 * shows, hides or reuses its overlay view. The cases find that view among the views the shadow
 * WindowManager holds, filtered by the TYPE_APPLICATION_OVERLAY layout type. The store and the
 * manager are process-wide singletons shared by every case, so each case that adds an item removes
 * it again, and the last case resets the manager's static instance by reflection before and after
 * it runs.
 */
package app.suspension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.ui.detail.ARG;
import com.google.gson.JsonObject;
import com.fenlelia.vip.common.manager.levitation.suspension.BBC;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionItem;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionStore;

import java.util.ArrayList;
import java.util.List;

import helper.LoginHelper;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * With the overlay permission granted, the home screen's resume shows the floating ball over the app for the pages
 * kept in the floating list; tapping it opens the list (BBC) with those pages.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingWindowTest {

    @Test
    public void articleFloatButtonAtTheCommentsAddsTheArticle() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // comments enough that the list scrolls its comment header to the top
        for (int i = 0; i < 3; i++) {
            // The copy of comment 101 loses its id before it is added, so it does not carry 101's
            // id into the store.
            JsonObject comment = StubServer.start().store().byId("comments", "101").deepCopy();
            comment.remove("id");
            StubServer.start().store().add("comments", comment, null);
        }
        Router.init(app);
        LoginHelper.openNewsDetail(app, "1", false);
        ARG article = Robolectric.buildActivity(ARG.class, Session.started(app)).setup().get();
        androidx.recyclerview.widget.RecyclerView list = article.findViewById(R.id.recycler_view);
        // Up to 300 rounds of 20 ms for at least three rows, enough that the first row can be
        // scrolled fully off the top.
        for (int i = 0; i < 300 && list.getChildCount() < 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // the article's header row (title, author) scrolled away: the comment header is the top row
        list.scrollBy(0, list.getChildAt(0).getHeight() + 10);
        // Lets the layout pass that follows the scroll run before the button is looked up and
        // checked on screen.
        ShadowLooper.idleMainLooper();
        View floatButton = article.findViewById(R.id.title_float);
        OnScreen.assertOnScreen(floatButton);
        // without the permission the button asks for it: the message, then its two answers side by side below it
        ShadowSettings.setCanDrawOverlays(false);
        floatButton.performClick();
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView message = OnScreen.assertTextOnScreen(prompt, "悬浮窗权限"), go = OnScreen.assertTextOnScreen(prompt, "现在去开启"),
                later = OnScreen.assertTextOnScreen(prompt, "暂不开启");
        int[] messageAt = new int[2], goAt = new int[2], laterAt = new int[2];
        message.getLocationInWindow(messageAt);
        go.getLocationInWindow(goAt);
        later.getLocationInWindow(laterAt);
        // The message must end at or above go's top, later must share go's row, and later must
        // start at or right of go's right edge; for example, a message 40 px high at y 100 needs
        // go at y 140 or lower.
        assertTrue("the prompt is not laid out as a dialog", goAt[1] >= messageAt[1] + message.getHeight() && laterAt[1] == goAt[1] && laterAt[0] >= goAt[0] + go.getWidth());
        // Dismissing with the second answer and then granting the permission makes the next click
        // take the other branch: article 1 is stored and the page finishes.
        later.performClick();
        ShadowSettings.setCanDrawOverlays(true);
        floatButton.performClick();
        assertTrue(SuspensionStore.getInstance().contains("1"));
        assertTrue(article.isFinishing());
        // Article 1 leaves the shared store so later cases start without it.
        SuspensionStore.getInstance().remove("1");
    }

    @Test
    public void ballShowsOverTheAppAndOpensTheFloatingList() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // an article kept in the floating list, as the news page's float button stores it (ARG)
        SuspensionStore.getInstance().put(new SuspensionItem("77", "", "Derby report", 4, System.currentTimeMillis()));
        // Stamped 1 ms after 77, and the row checks below expect Derby report in the first row and
        // 78 in the second.
        SuspensionStore.getInstance().put(new SuspensionItem("78", "", "Cup final", 4, System.currentTimeMillis() + 1));

        // as HomeActivity.onResume
        if (SuspensionWindowManager.hasOverlayPermission(home)) {
            // Checking isShown first keeps a repeated resume from calling show on a ball that
            // already exists.
            if (!SuspensionWindowManager.getInstance().isShown()) {
                SuspensionWindowManager.getInstance().show(home);
                SuspensionWindowManager.getInstance().revealIfPermitted(home);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(SuspensionWindowManager.getInstance().isShown());
        WindowManager windows = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> overlays = new ArrayList<>();
        // The shadow lists every view added through the window manager; keeping only overlay-type
        // views must leave exactly one.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(view);
        }
        assertEquals(1, overlays.size());
        View ball = overlays.get(0);
        assertEquals(View.VISIBLE, ball.getVisibility());

        // One click must both start an activity from the application context and hide the ball,
        // both checked right after.
        ball.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the ball opened nothing", started);
        assertEquals(BBC.class.getName(), started.getComponent().getClassName());
        assertEquals(View.GONE, ball.getVisibility());

        // Built from the very intent the ball started, so the list reads exactly the extras the
        // ball put there.
        BBC list = Robolectric.buildActivity(BBC.class, started).setup().get();
        ViewGroup rows = list.findViewById(R.id.li);
        // One row per stored item: 77 and 78.
        assertEquals(2, rows.getChildCount());
        assertEquals("Derby report", ((TextView) rows.getChildAt(0).findViewById(R.id.gc)).getText().toString());
        // the rows stack: each shows its title and its delete button
        assertTrue("the rows are not stacked", rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
        for (int i = 0; i < 2; i++) {
            OnScreen.assertOnScreen(rows.getChildAt(i).findViewById(R.id.gc));
            OnScreen.assertOnScreen(rows.getChildAt(i).findViewById(R.id.qd));
        }
        // a tap on the second row's title opens its article
        Rect title = new Rect();
        // The global visible rectangle of the second row's gc view; its centre is where the touch
        // events land.
        rows.getChildAt(1).findViewById(R.id.gc).getGlobalVisibleRect(title);
        View window = list.getWindow().getDecorView();
        // A real down and up pair, 10 ms apart, sent through the decor view instead of
        // performClick, so the tap reaches whichever view handles touches at that point.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, title.centerX(), title.centerY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, title.centerX(), title.centerY(), 0));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertNotNull("tapping the title opened nothing", opened);
        // 78 belongs to the second row, so the article opened is the tapped one and not the first.
        assertEquals("78", opened.getStringExtra("NEWS_ID"));
    }

    @Test
    public void finishedMatchWithoutStatusCodeShowsTheDefaultLabel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // a match kept in the floating list that an earlier poll reported finished (state 4) with no status code
        SuspensionItem match = new SuspensionItem("80", "", "", 1, System.currentTimeMillis() + 1000);
        match.setState("4");
        SuspensionStore.getInstance().put(match);
        // The finally block removes item 80 even when an assertion fails, since the store outlives
        // this case.
        try {
            BBC list = Robolectric.buildActivity(BBC.class, new Intent(app, BBC.class)).setup().get();
            ViewGroup rows = list.findViewById(R.id.li);
            // the match is the newest entry, so its row comes last
            View row = rows.getChildAt(rows.getChildCount() - 1);
            // With no rows getChildAt returns null, and the check then fails with the message
            // below instead of a NullPointerException.
            TextView status = row == null ? null : row.findViewById(R.id.qj);
            assertNotNull("the finished match's row is not shown", status);
            assertEquals("已取消", status.getText().toString());
        } finally {
            SuspensionStore.getInstance().remove("80");
        }
    }

    @Test
    public void showingTheBallAgainKeepsOneBallThatFullScreenHides() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Application app = RuntimeEnvironment.getApplication();
        // a manager of this case's application, not one left by another case
        java.lang.reflect.Field manager = SuspensionWindowManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // Sets the private static field to null by reflection so the next getInstance call does
        // not hand back an earlier manager.
        manager.set(null, null);
        SuspensionStore.getInstance().put(new SuspensionItem("79", "", "Match preview", 4, System.currentTimeMillis()));
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // as the news detail's player shows it on each change of state out of full screen (InformationDetailActivity)
        SuspensionWindowManager.getInstance().show(detail);
        // A second show right after the first; the count below must stay at one overlay view.
        SuspensionWindowManager.getInstance().show(detail);
        ShadowLooper.idleMainLooper();
        List<View> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) overlays.add(view);
        }
        assertEquals(1, overlays.size());
        // full screen hides the ball
        SuspensionWindowManager.getInstance().hideWindow(detail);
        assertEquals(View.GONE, overlays.get(0).getVisibility());
        // Clears the singleton again so a later case does not receive this case's manager.
        manager.set(null, null);
        SuspensionStore.getInstance().remove("79");
    }
}
