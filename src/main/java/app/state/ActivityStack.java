/*
 * Tracks activities in a shared static stack, plus a weak reference to the activity marked
 * current. getInstance creates the singleton with double-checked locking and creates the stack
 * alongside it. pushActivity, removeActivity and getTopActivity work on that stack, while the
 * current-activity accessors use only the weak reference. restartApp finishes activities through
 * the baselib ActivityStack, asks ActivityManager to restart the package and, unless keepAlive is
 * true, ends the process.
 */
package app.state;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Stack;

public class ActivityStack {
    private static Stack<Activity> activityStack;
    private static volatile ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                    activityStack = new Stack<Activity>();
                }
            }
        }
        return instance;
    }

    /**
     * 退出应用程序
     */
    public void restartApp(Context context, Boolean keepAlive) {
        try {
            com.fenlelia.vip.baselib.utils.ActivityStack.finishAll();
            // 杀死该应用进程
            ActivityManager am = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            am.restartPackage(context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //如果不需要重新拉起则kill掉
            if (!keepAlive) {
                System.exit(0);
            }
        }

    }

    /**
     * 添加Activity到堆栈
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取堆栈中最后压入的Activity
     */
    public Activity getTopActivity() {
        // An empty stack makes lastElement throw NoSuchElementException, which is caught to return
        // null.
        try {
            return activityStack.lastElement();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A weak reference, so this class does not keep the current activity alive; get returns null
     * once it has been collected.
     */
    private WeakReference<Activity> currentActivityRef;

    /**
     * 获取当前Activity,
     */
    public Activity getCurrentActivity() {
        if (null != currentActivityRef) {
            return currentActivityRef.get();
        } else {
            return null;
        }
    }


    /**
     * 从堆栈移除指定的Activity
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 设置当前的Activity
     */
    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivityRef = new WeakReference<>(currentActivity);
    }
}
