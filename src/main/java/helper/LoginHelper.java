package helper;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlelia.vip.common.manager.UserSession;

/**
 * Sign-in checks and the way to the login screen for the content screens.
 */
public final class LoginHelper {
    public static final String LOGIN_PATH = "/USER/LoginRegisterActivity";

    private LoginHelper() {
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** True when the id is the signed-in user's. */
    public static boolean isCurrentUser(long userId) {
        return isLoggedIn() && userId == UserSession.getUserId();
    }

    public static boolean isCurrentUser(String userId) {
        return userId != null && userId.equals(String.valueOf(UserSession.getUserId())) && isLoggedIn();
    }

    public static boolean isSelf(long userId) {
        return isCurrentUser(userId);
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    /** Opens the login screen. */
    public static void toLogin(Context context) {
        ARouter.getInstance().build(LOGIN_PATH).navigation(context);
    }

    public static void startLogin(Context context) {
        toLogin(context);
    }

    public static void goLogin(Context context) {
        toLogin(context);
    }

    public static void goToLogin(Context context) {
        toLogin(context);
    }

    public static void launchLogin(Context context) {
        toLogin(context);
    }

    public static void showLogin(Activity activity) {
        toLogin(activity);
    }
}
