/*
 * Hands out one shared ShareLauncher, created lazily under a double-checked lock on the class. It
 * finishes a given Activity and exposes an Intent field.
 */
package share;

import android.app.Activity;
import android.content.Intent;

public class ShareLauncher {

    private static ShareLauncher instance;
    private Intent intent = null;

    public static ShareLauncher getInstance() {
        if (instance == null) {
            synchronized (ShareLauncher.class) {
                if (instance == null) {
                    instance = new ShareLauncher();
                }
            }
        }
        return instance;
    }

    public void startForResult(Intent intent, int id) {
    }

    /**
     * Calls finish directly; a null activity throws NullPointerException.
     */
    public void finishActivity(Activity activity) {
        activity.finish();
    }

    /**
     * Returns the intent field, which starts as null.
     */
    public Intent getIntent() {
        return intent;
    }

}
