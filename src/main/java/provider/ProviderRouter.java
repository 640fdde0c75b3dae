package provider;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds a module's service through ARouter: by its route path, or by its type when no path is given.
 */
public final class ProviderRouter {
    private ProviderRouter() {
    }

    public static <T> T createProvider(Class<T> type, String path) {
        if (TextUtils.isEmpty(path)) return ARouter.getInstance().navigation(type);
        return type.cast(ARouter.getInstance().build(path).navigation());
    }
}
