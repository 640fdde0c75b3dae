/*
 * Static SharedPreferences facade over "AndroidSpUtils_NEW". init must run before any other method
 * because sp is null until then. put chooses how to store a value by its runtime class name.
 * Getters take boxed defaults, so a null default for a primitive type throws NullPointerException
 * on unboxing.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtils {
    private static SharedPreferences sp;

    public static boolean isThirdSdkInit() {
        // false when the flag has never been stored.
        return getBoolean("init_thirdsdk_key", false);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public static Integer getInt(String key, Integer defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public static Long getLong(String key, Long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }


    public static void init(Context context) {
        sp = context.getSharedPreferences("AndroidSpUtils_NEW", Context.MODE_PRIVATE);
    }


    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            // A null value is stored as the string "null", so getString then returns "null"
            // instead of the default.
            editor.putString(key, "null");
        } else {
            // Only the five listed class names are written; other types, such as Double, store
            // nothing.
            String type = object.getClass().getSimpleName();
            if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }
        }

        editor.apply();
        // commit writes to disk on the calling thread before put returns.
        editor.commit();
    }

    /**
     * 移除指定的
     */
    public static void remove2(String key) {
        // apply writes asynchronously, so the removal is visible in memory at once.
        sp.edit().remove(key).apply();
    }
}
