package skin;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.config3.SkinManager;

/**
 * Binds a screen to the app's skin: the skin in force is applied again when a screen binds.
 * (The skin-support library that re-skins views at run time is not served here; SkinManager
 * keeps the skin choice and its colours come from the resources.)
 */
public class ActivityBinder {
    private static final ActivityBinder INSTANCE = new ActivityBinder();
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityBinder getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
        current = new WeakReference<>(activity);
        SkinManager.getInstance().reapplySkin();
    }

    public Activity getBound() {
        return current.get();
    }
}
