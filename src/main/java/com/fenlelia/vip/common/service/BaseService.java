/*
 * Base for the app's started services. Subclasses put their setup in startWork, which the final
 * onCreate runs after a debug log, and onStartCommand hands the superclass flag 1 in place of the
 * incoming flags. The static helpers either start a service class by Intent, or first check on a
 * background task whether it already runs in this process and start it only if it does not.
 * Failures of startService are printed.
 */
package com.fenlelia.vip.common.service;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import app.log.Logger;

import java.util.ArrayList;

import task.AsyncLoadTask;

import rxutil.RxJavaUtils;

public abstract class BaseService extends Service {
    //启动默认为1
    private final int defaultStartFlag = 1;
  private final int pid = Process.myPid();

  /**
   * Looks at no more than 60 running services, counts only those whose pid is this process, and
   * compares full class names; an empty name gives false.
   */
  public static boolean isServiceRunning(Context context, String serviceName) {
        if (TextUtils.isEmpty(serviceName)) {
            return false;
        }
        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(60);
        for (int i = 0; i < runningService.size(); i++) {
            final ActivityManager.RunningServiceInfo info = runningService.get(i);
            if (info != null && info.pid == Process.myPid()) {
                if (runningService.get(i).service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts the service; a failing startService is only printed. */
    public static void start(Context context, Class<?> serviceClz) {
        try {
            context.startService(new Intent(context, serviceClz));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startServiceIfNotRunning(Context context, Class<?> serviceClz) {
        // isServiceRunning runs in doInBackground through AsyncLoadTask, and onResult starts the
        // service only when it reported false.
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, Boolean>("") {
            @Override
            public Boolean doInBackground(String s) {
                return BaseService.isServiceRunning(context, serviceClz.getName());
            }

            @Override
            public void onResult(Boolean o) {
                if (o)
                    return;
                try {
                    Intent i = new Intent(context, serviceClz);
                    context.startService(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public abstract void startWork();

    @Override
    public final void onCreate() {
        super.onCreate();
        Logger.debugTagged("BaseService", "onCreate");
        startWork();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The incoming flags are replaced before delegating; the return value is whatever
        // Service.onStartCommand gives for these arguments.
        flags = defaultStartFlag;
        return super.onStartCommand(intent, flags, startId);
    }

}
