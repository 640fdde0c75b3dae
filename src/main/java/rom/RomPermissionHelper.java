/*
 * Checks whether the app may draw over other apps, and opens the system screen that grants it.
 * Call checkPermission first, and requestPermission only when that returns false.
 */
package rom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** The floating-window permission: whether the app holds it, and the screen that grants it. */
public final class RomPermissionHelper {
    private RomPermissionHelper() {}

    public static boolean checkPermission(Context context) {
        // Below Android 6.0 the permission is granted at install time, so the short-circuit
        // returns true without querying Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Context context) {
        // The package: URI makes Settings open the page for this app instead of the full list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a non-Activity context, such as the application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
