package com.fenlelia.vip.hxty.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The match tab, found by its route as the home screen finds it, shows its sports and the football list tabs;
 * its filter button opens the match filter, whose 赛事 page shows its empty state; 赛程's calendar button opens the calendar.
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
        // its 赛事 page can't load its leagues (the request's path is hidden) and says so
        for (int i = 0; i < 150 && !OnScreen.shows(window, "加载失败，点击重试"); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(window, "加载失败，点击重试");

        // 赛程's calendar button opens the calendar
        View schedule = OnScreen.assertTextOnScreen(home.getView(), "赛程");
        while (!schedule.isClickable()) schedule = (View) schedule.getParent();
        schedule.performClick();
        View dateButton = null;
        for (int i = 0; i < 150 && dateButton == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            dateButton = onScreen(home.getView(), R.id.iv_select_date);
        }
        assertNotNull("赛程 shows no calendar button", dateButton);
        Thread.sleep(600); // past the list's guard against taps under 500 ms apart
        dateButton.performClick();
        ShadowLooper.idleMainLooper();
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue("the calendar did not open", calendar != null && calendar.isShowing());
        OnScreen.assertOnScreen(calendar.findViewById(R.id.tl));
        OnScreen.assertTextOnScreen(calendar.getWindow().getDecorView(), "确定");
    }

    private static View onScreen(View v, int id) {
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }
}
