/*
 * Sends start, stop and release events to every registered Listener. Callers reach the single
 * shared instance through getInstance and register their listeners on it. Each dispatch method
 * calls the matching hook on every listener, in registration order.
 */
package app.common;

import java.util.ArrayList;
import java.util.List;

public class ListenerDispatcher {
    private static ListenerDispatcher instance;
    private List<Listener> listeners;

    private ListenerDispatcher() {
        listeners = new ArrayList<>();
    }

    /**
     * Double-checked lazy creation: the outer check avoids locking once the instance exists, and
     * the inner check stops two threads that both saw null from each building one.
     */
    public static ListenerDispatcher getInstance() {
        if (instance == null) {
            synchronized (ListenerDispatcher.class) {
                if (instance == null) {
                    instance = new ListenerDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatchRelease() {
        if (listeners != null) {
            // A listener must not register or unregister from inside a hook, because changing the
            // ArrayList while this loop iterates it throws ConcurrentModificationException.
            for (Listener listener : listeners) {
                listener.onRelease();
            }
        }
    }

    public void dispatchStart() {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onStart();
            }
        }
    }

    public void dispatchStop() {
        if (listeners != null) {
            for (Listener listener : listeners) {
                listener.onStop();
            }
        }
    }

    public void registerListener(Listener listener) {
        if (listeners != null) {
            // Duplicates are kept, so a listener added twice is called twice, and remove drops
            // only one occurrence.
            listeners.add(listener);
        }
    }

    public void unRegisterListener(Listener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public interface Listener {
        void onStart();

        void onStop();

        void onRelease();
    }
}
