package appstate;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.util.LoginNavigator;

/**
 * Sends the user to the login page when the session has ended (the server's forced-logout
 * codes). The home screen binds itself, so the login page opens from it when no other screen is
 * given.
 */
public class SessionNavigator {
    private static final SessionNavigator INSTANCE = new SessionNavigator();
    private WeakReference<Activity> bound = new WeakReference<>(null);

    public static SessionNavigator getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
        bound = new WeakReference<>(activity);
    }

    /** Opens the login page from the given screen (or the bound one); finishes it when asked. */
    public void navigate(Activity activity, Boolean finishCurrent) {
        Activity from = activity != null ? activity : bound.get();
        if (from == null || from.isFinishing()) return;
        LoginNavigator.navigateToLogin(from);
        if (Boolean.TRUE.equals(finishCurrent)) {
            from.finish();
        }
    }
}
