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
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;

import java.util.concurrent.TimeUnit;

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
import router.Router;
import stubserver.StubServer;
import run.OnScreen;

/**
 * A new user (the login answer marks a registration) is signed in and, a second later, asked to set a password:
 * it must have six to twelve letters or digits and be typed twice alike; then the account's details are asked for
 * (their path is hidden in the code, so the server refuses) and the refusal is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordSetActivityTest {

    @After
    public void signOut() {
        UserSession.logout();
    }

    private static String popupText() {
        Toast popup = ShadowToast.getLatestToast();
        assertNotNull("no popup shown", popup);
        return ((TextView) ((ViewGroup) popup.getView()).getChildAt(1)).getText().toString();
    }

    @Test
    public void newUserSetsAPassword() throws Exception {
        StubServer.start();
        Router.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class);
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class, intent).setup().get();
        // the user the login answer carries (that answer's path is hidden), marked as just registered
        UserInfo user = new UserInfo();
        user.setUid(11L);
        user.setToken("token-11");
        user.setNickName("fan11");
        user.setMobile("13800138011");
        user.setIsRes("1");
        login.handleLoginUser(user);
        assertTrue(UserManager.isLoggedIn());
        assertEquals(null, shadowOf(login).peekNextStartedActivityForResult()); // not before a second has passed
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(PasswordSetActivity.class.getName(), next.getComponent().getClassName());
        PasswordSetActivity screen = Robolectric.buildActivity(PasswordSetActivity.class, next).setup().get();

        TextView password = screen.findViewById(ViewIds.et_password);
        OnScreen.assertOnScreen(password);
        OnScreen.assertOnScreen(screen.findViewById(ViewIds.btn_submit));
        TextView again = screen.findViewById(ViewIds.et_confirm_password);
        password.setText("abc12");
        again.setText("abc12");
        screen.findViewById(ViewIds.btn_submit).performClick();
        assertEquals(screen.getString(StringIds.password_invalid), popupText());
        password.setText("abc123");
        again.setText("abc124");
        screen.findViewById(ViewIds.btn_submit).performClick();
        assertEquals(screen.getString(StringIds.password_not_match), popupText());

        again.setText("abc123");
        ShadowToast.reset();
        screen.findViewById(ViewIds.btn_submit).performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()),
                String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未知接口"));
        assertFalse(screen.isFinishing());
    }
}
