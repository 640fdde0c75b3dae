/*
 * Static access point for the application context, resources, package metadata, device identity,
 * activity launching and main-thread scheduling. Screen-level lookups use the top activity from
 * ActivityStack and fall back to the application context when no activity is in front. Many
 * methods are plain aliases of a few base methods (strings, dimensions, version, channel, device
 * id), so changing a base method changes every alias that calls it. Every intent started here goes
 * through launchActivity.
 */
package com.fenlelia.vip.baselib.utils;

import codec.StringDecoder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.fenlelia.vip.common.baseapp.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Static access to the application context, its resources and the app/device facts that the
 * code reads everywhere (version, channel, device id). The context is the one BaseApplication
 * keeps from onCreate.
 */
public final class ResourceUtils {
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread no matter which
     * thread posts it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Built lazily by getConfig and then kept for the life of the process.
     */
    private static Config config;

    private ResourceUtils() {}

    /** Settings the storage layer reads at start. */
    public static final class Config {
        /**
         * getConfig sets this to the package name.
         */
        public final String mmkvId;

        /**
         * The constructor is package-private, so only this package can build one; getConfig is the
         * path used here.
         */
        Config(String mmkvId) {
            this.mmkvId = mmkvId;
        }
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static Context getAppContext() {
        return BaseApplication.getAppContext();
    }

    public static Context getCurrentContext() {
        // The top activity is preferred so that screens started from it join its task; with no
        // activity in front, the application context is used.
        Activity top = getCurrentActivity();
        return top != null ? top : getContext();
    }

    public static Application getApp() {
        return BaseApplication.getInstance();
    }

    public static Activity getCurrentActivity() {
        return ActivityStack.getTopActivity();
    }

