package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.common.manager.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.res3.StringIds;
import app.res3.ViewIds;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;
import run.Session;

/**
 * A signed-in user opens withdrawal by its route (the 'me' tab's withdraw button): the bank card and Alipay
 * entries; the purse request's path is hidden in the code, so the page shows the server's refusal; with no
 * Alipay account bound, the Alipay entry opens the bind screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    private static boolean shows(View v, String prefix) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(prefix)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), prefix)) return true;
        }
        return false;
    }

    @Test
    public void withdrawalPageShowsItsWaysAndOpensTheAlipayBinding() throws Exception {
        StubServer.start();
        // signed in as the login screen stores its result (LoginRegisterActivity.handleLoginUser)
        Session.signIn(9);

        Application app = RuntimeEnvironment.getApplication();
        Router.init(app);
        // as AccountRedSlipsHomeFragment.onWithdrawCashierClick builds it
        Router.getInstance().build("/USER/WithdrawalActivityNews").navigation(app); // the caller's navigation() starts it from the application ARouter was set up with (here: this test's)
        // ARouter runs its interceptors on a worker thread, then starts the screen on the main thread
        Intent started = Session.started(app);
        assertEquals(WithdrawalActivity.class.getName(), started.getComponent().getClassName());
        WithdrawalActivity page = Robolectric.buildActivity(WithdrawalActivity.class, started).setup().get();

        View bank = page.findViewById(ViewIds.bank_card_entry);
        View alipay = page.findViewById(ViewIds.alipay_entry);
        assertEquals(page.getString(StringIds.bank_card_title), ((TextView) bank.findViewById(ViewIds.entry_title)).getText().toString());
        assertEquals(page.getString(StringIds.alipay_label), ((TextView) alipay.findViewById(ViewIds.entry_title)).getText().toString());

        View placeholder = page.getPlaceholderView();
        for (int i = 0; i < 250 && !shows(placeholder, "未知接口"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(placeholder, "未知接口");
        OnScreen.assertTextOnScreen(bank, page.getString(StringIds.bank_card_title));
        OnScreen.assertTextOnScreen(alipay, page.getString(StringIds.alipay_label));

        alipay.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(AliPayBindActivity.class.getName(), next.getComponent().getClassName());
    }
}
