package reload;

import android.content.Context;
import android.content.Intent;

import com.fenlelia.vip.common.baseapp.BaseApplication;

/**
 * Restarts the app from its launcher screen, clearing the screens that are open.
 */
public class AppReloader {
    public static void reload() {
        Context context = BaseApplication.getAppContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
