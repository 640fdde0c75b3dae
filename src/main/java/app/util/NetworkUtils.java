/*
 * Answers whether the device has a connected network and whether it is on Wi-Fi, and reads the
 * device's IPv4 and Wi-Fi MAC addresses. Every connection check goes through activeInfo, which
 * takes the active NetworkInfo from ConnectivityManager. The address lookups use NetworkInterface
 * and WifiManager directly.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's network state (connected, Wi-Fi) and its addresses, from ConnectivityManager.
 * Without a context the app's is used.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * Resolves a null context to the initial application. It returns null when there is still no
     * context, no ConnectivityManager or no active network, and callers treat each of these cases
     * as offline.
     */
    private static NetworkInfo activeInfo(Context context) {
        if (context == null) context = android.app.AppGlobals.getInitialApplication();
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Every connection-check overload, with or without a context, ends here; the result is true
     * only for an active network that reports itself connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isConnected(null);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isConnected(null);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkConnected() {
        return isConnected(null);
    }

    /**
     * Always uses the application's context through activeInfo(null); a connected network of
     * another type gives false.
     */
    public static boolean isWifi() {
        NetworkInfo info = activeInfo(null);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The first non-loopback IPv4 address of the device, or "" without one. */
    public static String getIpAddress(Context context) {
        // Walks interfaces and their addresses in enumeration order, so with several IPv4
        // addresses the first one found wins; any exception while listing ends the search with the
        // empty string.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) return addr.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    public static String getMacAddress(Context context) {
        // Needs a non-null context, unlike the connection checks; a missing WifiManager or missing
        // connection info gives the empty string.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? "" : info.getMacAddress();
    }
}
