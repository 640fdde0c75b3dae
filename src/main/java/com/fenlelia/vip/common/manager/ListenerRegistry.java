/*
 * Lazily created singleton holding ManagerListener callbacks, which notifyListeners calls in
 * registration order. clearListeners nulls the list, after which register, unregister and notify
 * all return without effect for the rest of the instance's life.
 */
package com.fenlelia.vip.common.manager;

import java.util.ArrayList;
import java.util.List;

public class ListenerRegistry {

  public static ListenerRegistry instance;
  private List<ManagerListener> listeners;

  private ListenerRegistry() {
    listeners = new ArrayList<>();
  }

  public static ListenerRegistry getInstance() {
    // Double-checked locking; the field is not volatile and is public, so it can also be assigned
    // from outside.
    if (instance == null) {
      synchronized (ListenerRegistry.class) {
        if (instance == null) {
          instance = new ListenerRegistry();
        }
      }
    }
    return instance;
  }

  public interface ManagerListener {

    void onEvent();
  }

  public void notifyListeners() {
    if (listeners == null) return;
    for (ManagerListener listener : listeners) {
      listener.onEvent();
    }
  }

  public void clearListeners() {
    if (listeners != null) {
      listeners.clear();
      listeners = null;
    }
  }

  public void registerListener(ManagerListener listener) {
    if (listeners == null || listener == null) return;
    // Duplicates are not filtered, so a listener registered twice is called twice per notify.
    listeners.add(listener);
  }

  public void unregisterListener(ManagerListener listener) {
    if (listeners == null || listener == null) return;
    listeners.remove(listener);
  }
}
