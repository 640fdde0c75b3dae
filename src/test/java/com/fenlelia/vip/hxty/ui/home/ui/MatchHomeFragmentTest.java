package com.fenlelia.vip.hxty.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty.ui.match.filter.MatchFilterActivity;
import com.fenlelia.vip.hxty.ui.match.scorelist.ui.football.GoingFootballFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * J04: the match tab, found by its route as the home screen finds it, shows its sports and the football list tabs;
 * its filter button opens the match filter.
 * The football list asks MatchHttpApi.queryAllByStatusUrl / recoupQueryAllByStatusUrl, paths the code hides: the
 * server answers with its error envelope, and the live list shows that error in its placeholder, with no rows; all of
 * it on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchHomeFragmentTest {

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private static GoingFootballFragment going(Fragment root) {
        if (root instanceof GoingFootballFragment) return (GoingFootballFragment) root;
        if (!root.isAdded()) return null;
        for (Fragment f : root.getChildFragmentManager().getFragments()) {
            GoingFootballFragment found = going(f);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void footballTabShowsItsListsAndTheServersError() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Fragment home = (Fragment) Router.getInstance().build("/SCORE/MatchHomeFragment").navigation();
        assertNotNull(home);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        GoingFootballFragment live = null;
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 300 && !shown.contains("未知接口 (空)"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); // frames: the screen's layout
            Thread.sleep(20);
            if (live == null) live = going(home);
            shown.clear();
            if (live != null && live.getView() != null) texts(live.getView().findViewById(R.id.placeholder_view), shown);
        }
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        for (String tab : new String[]{"足球", "篮球", "电竞", "其他", "即时", "赛程", "赛果", "关注"}) {
            OnScreen.assertTextOnScreen(home.getView(), tab);
        }
        assertNotNull("no football live list", live);
        assertTrue("the server's error is not shown: " + shown, shown.contains("未知接口 (空)"));
        OnScreen.assertTextOnScreen(live.getView(), "未知接口 (空)");
        assertEquals(View.VISIBLE, live.getView().findViewById(R.id.placeholder_view).getVisibility());
        assertEquals(0, ((RecyclerView) live.getView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // the filter button opens the football match filter: its tabs, its pages, and its bottom bar
        home.getView().findViewById(R.id.li8).performClick();
        android.content.Intent filter = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull("the filter button opened nothing", filter);
        assertEquals(MatchFilterActivity.class.getName(), filter.getComponent().getClassName());
        MatchFilterActivity page = Robolectric.buildActivity(MatchFilterActivity.class, filter).setup().get();
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View window = page.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(window, "国家/地区");
        OnScreen.assertOnScreen(page.findViewById(R.id.view_pager));
        OnScreen.assertTextOnScreen(window, "确定");
    }
}
