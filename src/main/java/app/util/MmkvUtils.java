/*
 * Static key-value facade over one MMKV handle whose id comes from ResourceUtils.getConfig().
 * Every call goes through getInstance, which creates the singleton and the handle on first use.
 * Puts ignore empty keys and null values. Gets fall back to fixed defaults: 0, 0L, "", false or
 * null. MMKV itself must be initialized before the first call here.
 */
package app.util;

import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.tencent.mmkv.MMKV;

import java.util.Set;

/**
 * MMKV 工具类 把数据保存在MMKV生成的文件里
 */

public class MmkvUtils {
    private static MMKV mmkv;

    private MmkvUtils() {

    }

    private static MmkvUtils instance;

    private static MmkvUtils getInstance() {

        // The outer check skips locking once both exist. The re-checks inside the lock keep
        // concurrent first callers from creating two of each.
        if (instance == null || mmkv == null) {
            synchronized (MmkvUtils.class) {
                if (instance == null) {
                    instance = new MmkvUtils();
                }
                if (mmkv == null) {
                    // The id is read only at first use; a later config change does not switch
                    // files.
                    mmkv = MMKV.mmkvWithID(ResourceUtils.getConfig().mmkvId);
                }
            }
        }

        return instance;
    }

    private MMKV getKv() {
        return mmkv;
    }

    /**
     * 存储整型
     */
    public static void putInt(final String key, final int value) {
        // An empty key writes nothing, silently.
        if (TextUtils.isEmpty(key)) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取整型，默认值：0
     */
    public static int getInt(final String key) {
        // A missing key reads as 0, the same as a stored 0; use containsKey to tell them apart.
        return getInstance().getKv().decodeInt(key, 0);
    }

    /**
     * 获取整型
     */
    public static int getIntOrDefault(final String key, final int defaultValue) {
        return getInstance().getKv().decodeInt(key, defaultValue);
    }

    /**
     * 存储长整型
     */
    public static void putLong(final String key, final long value) {
        if (TextUtils.isEmpty(key)) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取长整型
     */
    public static long getLong(final String key) {
        return getInstance().getKv().decodeLong(key, 0L);
    }

    /**
     * 获取长整型
     */
    public static long getLongOrDefault(final String key, final long defaultValue) {
        return getInstance().getKv().decodeLong(key, defaultValue);
    }

    /**
     * 存储字符串
     */
    public static void putString(final String key, final String value) {
        // A null value is ignored rather than clearing the key; use remove3 to delete.
        if (TextUtils.isEmpty(key) || value == null) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取字符串
     */
    @NonNull
    public static String getString(final String key) {
        // A missing key gives "", never null.
        return getInstance().getKv().decodeString(key, "");
    }

    /**
     * 获取字符串
     */
    @Nullable
    public static String getStringOrDefault(final String key, final String defaultValue) {
        // Returns the caller's default when the key is absent, which may be null.
        return getInstance().getKv().decodeString(key, defaultValue);
    }

    /**
     * 存储 {@link Parcelable}
     */
    public static void putParcelable(final String key, final Parcelable value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取 {@link Parcelable}
     */
    @Nullable
    public static <T extends Parcelable> T getParcelable(final String key, final Class<T> clz) {
        // null when the key is absent or cannot be decoded as clz.
        return getInstance().getKv().decodeParcelable(key, clz, null);
    }

    /**
     * 存储 {@code Set<String>}
     */
    public static void putStringSet(final String key, final Set<String> value) {
        if (TextUtils.isEmpty(key) || value == null) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取 {@code Set<String>}
     */
    @Nullable
    public static Set<String> getStringSet(final String key) {
        // null, not an empty set, when the key is absent.
        return getInstance().getKv().decodeStringSet(key, null);
    }

    /**
     * 存储布尔值
     */
    public static void putBool(final String key, final boolean value) {
        if (TextUtils.isEmpty(key)) return;
        getInstance().getKv().encode(key, value);
    }

    /**
     * 获取布尔值，默认值：false
     */
    public static boolean getBool(final String key) {
        return getInstance().getKv().decodeBool(key, false);
    }

    /**
     * 获取布尔值
     */
    public static boolean getBoolOrDefault(final String key, final boolean defaultValue) {
        return getInstance().getKv().decodeBool(key, defaultValue);
    }

    /**
     * 判断是否存在key
     */
    public static boolean containsKey(final String key) {
        // An empty key reports false without touching storage.
        if (TextUtils.isEmpty(key)) return false;
        return getInstance().getKv().contains(key);
    }

    /**
     * 删除
     */
    public static void remove3(final String key) {
        if (TextUtils.isEmpty(key)) return;
        getInstance().getKv().remove(key);
    }

}
