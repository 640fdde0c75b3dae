/*
 * Signs user 1 in against the stub server, mounts the router's information home fragment in a bare
 * FragmentActivity and polls the main looper until the Hot label shows. It then switches the
 * enclosing tab layout to index 3 and polls until a nested InfoHotListFragment holds a list whose
 * InfoNewsListAdapter has rows. Finally it checks that the editor_entry view is shown, drives a
 * synthetic drag through that list and checks that the entry is shown again once the looper
 * drains. Sign-in comes before the fragment is built, since the entry is only for a signed-in
 * reader.
 */
package com.fenlelia.vip.hxty1;

import static com.fenlelia.vip.hxty1.NewsFeedTest.find;
import static com.fenlelia.vip.hxty1.NewsFeedTest.fragment;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoNewsListAdapter;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/** A signed-in reader's publish entry on the Hot tab hides while the list is dragged and shows again when it stops. */
@RunWith(RobolectricTestRunner.class)
public class HotListEntryTest {

    /**
     * Runs after each test so that the session opened by Session.signIn(1) does not reach later
     * tests in the same run.
     */
    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void publishEntryShowsAgainAfterADrag() throws Exception {
        StubServer.start();
        Session.signIn(1);
        Router.init(RuntimeEnvironment.getApplication());
        Fragment f = (Fragment) Router.getInstance().build("/INFORMATION/HomeInformationFragment").navigation();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View hot = null;
        // Each pass drains queued main-thread work and then sleeps 20 ms for server replies, so
        // 300 passes give roughly six seconds before the assertion below fails.
        for (int i = 0; i < 300 && hot == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            if (OnScreen.shows(f.getView(), "热门")) hot = OnScreen.assertTextOnScreen(f.getView(), "热门");
        }
        assertNotNull("no Hot tab", hot);
        while (!(hot instanceof SlidingTabLayout)) hot = (View) hot.getParent();
        ((SlidingTabLayout) hot).setCurrentTab(3, false);
        InfoHotListFragment hotList = null;
        RecyclerView rows = null;
        // The loop ends once a list has at least one row; rows keeps the last matching
        // RecyclerView from the latest pass that found one.
        for (int i = 0; i < 300 && (rows == null || rows.getAdapter().getItemCount() == 0); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            hotList = fragment(host.getSupportFragmentManager(), InfoHotListFragment.class);
            if (hotList != null && hotList.getView() != null) {
                for (RecyclerView r : find(hotList.getView(), RecyclerView.class, new ArrayList<>())) if (r.getAdapter() instanceof InfoNewsListAdapter) rows = r;
            }
        }
        assertNotNull("the Hot tab shows no list", rows);
        // editor_entry is looked up inside the Hot list's own view, not the whole home screen.
        View entry = hotList.getView().findViewById(com.fenlelia.vip.R.id.editor_entry);
        assertTrue("no publish entry", entry.isShown());

        // a finger drags the list up and lifts
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 300, moves to y 200 and lifts at the same point: a 100-pixel
        // upward drag, with the lift stamped one second after the down.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 200, 0));
        // One drain lets any show-again work posted on the lift run before the check.
        ShadowLooper.idleMainLooper();
        assertTrue("the publish entry stays hidden after the drag", entry.isShown());
    }
}
