/*
 * Replaces WifiManager's private mService with a dynamic proxy so getConnectionInfo answers from a
 * cache and calls the real service at most once per 60 s of elapsedRealtime. All other methods
 * pass straight through. The cached WifiInfo is kept in memory and as JSON, with its fetch time,
 * in the SharedPreferences from MmkvMultiProcessSpUtil, so several processes can share one fetch
 * time. init must run first: it sets the static context that getPrefs needs, installs the proxy
 * and clears a stale shared entry.
 */
package app.common2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.fenlelia.vip.multiprocess.MmkvMultiProcessSpUtil;

import app.util.JsonUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class WifiInfoHook {
    /**
     * In-memory copy of the last answer, read and written only under the WifiInfoHook.class lock.
     */
    private static volatile WifiInfo cachedWifiInfo;
    /**
     * elapsedRealtime of the last real fetch, reloaded from prefs on each call so a fetch made in
     * another process counts.
     */
    private static volatile Long lastInitTime = 0L;
    /**
     * Set by init; getPrefs depends on it, so prefs cannot be built before init.
     */
    private static Context context;
    private static SharedPreferences prefs;

    private static SharedPreferences getPrefs() {
        return MmkvMultiProcessSpUtil.getSharedPreferences(context,"My_ConnectionInfo",Context.MODE_PRIVATE);
    }

    //清除数据
    public static void clearCache() {
        // Does nothing before prefs exists. The in-memory cachedWifiInfo is kept, but the zeroed
        // initTime makes the next call fetch again once the device has been up more than 60 s.
        if(prefs != null){
            prefs.edit().putString("wifiInfo", "").apply();
            prefs.edit().putLong("initTime", 0L).apply();
        }
    }
    public static void init(Context context) {

        WifiInfoHook.context = context;
        Class IWifiManagerClass = null;
        Field _mServiceField = null;
        try {
            // Both lookups use hidden framework names; if either fails, the error is logged and
            // the check below skips hooking.
            IWifiManagerClass = Class
                    .forName("android.net.wifi.IWifiManager");
            _mServiceField = WifiManager.class
                    .getDeclaredField("mService");
            _mServiceField.setAccessible(true);
        }  catch (Exception e) {
            e.printStackTrace();
            Log.e("HookUtils",e.toString());
        }

        if (_mServiceField != null && IWifiManagerClass != null) {
            try {
                final Class finalIWifiManagerClass = IWifiManagerClass;
                final Field finalMServiceField = _mServiceField;

                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                final Object iWifiManager = finalMServiceField
                        .get(wifiManager);

                // The proxy implements only IWifiManager and wraps the original service object,
                // which the handler calls for real work.
                Object proxy = Proxy.newProxyInstance(
                        finalIWifiManagerClass.getClassLoader(),
                        new Class[]{finalIWifiManagerClass},
                        new WifiInvocationHandler(iWifiManager));
                // From here the proxy is live, so the handler may run before prefs is assigned
                // below.
                finalMServiceField.set(wifiManager, proxy);
                Log.e("HookUtils","wifiManager hook success");

                if(prefs == null){
                    prefs = getPrefs();
                }
                // initTime holds an elapsedRealtime() value. A stored time of 0, one older than
                // 60 s, or one later than now (from before a reboot) drops the shared entry, so a
                // new start does not reuse stale data.
                long curTime = prefs.getLong("initTime",0);
                if(curTime == 0 || (SystemClock.elapsedRealtime()-curTime) > 60000
                        || SystemClock.elapsedRealtime() < curTime){
                    //超过60秒，清空缓存
                    prefs.edit().putLong("initTime", 0L).apply();
                    prefs.edit().putString("wifiInfo", "").apply();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class WifiInvocationHandler implements InvocationHandler {
        private Object service;

        public WifiInvocationHandler(Object service) {
            this.service = service;
        }

        @Override
        public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
            Thread.currentThread().getName();
            // Covers calls that arrive before init has assigned prefs.
            if(prefs == null){
                prefs = getPrefs();
            }
            if (method.getName().equals("getConnectionInfo")) {
                // The class lock serialises cache checks, so within one process only one caller at
                // a time can trigger a real fetch.
                synchronized (WifiInfoHook.class) {
                    long curTime = SystemClock.elapsedRealtime();
                    lastInitTime = prefs.getLong("initTime",0);
                    Log.e("HookUtils","initTime="+lastInitTime);
                    // On the first call in a process the memory copy is seeded from stored JSON; a
                    // parse failure leaves it null until the next fetch.
                    if(cachedWifiInfo == null){
                        String tick = prefs.getString("wifiInfo","");
                        try {
                            if(!TextUtils.isEmpty(tick)){
                                cachedWifiInfo = JsonUtil.parseObject(tick, WifiInfo.class);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    WifiInfo res = cachedWifiInfo;
                    // With initTime 10,000, a call at 65,000 (gap 55,000) returns the cache and
                    // one at 70,001 fetches. With initTime 0, calls in the first 60 s after boot
                    // return the cache, even if it is null.
                    if ((curTime-lastInitTime) > 60000) {
                        //超过60秒，更新一次
                        try {
                            res = (WifiInfo) method.invoke(service, objects);
                        } catch (InvocationTargetException e) {
                            // Rethrows the service's own exception rather than the reflective
                            // wrapper.
                            throw e.getCause();
                        }
                        cachedWifiInfo = res;

                        lastInitTime = curTime;
                        // initTime is stored even when the result is null, so a null answer is
                        // also held for 60 s; the JSON is written only for a non-null result, so
                        // the stored copy keeps the last real one.
                        prefs.edit().putLong("initTime", lastInitTime).apply();
                        if (cachedWifiInfo != null) {
                            prefs.edit().putString("wifiInfo", JsonUtil.toJson(cachedWifiInfo)).apply();
                        }

                    }
                    return res;
                }
            }
            try {
                return method.invoke(service, objects);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }

}
