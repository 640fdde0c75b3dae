package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.vip.common.manager.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.StringIds;
import res3.ViewIds;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/**
 * A signed-in user opens the wallet by its route (the 'me' tab's recharge button): the pay tab with its
 * balance; paying first asks the server whether recharge is open; that path is hidden in the code, the refusal
 * counts as closed, so nothing is paid and the screen says recharge is unavailable.
 */
@RunWith(RobolectricTestRunner.class)
public class WAActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    @Test
    public void walletShowsThePayTabAndPayingStaysUnpaid() throws Exception {
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(8);

        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment.onRechargeClick builds it
        Router.getInstance().build("/USER/WalletActivity").navigation(app); // the caller's navigation() starts it from the application ARouter was set up with (here: this test's)
        // ARouter runs its interceptors on a worker thread, then starts the screen on the main thread
        Intent started = Session.started(app);
        assertEquals(WAActivity.class.getName(), started.getComponent().getClassName());
        WAActivity wallet = Robolectric.buildActivity(WAActivity.class, started).setup().get();

        assertEquals("0.00", wallet.getBalanceText());
        TextView pay = wallet.findViewById(ViewIds.btn_action);
        assertEquals("立即支付", pay.getText().toString());
        ShadowLooper.idleMainLooper();
        OnScreen.assertTextOnScreen(wallet.findViewById(ViewIds.layout_pay), "0.00");
        OnScreen.assertOnScreen(pay);
        // the title bar is the wallet's own: the records screens' bar (back, tabs, recharge square) is not laid over it
        org.junit.Assert.assertNull(wallet.findViewById(com.fenlelia.vip.R.id.right_button));
        OnScreen.assertTextOnScreen(wallet.findViewById(ViewIds.title_bar).getRootView(), "充值");

        ShadowToast.reset();
        pay.performClick();
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(wallet.getString(StringIds.recharge_unavailable), ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", wallet.getBalanceText());
    }
}
