package com.fenlelia.vip.hxty3.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenlelia.vip.R;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import router.Router;
import run.OnScreen;
import stubserver.StubServer;

/**
 * The e-sports league page, opened by its route (its only caller, DrameLixFragment, is left out of the build).
 * It shows the standings, schedule, teams and rankings tabs; its league request asks a path the code hides (ApiUrls),
 * and the page shows the server's error. The team and player pages, opened by their routes, show their headers.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {

    @Test
    public void leaguePageShowsItsTabsAndTheServersError() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/E_MATCH/ROUTER_GAME_DETAIL").navigation(caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull("the route opened nothing", started);
        assertEquals(GameDetailActivity.class.getName(), started.getComponent().getClassName());

        GameDetailActivity page = Robolectric.buildActivity(GameDetailActivity.class, started).setup().get();
        SlidingTabLayout tabs = page.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("未知接口 (空)", ShadowToast.getTextOfLatestToast());
        // the league header with its follow button, then the tabs' pages
        OnScreen.assertOnScreen(page.findViewById(R.id.ll_follow));
        OnScreen.assertOnScreen(page.findViewById(R.id.view_pager));
    }

    @Test
    public void teamAndPlayerPagesShowTheirHeaders() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the team page: back and follow, logo and name, the captioned figures, then the tabs' pages
        Router.getInstance().build("/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY").navigation(caller);
        TeamDataDetailActivity team = Robolectric.buildActivity(TeamDataDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.iv_back, R.id.iv_follow, R.id.iv_style, R.id.tv_style_name, R.id.viewpager}) OnScreen.assertOnScreen(team.findViewById(id));
        OnScreen.assertTextOnScreen(team.getWindow().getDecorView(), "世界排名");
        // its second tab: the switch between recent and upcoming matches, side by side
        ((View) ((SlidingTabLayout) team.findViewById(R.id.tabLayout)).getTitleView(1).getParent()).performClick();
        View recent = OnScreen.assertTextOnScreen(team.getWindow().getDecorView(), "近期赛事");
        assertEquals(recent.getTop(), OnScreen.assertTextOnScreen(team.getWindow().getDecorView(), "赛事预告").getTop());
        // the player page: the header with avatar under the bar with back and follow, then the data
        Router.getInstance().build("/E_MATCH/TEAM_DATA_PLAYER_DETAIL_ACTIVITY").navigation(caller);
        PlayerDetailActivity player = Robolectric.buildActivity(PlayerDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        for (int id : new int[]{R.id.mxr, R.id.myw, R.id.m4f, R.id.m2j}) OnScreen.assertOnScreen(player.findViewById(id));
    }
}
