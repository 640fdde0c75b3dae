package com.fenlelia.vip.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.flyco.tablayout.SlidingTabLayout;
import com.geetest.captcha.GTCaptcha4Client;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.ViewIds;
import res.R;
import router.Router;
import stubserver.StubServer;
import run.OnScreen;

/**
 * From the 'me' tab (logged out) to the login screen: a bad phone and an empty code are refused on the
 * screen; the SMS code request goes out after the captcha (its path is hidden in the code, so the server
 * refuses it and the screen shows that and re-arms the button); the user the screen stores (the login
 * answer's path is hidden too) is logged in, and the 'me' tab shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterActivityTest {

    @Before
    public void waitOutTheTapGuard() throws InterruptedException {
        Thread.sleep(1001); // FastClickGuard drops a tap on the same button within a second of the last (wall clock)
    }

    @After
    public void signOut() {
        GTCaptcha4Client.answerForTest(null);
        UserSession.logout();
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void loginFromTheMeTab() throws Exception {
        StubServer.start();
        assertFalse(UserManager.isLoggedIn());
        Router.init(RuntimeEnvironment.getApplication());
        // the 'me' tab, found by its route as HomeActivity finds it
        ActivityController<FragmentActivity> hostController = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostController.get();
        Fragment me = (Fragment) Router.getInstance().build("/USER$USER/AccountRedSlipsHomeFragment").navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView name = me.getView().findViewById(ViewIds.jmd);
        assertEquals("登录/注册", name.getText().toString());

        name.performClick();
        hostController.pause().stop();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull("the 'me' tab opened no login screen", started);
        assertEquals(LoginRegisterActivity.class.getName(), started.getComponent().getClassName());
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, started).setup().get();
        TextView phone = login.findViewById(R.id.input_phone_number_login);
        TextView message = login.findViewById(R.id.warring_info);
        TextView sendCode = login.findViewById(R.id.button_captcha_send_login);

        // a phone of the wrong form, then an empty code, are refused before any request
        phone.setText("123");
        login.findViewById(R.id.button_positive_login).performClick();
        assertEquals(login.getString(R.string.phone_number_error), message.getText().toString());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(message);
        phone.setText("13800138000");
        Thread.sleep(1001); // FastClickGuard drops a second tap on the same button within a second (wall clock)
        login.findViewById(R.id.button_positive_login).performClick();
        assertEquals(login.getString(R.string.code_empty), message.getText().toString());

        // the captcha passes (the test's answer), the code request goes to the server, which refuses the hidden path
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        sendCode.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull("no answer shown for the code request", ShadowToast.getLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("未知接口"));
        assertEquals(login.getString(R.string.get_code), sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());

        // a code in the right form logs in: that request's path and header names are hidden too, so it fails and the
        // failure shows under the form, the code cleared
        TextView code = login.findViewById(R.id.input_zip_code_login);
        code.setText("123456");
        login.findViewById(R.id.button_positive_login).performClick();
        idleUntil(() -> message.getText().length() > 0);
        assertTrue("no failure shown for the code login", message.getText().length() > 0);
        assertEquals("", code.getText().toString());
        assertFalse(UserManager.isLoggedIn());

        // the screen stores the user the login answers with (the answer's path is hidden too), then asks for the
        // one-key login, whose hidden path the server refuses: the screen closes with the user logged in
        UserInfo user = new UserInfo();
        user.setUid(7L);
        user.setToken("token-7");
        user.setNickName("fan7");
        user.setBalance("1200"); // in cents
        login.handleLoginUser(user);
        idleUntil(login::isFinishing);
        assertTrue(login.isFinishing());
        assertTrue(UserManager.isLoggedIn());
        // back on the 'me' tab
        hostController.restart().resume();
        assertEquals("fan7", name.getText().toString());
        assertEquals("12.0\n余额", ((TextView) me.getView().findViewById(ViewIds.jmc)).getText().toString());
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(name);
        OnScreen.assertOnScreen(me.getView().findViewById(ViewIds.jmc));
    }

    @Test
    public void passwordLoginChecksThePasswordAndTheAgreement() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        TextView phone = login.findViewById(R.id.input_phone_number_login);
        // the code tab asks for the phone, the code and the (optional) user name that the code login sends
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(phone);
        OnScreen.assertOnScreen(login.findViewById(R.id.et_username_login));
        SlidingTabLayout tabs = login.findViewById(R.id.tabLayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_password_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_captcha_send).getVisibility());
        TextView message = login.findViewById(R.id.warring_info);
        TextView password = login.findViewById(R.id.input_password_login);
        CheckBox agreement = login.findViewById(R.id.cbx_login_agreement);
        View loginButton = login.findViewById(R.id.button_positive_login);
        // the password tab shows the phone that the login checks and sends, beside the password; the user name stays
        // on the code tab
        ShadowLooper.idleMainLooper();
        OnScreen.assertOnScreen(phone);
        OnScreen.assertOnScreen(password);
        assertFalse(login.findViewById(R.id.et_username_login).isShown());
        phone.setText("13800138000");
        password.setText("abc12345");
        assertTrue("phone and password typed, the login button stays off", loginButton.isEnabled());
        password.setText("");

        // the tab change unticks the agreement: no login without it
        assertFalse(agreement.isChecked());
        password.setText("abc12345");
        ShadowToast.reset();
        loginButton.performClick();
        assertEquals(login.getString(R.string.agreement_not_checked), ShadowToast.getTextOfLatestToast());

        // fewer than 6 characters
        agreement.setChecked(true);
        password.setText("abc1");
        Thread.sleep(1001);
        loginButton.performClick();
        assertEquals(login.getString(R.string.password_format_error), message.getText().toString());

        // a good password goes out after the captcha; its path is hidden, the refusal shows and the password is cleared
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        password.setText("abc12345");
        Thread.sleep(1001);
        loginButton.performClick();
        idleUntil(() -> message.getText().toString().startsWith("未知接口"));
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("未知接口"));
        assertEquals("", password.getText().toString());
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void aCodeAskedForAfterARefusedCaptchaOnThePasswordTabIsSent() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        SlidingTabLayout tabs = login.findViewById(R.id.tabLayout);
        TextView message = login.findViewById(R.id.warring_info);
        // on the password tab the login's captcha is refused
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        ((TextView) login.findViewById(R.id.input_phone_number_login)).setText("13800138000");
        ((TextView) login.findViewById(R.id.input_password_login)).setText("abc12345");
        ((CheckBox) login.findViewById(R.id.cbx_login_agreement)).setChecked(true);
        login.findViewById(R.id.button_positive_login).performClick();
        ShadowLooper.idleMainLooper();

        // on the code tab the captcha passes: the code request goes out (the server refuses its hidden path), no login
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        login.findViewById(R.id.button_captcha_send_login).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null || message.getText().length() > 0);
        assertEquals("", message.getText().toString());
        assertNotNull("no answer shown for the code request", ShadowToast.getLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("未知接口"));
    }
}
