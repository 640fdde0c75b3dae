// Stand-in for skin-support's SkinAppCompatDelegateImpl (library not served). It hands out the plain
// AppCompat delegate; no skin is loaded, so views inflate with the app's own resources.
package androidx.appcompat.app;

import android.app.Activity;

public class SkinAppCompatDelegateImpl {

    private SkinAppCompatDelegateImpl() {
    }

    public static AppCompatDelegate get(Activity activity, AppCompatCallback callback) {
        return AppCompatDelegate.create(activity, callback);
    }
}
