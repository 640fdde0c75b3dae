package com.fenlelia.vip.baselib.utils;

import android.content.Context;

/**
 * The application context, as the settings screen asks for it.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return ResourceUtils.getAppContext();
    }
}
