/*
 * The instance monitor guards result, done, listener and destroyed, so the worker and attach agree
 * on who delivers: a value that lands first is delivered by attach, an attach that comes first is
 * served by the worker. Once destroy has run, attach returns false.
 */
package app.callbacks2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import n0.DataCallback;
import n0.ResultCallback;

/**
 * One preload: onRegistered() runs the supplier on a background thread; the result goes, on the
 * main thread, to the listener attached before or after it arrives.
 */
public class RegisteredCallback<T> implements CallbackEntry {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ResultCallback<T> supplier;
    private DataCallback<T> listener;
    private T result;
    private boolean done;
    private boolean destroyed;

    public RegisteredCallback(ResultCallback<T> supplier, DataCallback<T> listener) {
        this.supplier = supplier;
        this.listener = listener;
    }

    public void onRegistered() {
        EXECUTOR.execute(() -> {
            T value = supplier.get();
            DataCallback<T> target;
            synchronized (this) {
                result = value;
                done = true;
                // Reading listener under the same lock as done means an attach that saw done false
                // is sure to be picked up here.
                target = destroyed ? null : listener;
            }
            if (target != null) deliver(target, value);
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean attach(DataCallback callback) {
        T value;
        synchronized (this) {
            if (destroyed) return false;
            listener = callback;
            // The value is not ready yet, so the worker will deliver to this listener when it
            // finishes.
            if (!done) return true;
            value = result;
        }
        // The supplier finished before this attach, so the stored result is posted to the new
        // callback.
        deliver(callback, value);
        return true;
    }

    @Override
    public synchronized boolean destroy() {
        destroyed = true;
        listener = null;
        result = null;
        return true;
    }

    private void deliver(DataCallback<T> target, T value) {
        // onDataArrived runs on the main looper's thread, whichever thread called deliver.
        MAIN.post(() -> target.onDataArrived(value));
    }
}
