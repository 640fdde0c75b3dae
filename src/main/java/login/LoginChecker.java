package login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.common.manager.UserSession;

import helper.LoginHelper;

/**
 * The sign-in check of the message rows: true when a user is signed in; otherwise it opens the
 * login screen and answers false.
 */
public class LoginChecker {

    public static boolean checkLogin() {
        if (UserSession.isLoggedIn()) {
            return true;
        }
        ARouter.getInstance().build(LoginHelper.LOGIN_PATH).navigation();
        return false;
    }
}
