package router;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/** The app's entry to ARouter: getInstance().build(path)… navigates by route. */
public final class Router {
    /** The route tables that arouter-compiler generates for this module ("app") and that arouter-api brings. */
    private static final String[] TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app"};

    private Router() {
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }

    /** Fails (ARouter's InitException) while ARouter has not been initialised; callers then call init. */
    public static void prepare() {
        ARouter.getInstance();
    }

    public static void init(Application application) {
        registerTables();
        ARouter.init(application);
    }

    /**
     * ARouter finds the generated tables by scanning the APK's dex files, which a JVM host (Robolectric) has none of;
     * the tables are handed to it by name instead, through the entry its auto-register plugin uses.
     */
    private static void registerTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            Log.e("Router", "registerTables: ", e);
        }
    }
}
