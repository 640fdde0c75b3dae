/*
 * Registers a connectivity broadcast receiver in start and keeps the last seen state in connected.
 * Each broadcast is compared with that state, and only real changes reach the callback. attachView
 * and setCallback replace the same callback; release unregisters, and destroy also drops the
 * callback.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the connection for a screen from start() until release()/destroy() and tells its
 * callback when the network comes or goes.
 */
public class ActivityPresenter {
    private final Context context;
    private ActivityCallback callback;
    private BroadcastReceiver receiver;
    /**
     * Boxed so that null can mean no broadcast has been seen yet.
     */
    private Boolean connected;

    public ActivityPresenter(Context context) {
        this.context = context;
    }

    public void attachView(ActivityCallback view) {
        this.callback = view;
    }

    public void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    public void start() {
        // A repeated start while registered does nothing, so the receiver is never registered
        // twice.
        if (receiver != null || context == null) return;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
                boolean now = info != null && info.isConnected();
                if (connected != null && connected == now) return;
                boolean first = connected == null;
                connected = now;
                // The first broadcast only records the state: starting offline stores false with
                // no event, and a later change to true calls onNetworkConnected and then
                // onNetworkStatusChanged.
                if (callback == null || first) return;
                if (now) callback.onNetworkConnected();
                else callback.onNetworkDisconnected();
                callback.onNetworkStatusChanged();
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void release() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // connected keeps its value, so after a later start the next broadcast is compared
            // with the old state instead of being treated as the first.
            receiver = null;
        }
    }

    public void destroy() {
        release();
        callback = null;
    }
}