    /** Dismisses the dialog fragments that the top activity shows, if any. */
    public static void dismissCurrentDialog() {
        Activity top = getCurrentActivity();
        // Only a FragmentActivity has a support fragment manager to search; any other activity is
        // skipped.
        if (!(top instanceof androidx.fragment.app.FragmentActivity)) return;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) top).getSupportFragmentManager().getFragments()) {
            // Allowing state loss lets this run after the activity has saved its state, where a
            // plain dismiss would throw.
            if (f instanceof androidx.fragment.app.DialogFragment) ((androidx.fragment.app.DialogFragment) f).dismissAllowingStateLoss();
        }
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getString(int resId, Context context) {
        // A null context falls back to the application context.
        return (context != null ? context : getContext()).getString(resId);
    }

    /**
     * A call with a single Context argument resolves to the (int, Context) overload above, not to
     * this varargs one, because Java prefers the non-varargs match.
     */
    public static String getString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static String getStringRes(int resId) {
        return getString(resId);
    }

    public static String getStringFormat(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    public static float getDimension(int resId) {
        return getContext().getResources().getDimension(resId);
    }

    public static float getDimen(int resId) {
        return getDimension(resId);
    }

    public static float toPixels(int resId) {
        return getDimension(resId);
    }

    public static float dpToPx(int resId) {
        return getDimension(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        // The result is rounded to whole pixels, and a non-zero size gives at least 1 pixel;
        // getDimension returns the exact float.
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int getDimenPx(int resId) {
        return getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    public static <T extends ViewModel> T getViewModel(Context context, Class<T> cls) {
        // The context must be a ViewModelStoreOwner, such as a ComponentActivity, or the cast
        // throws. Repeated calls with the same owner and class return the same instance.
        return new ViewModelProvider((ViewModelStoreOwner) context).get(cls);
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static String getApplicationId() {
        return getPackageName();
    }

    /** The app id that requests are signed with until the server has handed out one. */
    public static String getDefaultAppId() {
        return getApplicationId();
    }

    private static PackageInfo packageInfo() {
        try {
            // Returns null when the package manager does not know the package; the callers turn
            // that into "" or 0.
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        // versionName can be unset in the manifest, so null becomes "".
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getAppVersion() {
        return getVersionName();
    }

    /** The build time to append to a label: "" when there is none, else on a new line or after a space. */
    public static String formatBuildTime(boolean newLine, String time) {
        // Example: (true, "12:00") gives "\n12:00", (false, "12:00") gives " 12:00", and null or
        // "" gives "".
        return TextUtils.isEmpty(time) ? "" : (newLine ? "\n" : " ") + time;
    }

    public static String getVersion() {
        return getVersionName();
    }

    @SuppressWarnings("deprecation")
    public static long getVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) return 0;
        // From Android P the long version code is read, which also carries the major version in
        // its high 32 bits; older releases have only the int versionCode.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    public static String getAppName() {
        ApplicationInfo ai = getContext().getApplicationInfo();
        return String.valueOf(getContext().getPackageManager().getApplicationLabel(ai));
    }

    public static String getShareName() {
        return getAppName();
    }

    public static String getAppFolderName() {
        return getPackageName();
    }

    /** The distribution channel named by the manifest meta-data UMENG_CHANNEL ("" without one). */
    public static String getChannel() {
        try {
            ApplicationInfo ai = getContext().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data. Any value type is turned
            // into text by String.valueOf, so a numeric channel still comes back as digits.
            Bundle meta = ai.metaData;
            Object v = meta != null ? meta.get("UMENG_CHANNEL") : null;
            return v != null ? String.valueOf(v) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The channels that open home straight from the splash: manifest meta-data ("" without one). */
    public static String getChannelList() {
        return metaString(StringDecoder.decode("", ""));
    }

    /** The id of the remote launch config: manifest meta-data ("" without one: the splash loads no config). */
    public static String getCachedId() {
        return metaString(StringDecoder.decode("", ""));
    }

    /**
     * Shared meta-data reader: a missing bundle, missing key or unknown package all give "".
     */
    private static String metaString(String key) {
        try {
            Bundle meta = getContext().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object v = meta != null ? meta.get(key) : null;
            return v != null ? String.valueOf(v) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannelCode() {
        return getChannel();
    }

    public static String getChannelName() {
        return getChannel();
    }

    /** True when the device has no connected network. */
    public static boolean isOffline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as offline, and so does a
        // network that exists but is not connected.
        android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info == null || !info.isConnected();
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // From Android 8, ANDROID_ID differs per app-signing key, user and device; a null from the
        // resolver becomes "".
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getClientId() {
        // The client id, user id, focus scope and IMEI getters all return this same ANDROID_ID
        // value.
        return getDeviceId();
    }

    public static String getUserId() {
        return getDeviceId();
    }

    public static String getFocusScope() {
        return getDeviceId();
    }

    public static String getImei(int slot) {
        // slot is not used.
        return getDeviceId();
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        // Example: manufacturer M and model N give "M N".
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The client as the domain service is told it: device and app version. */
    public static String getClientInfo() {
        // The result is the device name, a space, then the version name. That name is "" when the
        // package info cannot be read, which leaves a trailing space.
        return getDeviceName() + " " + getVersionName();
    }

    public static String getToday() {
        // Uses the default locale, unlike AppConfig.getCurrentDate, which fixes Locale.US; digits
        // can therefore differ under some locales.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static synchronized Config getConfig() {
        // The method is synchronized so that concurrent first calls build only one Config.
        if (config == null) config = new Config(getPackageName());
        return config;
    }

    public static File getFileByPath(String path) {
        // Returns null for a null or empty path, which installApp treats as nothing to install.
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    public static void postDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runDelayed(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void runOnUiThread(Runnable r) {
        // On the main thread the runnable runs at once, before this method returns; from any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    /** Opens a link in the browser (or the app that handles it). */
    public static void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Going through launchActivity means that when no app can open the link, the error is
        // printed instead of crashing.
        launchActivity(getCurrentContext(), intent);
    }

    public static void openLink(String url) {
        openUrl(url);
    }

    public static void startActivity(Context context, Class<?> target) {
        launchActivity(context, new Intent(context, target));
    }

    public static void launchActivity(Context context, Intent intent) {
        Context c = context != null ? context : getContext();
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // Android throws.
        if (!(c instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Shares plain text through the system chooser. */
    public static void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // A null title lets the system use its default chooser title.
        launchActivity(getCurrentContext(), Intent.createChooser(send, null));
    }

    /** Installs a downloaded apk through the package installer. */
    public static void installApp(String path, String authority) {
        File file = getFileByPath(path);
        if (file == null || !file.exists()) return;
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(getContext(), authority, file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content uri that FileProvider hands out.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The application context is passed here, so launchActivity adds the new-task flag.
        launchActivity(getContext(), intent);
    }

    /** Closes every screen of the app. */
    public static void release() {
        ActivityStack.finishAll();
    }
}
