package com.fenlelia.vip.user.ui.account.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenlelia.vip.baselib.data.UserInfo;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.res3.ViewIds;
import app.resources2.IdRes2;
import stubserver.StubServer;
import run.OnScreen;

/**
 * Deleting the account from the profile's last row: the code request goes out after the captcha, and the
 * deletion only after a code of six characters and the confirm dialog; both requests' paths are hidden in the
 * code, so the server refuses them, the screen shows that and the user stays signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class UnregisterActivityTest {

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

    private static boolean refusalShown() {
        String latest = ShadowToast.getTextOfLatestToast();
        return latest != null && latest.startsWith("未知接口");
    }

    /** Signed in as the login screen stores its result; the profile's account row opens the screen. */
    private static UnregisterActivity open() {
        StubServer.start();
        UserInfo user = new UserInfo();
        user.setUid(6L);
        user.setToken("token-6");
        user.setNickName("fan6");
        user.setMobile("13800138000");
        user.setAreaNo("86");
        UserManager.saveUserInfo(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class);
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        profile.findViewById(ViewIds.jy6).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertNotNull("the row opened nothing", next);
        assertEquals(UnregisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(UnregisterActivity.class, next).setup().get();
    }

    @Test
    public void codeRequestGoesOutAfterTheCaptcha() throws Exception {
        UnregisterActivity screen = open();
        assertEquals("+86 138******00", ((TextView) screen.findViewById(ViewIds.tv_phone)).getText().toString());
        OnScreen.assertOnScreen(screen.findViewById(ViewIds.tv_phone));
        GTCaptcha4Client.answerForTest("{\"lot_number\":\"1\",\"captcha_output\":\"o\",\"pass_token\":\"t\",\"gen_time\":\"0\"}");
        ShadowToast.reset();
        screen.findViewById(ViewIds.tv_send_code).performClick();
        idleUntil(UnregisterActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
        assertTrue(UserManager.isLoggedIn());
    }

    @Test
    public void deletionNeedsSixCharactersAndTheConfirmation() throws Exception {
        UnregisterActivity screen = open();
        TextView code = screen.findViewById(ViewIds.et_verify_code);
        TextView submit = screen.findViewById(ViewIds.btn_unregister);
        code.setText("12345");
        assertFalse(submit.isEnabled());
        code.setText("123456");
        assertTrue(submit.isEnabled());

        // cancelling the dialog sends nothing
        ShadowToast.reset();
        submit.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no confirm dialog", dialog != null && dialog.isShowing());
        dialog.findViewById(IdRes2.gh).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(null, ShadowToast.getLatestToast());

        // confirming sends the code; the server refuses the hidden path, the user stays signed in
        Thread.sleep(1001); // the button drops a tap within a second of the last (wall clock)
        submit.performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(IdRes2.gp).performClick();
        idleUntil(UnregisterActivityTest::refusalShown);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), refusalShown());
        assertTrue(UserManager.isLoggedIn());
        assertFalse(screen.isFinishing());
    }
}
