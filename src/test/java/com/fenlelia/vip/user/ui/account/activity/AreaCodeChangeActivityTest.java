package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.SuperTextView;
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
import res.ViewIds;
import stubserver.StubServer;
import run.OnScreen;

/**
 * Changing the bound phone from the profile's phone row: the send-code button refuses an empty, an unchanged
 * and a malformed number, and a new one goes out after the captcha (its request's path is hidden, so the server
 * refuses it and the screen shows that); submit checks for a number, the code's form, then the number's, then asks the server
 * to change it, and shows the refusal while the session keeps the old number.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaCodeChangeActivityTest {

    @After
    public void signOut() {
        GTCaptcha4Client.answerForTest(null);
        UserSession.logout();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Signed in as the login screen stores its result; the profile's phone row opens the screen. */
    private static AreaCodeChangeActivity open() {
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(5L);
        user.setToken("token-5");
        user.setNickName("fan5");
        user.setMobile("13800138000");
        user.setAreaNo("86");
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        profile.findViewById(app.res3.ViewIds.jml).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull("the phone row opened nothing", next);
        assertEquals(AreaCodeChangeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AreaCodeChangeActivity.class, next).setup().get();
    }

    /** The text of the popup the screen shows (an icon and a text in a toast). */
    private static String popupText() {
        Toast popup = ShadowToast.getLatestToast();
        assertNotNull("no popup shown", popup);
        return ((TextView) ((ViewGroup) popup.getView()).getChildAt(1)).getText().toString();
    }

    @Test
    public void sendCodeRefusesEmptyUnchangedAndMalformedNumbers() throws Exception {
        AreaCodeChangeActivity screen = open();
        assertEquals("+86 138****8000", ((TextView) ((SuperTextView) screen.findViewById(ViewIds.stv_mobile)).getChildAt(0)).getText().toString());
        OnScreen.assertTextOnScreen(screen.findViewById(ViewIds.stv_mobile), "+86 138****8000");
        TextView phone = screen.findViewById(ViewIds.et_phone);
        TextView send = screen.findViewById(ViewIds.tv_send_code);

        send.performClick();
        assertEquals(screen.getString(StringIds.phone_empty), ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        send.performClick();
        assertEquals(screen.getString(StringIds.phone_unchanged), ShadowToast.getTextOfLatestToast());
        phone.setText("1230013");
        send.performClick();
        assertEquals(screen.getString(StringIds.phone_format_error), ShadowToast.getTextOfLatestToast());

        // a new number, the captcha passes (the test's answer): the countdown starts and the request goes out
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        phone.setText("13900139000");
        ShadowToast.reset();
        send.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("未知接口"));
        assertFalse("no countdown on the send button", send.isEnabled());
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未知接口"));
    }

    @Test
    public void submitChecksTheCodeThenTheNumber() throws Exception {
        AreaCodeChangeActivity screen = open();
        TextView phone = screen.findViewById(ViewIds.et_phone);
        TextView code = screen.findViewById(ViewIds.et_code);
        TextView submit = screen.findViewById(ViewIds.btn_submit);
        // the button is live before any typing: an empty number is refused first
        submit.performClick();
        assertEquals(screen.getString(StringIds.phone_error), popupText());

        phone.setText("1230013");
        code.setText("12");
        assertTrue(submit.isEnabled());
        submit.performClick();
        assertEquals(screen.getString(StringIds.code_error), popupText());
        code.setText("123456");
        submit.performClick();
        assertEquals(screen.getString(StringIds.phone_format_error), popupText());

        // both in form: the change goes to the server, which refuses it; the screen stays, the old number kept
        phone.setText("13900139000");
        ShadowToast.reset();
        submit.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(popupText(), popupText().startsWith("未知接口"));
        assertFalse(screen.isFinishing());
        assertEquals("13800138000", UserSession.getUserInfo().getMobile());
    }
}
