package router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** The app's entry to ARouter: getInstance().build(path)… navigates by route. */
public final class Router {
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
        ARouter.init(application);
    }
}
