/*
 * Reacts to a broadcast by asking ConnectivityManager for the active network and telling each
 * registered listener whether a network is available. Listeners are held through WeakReferences in
 * a set, so a listener that nothing else references can be collected, and it is then skipped.
 * Before notifying, onReceive walks every network and builds a type and connected text for each
 * one, printing any failure and moving on to the next network. Failures while notifying are also
 * caught per listener, so one throwing listener does not stop the rest.
 */
package com.fenlelia.vip.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {

    public interface NetworkStateListener {
        void onNetworkStateChanged(boolean networkAvailable);
    }


    /**
     * WeakReference compares by identity, so adding the same listener twice stores two entries.
     */
    private Set<WeakReference<NetworkStateListener>> listeners = new HashSet<>();

    public void addListener(NetworkStateListener l) {
        listeners.add(new WeakReference<>(l));
    }

    /**
     * Scans for entries whose referent is l and removes only the last match, so a listener added
     * twice keeps one entry; passing null matches an entry whose referent was collected.
     */
    public void removeListener(NetworkStateListener l) {
        try {
            if (listeners != null) {
                WeakReference<NetworkStateListener> removedListener = null;
                Iterator<WeakReference<NetworkStateListener>> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    WeakReference<NetworkStateListener> item = iterator.next();
                    if (item != null) {
                        NetworkStateListener ll = item.get();
                        if (ll == l) {
                            removedListener = item;
                        }
                    }
                }
                if (removedListener != null) {
                    listeners.remove(removedListener);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connMgr.getAllNetworks();
        if (networks != null) {
            for (int i = 0; i < networks.length; i++) {
                try {
                    // A failure on one network is printed and the loop goes on to the next
                    // network.
                    NetworkInfo info = connMgr.getNetworkInfo(networks[i]);
                    if (info != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(info.getTypeName()).append(" connect is ")
                                .append(info.isConnected());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        try {
            NetworkInfo info = connMgr.getActiveNetworkInfo();
            // No active network counts as unavailable; otherwise the result is that network's
            // isAvailable.
            boolean networkAvailable = info != null && info.isAvailable();
            if (listeners != null) {
                // Iterates over a copy, so a listener can add or remove listeners from its
                // callback without breaking the loop.
                for (WeakReference<NetworkStateListener> item : new HashSet<>(listeners)) {
                    if (item != null) {
                        try {
                            NetworkStateListener l = item.get();
                            if (l != null) {
                                l.onNetworkStateChanged(networkAvailable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
