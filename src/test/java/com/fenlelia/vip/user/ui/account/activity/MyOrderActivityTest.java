package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.fenlelia.vip.common.manager.UserSession;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.ViewIds;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * The 'me' tab's tip-orders entry opens /USER/CZ on the orders page; the tab strip takes the one page from the
 * pager (its titles list is empty) and the orders list answers with its empty hint; on the subscriptions page the
 * tips of the followed experts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void tipOrdersPageShowsInItsTab() throws Exception {
        StubServer.start();
        Session.signIn(1);
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment's "my tip orders" does
        Router.getInstance().build("/USER/CZ").withLong("user_id", 1L).withInt("tabIndex", 1).navigation(app);
        Intent started = Session.started(app);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, started).setup().get();

        SlidingTabLayout tabs = orders.findViewById(ViewIds.tab_layout);
        assertEquals(1, tabs.getTabCount());
        View root = orders.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "我的订单");
        for (int i = 0; i < 250 && !OnScreen.shows(root, "暂无订单"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(root, "暂无订单");
    }

    /** The subscriptions page (tabIndex 0) lists the tips of the experts the user follows. */
    @Test
    public void subscriptionsListTheFollowedExpertsTips() throws Exception {
        StubServer.start().store().mark("users", "2", "isFollow", true, null, "1");
        Session.signIn(1);
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment's "my subscriptions" does
        Router.getInstance().build("/USER/CZ").withLong("user_id", 1L).withInt("tabIndex", 0).navigation(app);
        MyOrderActivity page = Robolectric.buildActivity(MyOrderActivity.class, Session.started(app)).setup().get();
        View root = page.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "我的订阅");
        for (int i = 0; i < 250 && !OnScreen.shows(root, "Red FC 胜"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(root, "Red FC 胜");
        OnScreen.assertTextOnScreen(root, "编辑二号");
    }
}
