package run;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.manager.UserManager;

import org.robolectric.shadows.ShadowLooper;

/** What the tests share: a user signed in as the login screen stores its answer, and the screen that a caller started. */
public final class Session {
    private Session() {
    }

    /** Signs in as user uid (token "token-uid", nickname and user name "fanuid"), as LoginRegisterActivity stores a login answer. */
    public static UserInfo signIn(long uid) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setToken("token-" + uid);
        user.setNickName("fan" + uid);
        user.setUserName("fan" + uid);
        UserManager.saveUserInfo(user);
        return user;
    }

    /** The next screen that the caller started, waited for with real time for the server's answers. */
    public static Intent started(ContextWrapper caller) throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 250 && started == null; i++) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(caller).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertNotNull("the caller started no screen", started);
        return started;
    }
}
