package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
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
 * The pay password from the settings' row: the code goes to the stored phone after the captcha (a user with no
 * phone is told so); submit opens only with two passwords of six or more and a six-digit code, refuses two that
 * differ, and sends a matching one; the requests' paths are hidden in the code, so the server refuses them and the
 * screen shows that.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {

    @After
    public void signOut() {
        GTCaptcha4Client.answerForTest(null);
        UserSession.logout();
        UserSession.setPhoneNumber(null); // logout keeps the phone; the next test's user may have none
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static boolean refusalShown() {
        String latest = ShadowToast.getTextOfLatestToast();
        return latest != null && latest.startsWith("未知接口");
    }

    /** Signed in as the login screen stores its result; the settings' pay password row opens the screen. */
    private static ResetPasswordActivity open(String mobile) {
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(8L);
        user.setToken("token-8");
        user.setNickName("fan8");
        user.setMobile(mobile);
        user.setAreaNo("86");
        UserManager.saveUserInfo(user);
        Intent intent = new Intent();
        intent.setClass(RuntimeEnvironment.getApplication(), AccountSettingsActivity.class);
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class, intent).setup().get();
        settings.findViewById(resources.R.id.reset_password_row).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
    }

    @Test
    public void codeGoesToTheStoredPhoneAfterTheCaptcha() throws Exception {
        ResetPasswordActivity screen = open("13800138000");
        assertEquals(screen.getString(StringIds.phone_prefix) + "138******00",
                ((TextView) screen.findViewById(ViewIds.phone_text)).getText().toString());
        OnScreen.assertOnScreen(screen.findViewById(ViewIds.phone_text));
        // the purse that tells whether a password is set is refused (hidden path): the screen sets a new one
        idleUntil(() -> screen.getString(StringIds.title_set_password).contentEquals(
                ((CommonTitleBar) screen.findViewById(ViewIds.title_bar)).getCenterTextView().getText()));
        assertEquals(screen.getString(StringIds.title_set_password),
                ((CommonTitleBar) screen.findViewById(ViewIds.title_bar)).getCenterTextView().getText().toString());
        assertEquals(View.GONE, screen.findViewById(ViewIds.contact_service).getVisibility());

        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        screen.findViewById(ViewIds.send_code_button).performClick();
        idleUntil(ResetPasswordActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
    }

    @Test
    public void userWithoutAPhoneIsTold() {
        ResetPasswordActivity screen = open(null);
        screen.findViewById(ViewIds.send_code_button).performClick();
        assertEquals(screen.getString(StringIds.phone_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitNeedsTwoEqualPasswordsAndACode() throws Exception {
        ResetPasswordActivity screen = open("13800138000");
        AnimationEditText password = screen.findViewById(ViewIds.new_password_input);
        AnimationEditText again = screen.findViewById(ViewIds.confirm_password_input);
        TextView code = screen.findViewById(ViewIds.code_input);
        View submit = screen.findViewById(ViewIds.submit_button);
        password.setText("abc123");
        again.setText("abc124");
        code.setText("12345");
        assertFalse(submit.isEnabled());
        code.setText("123456");
        assertTrue(submit.isEnabled());

        submit.performClick();
        assertEquals(screen.getString(StringIds.password_mismatch), ShadowToast.getTextOfLatestToast());

        again.setText("abc123");
        Thread.sleep(501); // the submit button drops a tap within half a second of the last (wall clock)
        ShadowToast.reset();
        submit.performClick();
        idleUntil(ResetPasswordActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
        assertFalse(screen.isFinishing());
    }
}
