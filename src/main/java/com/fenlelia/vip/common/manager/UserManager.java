package com.fenlelia.vip.common.manager;

import com.fenlelia.vip.baselib.data.UserInfo;

/**
 * The logged-in user as most screens name it: the same store as UserSession (its statics are
 * inherited), with the other names those screens call.
 */
public class UserManager extends UserSession {

    public static UserInfo getUser() {
        return getUserInfo();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static String getPhone() {
        return getPhoneNumber();
    }

    public static void saveToken(String token) {
        setToken(token);
    }

    public static void saveUser(UserInfo user) {
        saveUserInfo(user);
    }
}
