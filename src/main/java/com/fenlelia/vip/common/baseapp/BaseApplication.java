package com.fenlelia.vip.common.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.image.ImageConfig;
import app.imageload.ImageLoader;
import app.state.AppFrontBack;
import app.state.AppGlobals;
import app.threads.BackgroundThreadPool;
import app.threads.TaskThreadPool;
import app.util.SpUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.manager.broadcast.ScreenStatusReceiver;
import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * The app's Application (named in the manifest). It keeps the process-wide context that the
 * rest of the code reads through getContext(), getAppContext(), c() and getInstance().
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    private final RouteConfig routeConfig = new RouteConfig();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppGlobals.setApplication(this);
        SpUtils.init(this);
        ImageConfig.INSTANCE.setStrategy(new ImageLoader());
        // the shared pools drop every task until they are started
        BackgroundThreadPool.getInstance().initExecutor();
        TaskThreadPool.getInstance().initExecutor();
        // the screen broadcasts reach only receivers registered at run time, not the manifest's
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(new ScreenStatusReceiver(), screen);
        // the app is in front while one of its activities is started; the score lists and timers hear the change
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            private int started;

            @Override public void onActivityStarted(Activity activity) {
                if (started++ == 0) frontOrBack(true);
            }

            @Override public void onActivityStopped(Activity activity) {
                if (--started == 0) frontOrBack(false);
            }

            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    private static void frontOrBack(boolean front) {
        AppGlobals.setFrontFlag(front);
        LiveEventBus.get("key_app_front_or_back", AppFrontBack.class).post(new AppFrontBack(front));
    }

    public RouteConfig getRouteConfig() {
        return routeConfig;
    }

    /** Whether this build's channel (manifest UMENG_CHANNEL) is named in the manifest's CHANNEL_LIST. */
    public boolean isChannelEnabled() {
        String channel = ResourceUtils.getChannel();
        return !channel.isEmpty() && ResourceUtils.getChannelList().contains(channel);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context c() {
        return instance;
    }
}
