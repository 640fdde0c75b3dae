/*
 * Static holder for the application, a MatchScheduleListItemBean and a front flag, each written by
 * a setter and read by a getter. getContext returns the stored application and is null until
 * setApplication runs, so that call must come before getContext or isAppInBackground. Only the
 * match bean accessors are synchronized.
 */
package app.state;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.common.baseapp.BaseApplication;

import java.util.List;

public class AppGlobals {
    private static BaseApplication application;
    private static MatchScheduleListItemBean matchBean;
    private static boolean frontFlag = false;
    public static Context getContext() {
        return getApplication();
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public synchronized static MatchScheduleListItemBean getMatchBean() {
        return matchBean;
    }

    /**
     * Returns true only when the top running task belongs to another package. An empty task list,
     * a missing top activity, an empty package name or this app's own package all count as not in
     * the background.
     */
    public static boolean isAppInBackground() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (topActivity == null || TextUtils.isEmpty(topActivity.getPackageName()) || topActivity.getPackageName().equals(getContext().getPackageName())) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    public static boolean isFrontFlag() {
        return frontFlag;
    }

    public synchronized static void setMatchBean(MatchScheduleListItemBean bean) {
        matchBean = bean;
    }

    public static void setApplication(BaseApplication app) {
        application = app;
    }

    public static void setFrontFlag(boolean frontFlag) {
        AppGlobals.frontFlag = frontFlag;
    }
}
