/*
 * Process-wide holder, created on the first getInstance call, for a stored string and a display
 * string.
 */
package com.fenlelia.vip.baselib.utils;

import android.text.TextUtils;

public class SessionCache {



    private static SessionCache instance;


    private String storedValue;

    private String displayValue = "";


    public static SessionCache getInstance() {
        if (instance == null) {
            instance = new SessionCache();
        }
        return instance;
    }

    public String getStoredValue() {
        return storedValue;
    }



    public interface LoadCallback {

    }

    public String getDisplayValue() {
        // An empty display value triggers load with no callback before the value is read. Null is
        // then turned into an empty string, so callers never receive null.
        if (TextUtils.isEmpty(displayValue)) {
            load(null);
        }
        return ValueUtils.nullToEmpty(displayValue);
    }

    public void reset() {

    }

    public void load(LoadCallback callback) {

    }

}
