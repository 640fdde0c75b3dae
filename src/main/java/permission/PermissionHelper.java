package permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks the dangerous permissions that the manifest asks for; each one not granted is reported
 * to the callback, and the result says whether all are granted.
 */
public class PermissionHelper {
    public interface Callback {
        void onMessage(String message);
    }

    public static boolean check(Context context, Callback callback) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null) {
                return true;
            }
            boolean allowed = true;
            for (String permission : info.requestedPermissions) {
                try {
                    if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                            && context.getPackageManager().getPermissionInfo(permission, 0).getProtection() == android.content.pm.PermissionInfo.PROTECTION_DANGEROUS) {
                        allowed = false;
                        if (callback != null) {
                            callback.onMessage(permission);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Permission is not defined on this device, so there is nothing to grant.
                }
            }
            return allowed;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
