/*
 * Keeps one process-wide map from generated integer ids to callback entries, so a ResultCallback
 * can be registered once and later found by id. register wraps the callback and passes it to
 * addEntry, which stores it and assigns the id. dispatch attaches a DataCallback to the stored
 * entry, and remove deletes it and destroys it. The map and the counter are concurrent types
 * shared by all callers.
 */
package app.callbacks2;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import n0.DataCallback;
import n0.ResultCallback;
import util.DensityUtil;

public class CallbackRegistry {

    /***
     静态内部类持有单例, 首次调用getInstance()时初始化
     ***/
    private static class InstanceHolder {
        static final CallbackRegistry INSTANCE = new CallbackRegistry();
    }

    public static CallbackRegistry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /***
     注册回调后自动生成id
     ***/
    private final AtomicInteger idCounter = new AtomicInteger(0);

    /**
     * Entries stay here until remove is called; dispatch reads them without taking them out.
     */
    private final ConcurrentHashMap<Integer, CallbackEntry> callbacks = new ConcurrentHashMap<>();

    private <T> int addEntry(RegisteredCallback<T> rc) {
        // The first id is 1 because the counter starts at 0. Ids are not reused, but past
        // Integer.MAX_VALUE they wrap to negative values.
        int callbackId = idCounter.incrementAndGet();
        callbacks.put(callbackId, rc);
        // This runs after the entry is in the map, so the entry can already be reached by id
        // during this call.
        rc.onRegistered();
        return callbackId;
    }

    public boolean remove(int callbackId) {
        CallbackEntry registeredCallback = callbacks.remove(callbackId);
        // Returns false both for an unknown id and when the entry's destroy reports failure; in
        // either case the entry is gone from the map.
        return registeredCallback != null && registeredCallback.destroy();
    }

    public <T> boolean dispatch(int callbackId, DataCallback<T> cb) {
        // Exceptions from attach are logged and turned into false, so the caller gets the same
        // result as for an unknown id or a refused attach.
        try {
            CallbackEntry registeredCallback = callbacks.get(callbackId);
            if (registeredCallback != null) {
                if (registeredCallback.attach(cb)) return true;
            }
        } catch (Exception e) {
            DensityUtil.logException(e);
            return false;
        }
        return false;
    }

    public <T> int register(ResultCallback<T> resultCallback) {
        return addEntry(new RegisteredCallback<T>(resultCallback, null));
    }
}
