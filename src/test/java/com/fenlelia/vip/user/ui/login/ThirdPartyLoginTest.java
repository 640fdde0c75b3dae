package com.fenlelia.vip.user.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.manager.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import auth.ThirdAuthInfo;
import res.R;
import router.Router;
import social.ThirdPartyLogin;
import stubserver.StubServer;

/**
 * Third-party login from the login screen's icons: the sign-in service's refusal is shown and nothing is asked
 * of the server; an account the service hands back goes to the server to be looked up (its path is hidden in the
 * code, so the server refuses it) and the screen shows the login failure. Neither logs anyone in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @Before
    public void waitOutTheTapGuard() throws InterruptedException {
        Thread.sleep(1001); // FastClickGuard drops a tap within a second of the last (wall clock)
    }

    @After
    public void reset() {
        ThirdPartyLogin.answerNextWith(null);
        UserSession.logout();
    }

    private static LoginRegisterActivity open() {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        return Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
    }

    @Test
    public void refusedSignInShowsTheServiceError() {
        LoginRegisterActivity login = open();
        ShadowToast.reset();
        login.findViewById(R.id.id_img_qq_login).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(R.string.third_login_error), ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
    }

    @Test
    public void grantedSignInIsLookedUpOnTheServer() throws Exception {
        LoginRegisterActivity login = open();
        ThirdPartyLogin.answerNextWith(new ThirdAuthInfo("open-1", "access-1", "", "fan-wx"));
        ShadowToast.reset();
        login.findViewById(R.id.id_img_wechat_login).performClick();
        String failed = login.getString(R.string.login_failed);
        for (int i = 0; i < 250 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNotNull("no answer shown for the sign-in", ShadowToast.getLatestToast());
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
