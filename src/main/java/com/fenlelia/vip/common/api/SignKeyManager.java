/*
 * Process-wide holder of the sign key and the app id. Each is cached in memory after the first
 * MMKV read, and each save writes both memory and MMKV.
 */
package com.fenlelia.vip.common.api;

import android.text.TextUtils;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import app.util.JsonUtil;
import app.util.MmkvUtils;

public class SignKeyManager {
    private static volatile SignKeyManager instance;
    private SignKeyData signKey = null;
    private String appId = null;

    /**
     * Double-checked locking; because the field is volatile, other threads see a fully built
     * instance.
     */
    public static SignKeyManager getInstance() {
        if (instance == null) {
            synchronized (SignKeyManager.class) {
                if (instance == null) {
                    instance = new SignKeyManager();
                }
            }
        }
        return instance;
    }

    /**
     * MMKV is read again only while the cache is null, so a value that failed to parse is retried
     * on the next call; the result may be null.
     */
    public SignKeyData getSignKey() {
        try {
            if (signKey == null) {
                signKey = JsonUtil.parseObject(MmkvUtils.getStringOrDefault("SIGN_KEY", ""), SignKeyData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return signKey;
    }

    /**
     * An empty id falls back to ResourceUtils.getDefaultAppId without caching it, so MMKV is
     * checked again on each call until an id is saved.
     */
    public String getAppId() {
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = MmkvUtils.getStringOrDefault("SIGN_KEY_APPID", "");
            }
            if (TextUtils.isEmpty(appId)) {
                return ResourceUtils.getDefaultAppId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appId;
    }

    public void saveSignKey(SignKeyData signKeyData) {
        try {
            // Memory is updated before the write, so it holds the new key even if persisting
            // throws.
            signKey = signKeyData;
            MmkvUtils.putString("SIGN_KEY", JsonUtil.toJson(signKeyData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAppId(String newAppId) {
        try {
            appId = newAppId;
            MmkvUtils.putString("SIGN_KEY_APPID", newAppId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
