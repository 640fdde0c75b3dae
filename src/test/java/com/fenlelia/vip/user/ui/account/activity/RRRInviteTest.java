package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.R;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.StringIds;
import router.Router;
import run.OnScreen;
import run.Session;
import stubserver.StubServer;

/**
 * The news tab's invite event, once the server's activity rule arrives, opens the invite page (/USER/RRR) for the
 * signed-in user; the page reads the uid that it hands on to its records and withdrawal screens, shows the rule
 * and, as the invite figures' path is hidden, its load error.
 */
@RunWith(RobolectricTestRunner.class)
public class RRRInviteTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void inviteEntryOpensTheInvitePageForTheSignedInUser() throws Exception {
        StubServer.start();
        Session.signIn(1);
        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);

        // the activity rule that the server answers (-usercenter/activity/v1/get/rule)
        JsonObject rule = new JsonObject();
        rule.addProperty("leastMoney", "1000");
        rule.addProperty("ruleExplain", "Invite a friend and earn a reward");
        StubServer.start().store().add("rules", rule, new JsonObject());
        // a news tab of label type 2, as the news page builds it; its add_friend event (whose sender is
        // hidden) asks the server for the rule and opens the invite page with it
        InfoHotListFragment hot = InfoHotListFragment.newInstance("1", 2, "", "", "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hot).commitNow();
        ShadowLooper.idleMainLooper();
        LiveEventBus.get("add_friend", Boolean.class).post(true);

        Intent started = Session.started(app);
        assertEquals(RRR.class.getName(), started.getComponent().getClassName());
        RRR page = Robolectric.buildActivity(RRR.class, started).setup().get();
        assertEquals("1", page.getUid());
        assertEquals("Invite a friend and earn a reward", ((TextView) page.findViewById(R.id.jyu)).getText().toString());
        for (int i = 0; i < 250 && !page.getStateLayout().isErrorState(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue("no error shown for the failed invite request", page.getStateLayout().isErrorState());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(page.getStateLayout());
        View root = page.getWindow().getDecorView();
        OnScreen.assertTextOnScreen(root, "重新加载");

        // the title bar's right word opens the invite records for this user
        OnScreen.assertTextOnScreen(root, "邀请记录").performClick();
        Intent records = Session.started(page);
        assertEquals(SSS.class.getName(), records.getComponent().getClassName());
        assertEquals("1", records.getStringExtra("uid"));
        // the records page captions its two figures
        View recordsRoot = Robolectric.buildActivity(SSS.class, records).setup().get().getWindow().getDecorView();
        OnScreen.assertTextOnScreen(recordsRoot, "邀请人数");
        OnScreen.assertTextOnScreen(recordsRoot, "累计佣金");
    }

    @Test
    public void commissionWithdrawalRefusesAnAmountPastTheBalance() throws Exception {
        StubServer.start();
        Session.signIn(1);
        // as the invite page's withdraw button opens it: 50 of commission, at least 10
        FragmentActivity invite = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WdActivity.start(invite, "1", 0, 5000, 5000, "1000");
        WdActivity page = Robolectric.buildActivity(WdActivity.class, Session.started(invite)).setup().get();
        page.findViewById(R.id.jy0).performClick();
        OnScreen.assertTextOnScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(StringIds.q0)).performClick();
        ((TextView) page.findViewById(R.id.jy8)).setText("fan1@example.com");
        ((TextView) page.findViewById(R.id.jy4)).setText("30000000");
        page.findViewById(R.id.jyh).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }
}
