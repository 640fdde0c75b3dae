/*
 * Signs a user in through UserManager, opens the withdrawal page, taps its purse entry, and builds
 * the purse activity from the intent that tap recorded, so the page gets the extras the withdrawal
 * page put in. It then checks the page's fixed state and waits for the stub server's answer to
 * reach the placeholder. Last, it clicks one more view with no amount typed and reads the toast.
 * The @After logout clears the session so the next test starts signed out.
 */
package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.StringIds;
import app.res3.ViewIds;
import stubserver.StubServer;
import run.OnScreen;

/**
 * Withdrawing the in-app balance from the withdrawal page's purse entry: the page is the balance kind (no
 * account or fee rows); the purse request's path is hidden in the code, so the server refuses it and the page shows
 * that; an amount of nothing is refused before anything else is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class WdConsumerPurseActivityTest {

    @After
    public void signOut() {
        // Runs after each test, pass or fail, so the user saved by UserManager.saveUserInfo is not
        // still signed in when the next test starts.
        UserSession.logout();
    }

    /**
     * Depth-first search of v's view tree for a shown TextView whose text starts with prefix.
     * isShown needs the view and every ancestor to be visible, so text inside a GONE branch
     * doesn't count. The search returns on the first match and gives false for a leaf that is not
     * a TextView.
     */
    private static boolean shows(View v, String prefix) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().startsWith(prefix)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), prefix)) return true;
        }
        return false;
    }

    @Test
    public void balanceWithdrawalRefusesAnEmptyAmount() throws Exception {
        // The server is started before the page is built, so requests the page makes during setup
        // have something to answer them.
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(9L);
        user.setToken("token-9");
        user.setNickName("fan9");
        user.setMobile("13800138000");
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class);
        // setup() drives create, start, resume and visible, so the entry's views and click
        // listener exist before the click.
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        withdrawal.findViewById(ViewIds.consumer_purse_entry).performClick();
        // Robolectric records started intents instead of launching them. A null here means the
        // click started nothing.
        Intent next = shadowOf(withdrawal).getNextStartedActivity();
        assertNotNull("the purse entry opened nothing", next);
        assertEquals(WdConsumerPurseActivity.class.getName(), next.getComponent().getClassName());
        WdConsumerPurseActivity purse = Robolectric.buildActivity(WdConsumerPurseActivity.class, next).setup().get();

        assertEquals(purse.getString(StringIds.sz),
                ((CommonTitleBar) purse.findViewById(ViewIds.lf)).getCenterTextView().getText().toString());
        assertEquals(View.GONE, purse.findViewById(ViewIds.jl3).getVisibility());
        assertEquals(View.GONE, purse.findViewById(ViewIds.jlw).getVisibility());
        View placeholder = purse.findViewById(ViewIds.l9);
        // Polls up to 250 times, 20 ms apart (about 5 seconds). Each pass idles the main looper so
        // callbacks posted from the server's answer can run. The loop stops as soon as the refusal
        // text shows, and the assert after it fails if it never did.
        for (int i = 0; i < 250 && !shows(placeholder, "未知接口"); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        OnScreen.assertTextOnScreen(placeholder, "未知接口");

        // The toast is read right after the click with no looper idling, so it must be raised
        // inside the click handler itself.
        purse.findViewById(ViewIds.jl9).performClick();
        assertEquals("无效球钻", ShadowToast.getTextOfLatestToast());
    }
}
