/*
 * Lazily created singleton over the "userinfo" preferences that stores the login token. One editor
 * is created with the instance and reused by every save.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlelia.vip.common.baseapp.BaseApplication;

/**
 * 保存用户 token 的 SharedPreferences 封装
 */
public class UserPrefs {
    private static UserPrefs instance;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private UserPrefs(Context context) {
        prefs = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * synchronized, so concurrent first callers share one instance built from the application
     * context.
     */
    public static synchronized UserPrefs getInstance() {
        if (instance == null) {
            instance = new UserPrefs(BaseApplication.getAppContext());
        }
        return instance;
    }

    public String getToken() {
        // "" when no token has been saved.
        return prefs.getString("token", "");
    }

    public void saveToken(String token) {
        editor.putString("token", token);
        // commit writes synchronously on the caller's thread. A null token removes the entry, so
        // getToken then returns "".
        editor.commit();
    }
}
