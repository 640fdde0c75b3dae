package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import app.domain3.DomainBean;
import entity.DomainEntity;

/**
 * The domains kept across starts, in the app's preferences: the last domain list the server gave
 * (DomainBean) and the cached domains with their ping results (DomainEntity). Until init runs
 * nothing is read or kept.
 */
public final class DomainCache {
    private static final String PREFS = "domain_cache";
    private static final String KEY_DOMAINS = "domains";
    private static final String KEY_PINGED = "pinged_domains";
    private static final Gson GSON = new Gson();
    private static SharedPreferences prefs;

    private DomainCache() {
    }

    public static void init(Context context) {
        if (context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    public static void clearDomains() {
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
    }

    /** The last domain list the server gave, or null. */
    public static List<DomainBean> getDomains() {
        return read(KEY_DOMAINS, new TypeToken<List<DomainBean>>() {
        }.getType());
    }

    public static void updateDomains(List<DomainBean> domains) {
        write(KEY_DOMAINS, domains);
    }

    public static void saveDomains(List<DomainEntity> domains) {
        write(KEY_PINGED, domains);
    }

    /** The cached domains with their ping results, or null. */
    public static List<DomainEntity> loadDomains() {
        return read(KEY_PINGED, new TypeToken<List<DomainEntity>>() {
        }.getType());
    }

    private static void write(String key, Object value) {
        if (prefs != null) {
            prefs.edit().putString(key, GSON.toJson(value)).apply();
        }
    }

    private static <T> T read(String key, Type type) {
        String json = prefs == null ? null : prefs.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
