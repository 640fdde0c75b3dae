/*
 * Static shortcuts that forward register, dispatch and remove to the shared CallbackRegistry
 * instance, so callers don't fetch the singleton themselves; ids and results pass through
 * unchanged.
 */
package app.callbacks2;

import n0.DataCallback;
import n0.ResultCallback;

/***
 通过id注册回调, id由系统自动分配
 */
public class CallbackRegistryFacade {

    public static boolean remove(int callbackId) {
        return CallbackRegistry.getInstance().remove(callbackId);
    }

    public static <T> boolean dispatch(int callbackId, DataCallback<T> t) {
        return CallbackRegistry.getInstance().dispatch(callbackId, t);
    }

    public static  <E> int register(ResultCallback<E> resultCallback) {
        return CallbackRegistry.getInstance().register(resultCallback);
    }
}
