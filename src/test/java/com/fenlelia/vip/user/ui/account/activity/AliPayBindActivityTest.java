/*
 * Robolectric tests that sign a user in, reach the Alipay bind form by tapping the withdrawal
 * page's Alipay entry, then drive the form's fields and buttons and read results from the latest
 * toast and from view state. Each test starts through open, which starts the stub server and saves
 * the user before any page is built. The teardown undoes the captcha answer and the session so no
 * test inherits another's state. Server replies come back asynchronously, so tests poll with
 * idleUntil and then assert the condition again.
 */
package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.geetest.captcha.GTCaptcha4Client;

import java.util.function.BooleanSupplier;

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
 * Binding an Alipay account from the withdrawal page's Alipay entry (none bound): the form checks the account
 * and the code before it sends; the SMS code goes to the signed-in phone after the captcha
 * (a user with no phone is told so); both requests' paths are hidden in the code, so the server refuses them and
 * the screen shows that.
 */
@RunWith(RobolectricTestRunner.class)
public class AliPayBindActivityTest {

    @After
    public void signOut() {
        // Drops any captcha answer a test set, so a later test only passes the captcha if it sets
        // its own answer.
        GTCaptcha4Client.answerForTest(null);
        UserSession.logout();
        UserSession.setPhoneNumber(null); // logout keeps the phone; the next test's user may have none
    }

    /**
     * Runs the main looper and sleeps 20 ms up to 250 times, about 5 seconds in all; on timeout it
     * returns quietly, which is why callers assert the awaited condition afterwards.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * The latest toast is null when none has been shown since the last reset, so it is checked
     * before the prefix test.
     */
    private static boolean refusalShown() {
        String latest = ShadowToast.getTextOfLatestToast();
        return latest != null && latest.startsWith("未知接口");
    }

    /** Signed in as the login screen stores its result; the withdrawal page's Alipay entry opens the form. */
    private static AliPayBindActivity open(String mobile) {
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(12L);
        user.setToken("token-12");
        user.setNickName("fan12");
        user.setMobile(mobile);
        // The mobile may be null, as in userWithoutAPhoneIsTold; the user is saved before the
        // withdrawal page is built so every page sets up signed in.
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalActivity.class);
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class, intent).setup().get();
        withdrawal.findViewById(ViewIds.alipay_entry).performClick();
        // The intent the click started is checked for its target and then reused to build the
        // form, so the form gets exactly what the entry passed it.
        Intent next = shadowOf(withdrawal).getNextStartedActivity();
        assertNotNull("the Alipay entry opened nothing", next);
        assertEquals(AliPayBindActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AliPayBindActivity.class, next).setup().get();
    }

    @Test
    public void formChecksAccountNameAndCodeBeforeSending() throws Exception {
        AliPayBindActivity form = open("13800138000");
        AnimationEditText account = form.findViewById(ViewIds.ali_pay_account_input);
        AnimationEditText name = form.findViewById(ViewIds.ali_pay_name_input);
        TextView code = form.findViewById(ViewIds.ali_pay_code_input);
        TextView submit = form.findViewById(ViewIds.ali_pay_submit);

        submit.performClick();
        assertEquals(form.getString(StringIds.ali_pay_account_empty), ShadowToast.getTextOfLatestToast());
        account.setText("fan12");
        name.setText("Li Lei");
        code.setText("123456");
        submit.performClick();
        assertEquals(form.getString(StringIds.ali_pay_account_invalid), ShadowToast.getTextOfLatestToast());
        account.setText("fan12@mail.com");
        code.setText("12a");
        submit.performClick();
        assertEquals(form.getString(StringIds.verify_code_invalid), ShadowToast.getTextOfLatestToast());

        code.setText("123456");
        // Clearing the toasts makes the wait below depend only on what this submit produces.
        ShadowToast.reset();
        submit.performClick();
        idleUntil(AliPayBindActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
        // A refused bind leaves the form open for another try.
        assertFalse(form.isFinishing());
    }

    @Test
    public void codeGoesToTheSignedInPhoneAfterTheCaptcha() throws Exception {
        AliPayBindActivity form = open("13800138000");
        String tip = ((TextView) form.findViewById(ViewIds.ali_pay_phone_tip)).getText().toString();
        // The tip must carry the prefix and the leading "138" but not the whole number, so the
        // phone is shown masked.
        assertTrue(tip, tip.startsWith(form.getString(StringIds.phone_tip_prefix) + "138") && !tip.contains("13800138000"));
        OnScreen.assertOnScreen(form.findViewById(ViewIds.ali_pay_phone_tip));
        // A canned captcha result in JSON lets the send go ahead without any captcha UI.
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        form.findViewById(ViewIds.ali_pay_send_code).performClick();
        idleUntil(AliPayBindActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
    }

    @Test
    public void topHintStaysWhenTheFieldIsRetypedRightAfterClearing() {
        AliPayBindActivity form = open("13800138000");
        AnimationEditText account = form.findViewById(ViewIds.ali_pay_account_input);
        TextView topHint = account.findViewById(com.fenlelia.vip.R.id.tv_top_hint);
        // Typing, clearing and retyping in quick succession; the one-second idle lets delayed view
        // updates run before the hint is checked.
        account.setText("f");
        account.setText("");
        account.setText("fa");
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(android.view.View.VISIBLE, topHint.getVisibility());
        assertEquals(form.getString(com.fenlelia.vip.R.string.ali_pay_account_hint), topHint.getText().toString());
    }

    @Test
    public void userWithoutAPhoneIsTold() {
        // With no mobile the refusal toast appears at once on the tap, so no looper idling is
        // needed.
        AliPayBindActivity form = open(null);
        form.findViewById(ViewIds.ali_pay_send_code).performClick();
        assertEquals(form.getString(StringIds.phone_number_empty), ShadowToast.getTextOfLatestToast());
    }
}
