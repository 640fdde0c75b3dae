/*
 * Keeps a process-wide list of weak references to activities in push order, so the last element
 * counts as the top. Weak references let finished activities be collected, and every method skips
 * cleared references. Entries leave the list only through removeActivity or
 * finishFirstMatchActivity; finishAll and finishAllExcept call finish without removing anything.
 * Every method except pushActivity catches and prints exceptions instead of throwing them.
 */
package com.fenlelia.vip.baselib.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityStack {
    /**
     * Index 0 holds the oldest pushed activity and the last index the newest.
     */
    public static List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * Activity 入栈（创建）
     */
    public static void pushActivity(Activity activity) {
        if (activity == null || activities == null) {
            return;
        }
        // Duplicates are not checked, so pushing the same activity twice adds two entries.
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭所有页面
     */
    public static void finishAll() {
        try {
            if (activities != null && !activities.isEmpty()) {
                for (WeakReference<Activity> item : activities) {
                    if (item == null) {
                        continue;
                    }
                    Activity activity = item.get();
                    // A cleared reference is skipped but stays in the list.
                    if (activity == null) {
                        continue;
                    }
                    activity.finish();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 关闭除指定类型以外的所有页面
     */
    public static void finishAllExcept(Class<? extends Activity> clsException) {
        try {
            // A null clsException makes this finish nothing rather than everything.
            if (activities == null || activities.isEmpty() || clsException == null) {
                return;
            }
            for (WeakReference<Activity> item : activities) {
                if (item == null) {
                    continue;
                }
                Activity activity = item.get();
                if (activity == null) {
                    continue;
                }
                // isInstance also matches subclasses, so activities of a subclass of clsException
                // are kept open too.
                if (!clsException.isInstance(activity)) {
                    activity.finish();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 获取顶部的 Activity
     */
    public static Activity getTopActivity() {
        try {
            if (activities == null || activities.isEmpty()) {
                return null;
            }
            // Looks only at the newest entry; if its reference was cleared this returns null even
            // when older live activities remain.
            WeakReference<Activity> ref = activities.get(activities.size() - 1);
            return ref.get();
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * 从栈中移除指定 Activity
     */
    public static void removeActivity(Activity target) {
        if (target == null) {
            return;
        }
        try {
            if (activities == null || activities.isEmpty()) {
                return;
            }
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> ref = iterator.next();
                if (ref == null) {
                    continue;
                }
                Activity activity = ref.get();
                // Compares by identity and keeps iterating, so every entry for the target is
                // removed, covering duplicate pushes.
                if (activity != null && activity == target) {
                    iterator.remove();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 关闭栈中第一个类名以 MatchActivity 结尾的页面
     */
    public static void finishFirstMatchActivity() {
        try {
            if (activities == null || activities.isEmpty()) {
                return;
            }
            Iterator<WeakReference<Activity>> iterator = activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> ref = iterator.next();
                if (ref == null) {
                    continue;
                }
                Activity activity = ref.get();
                // Scans from oldest to newest, and any activity whose simple class name ends in
                // MatchActivity qualifies.
                if (activity != null && activity.getClass().getSimpleName().endsWith("MatchActivity")) {
                    // The entry is removed through the iterator before finish, and break stops
                    // after the first match, so at most one activity is closed.
                    iterator.remove();
                    activity.finish();
                    break;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
