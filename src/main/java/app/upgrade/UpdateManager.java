/*
 * Coordinates self-update of the running app: it asks the upgrade API whether the current package
 * and version are still valid, opens an update or deprecation screen depending on the returned
 * status, downloads the APK, verifies it and hands it to the system installer. One process-wide
 * instance holds the download state (busy flag, pending info, last progress, listener list), which
 * downloadApk, cancelDownload and downloadAndInstall share. Per-version counters, dialog
 * timestamps and the verified APK size are persisted in MMKV under keys from buildKey, and
 * isApkDownloaded depends on the size written after a verified download. downloadAndInstall adds a
 * notification and installation on top of downloadApk.
 */
package app.upgrade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerModelCallback;
import callback2.OwnerResultCallback;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.activity.DepretedAlertActivity;
import com.fenlelia.vip.common.activity.InstallPermissoinActivity;
import com.fenlelia.vip.common.activity.UpdateActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import constants.AppConstants;
import net.welrolor.Progress;
import request.ImageRequestTag;
import app.util.MmkvUtils;

public class UpdateManager {

    private static UpdateManager instance = null;
    private static UpgradeApi api = new UpgradeApi();
    /**
     * Handle of the running download request; cancelDownload disposes it and sets it back to null.
     */
    private ImageRequestTag downloadDisposable;
    /**
     * Makes downloads single-flight: set when downloadApk starts and cleared on success, failure
     * or cancel.
     */
    private boolean downloading;
    private UpdateNotification notification;
    /**
     * Last percentage seen by downloadAndInstall, so initNotification can show it again in a fresh
     * notification.
     */
    private int progress = 0;
    private boolean forceShown;
    /**
     * Info of the latest download started; cancelDownload deletes its APK, and the notification's
     * tap intent carries it.
     */
    private VersionInfo2 pendingInfo;
    /**
     * Extra observers that receive every progress event of downloadApk; getListeners hands out
     * this live list for registration.
     */
    private List<OwnerModelCallback> listeners = new ArrayList<>();

    private UpdateManager() {
    }

    /**
     * Calls a declared, possibly non-public method by reflection, as a static call when object is
     * null. Every failure (missing class, wrong signature, exception inside the method) is
     * swallowed and yields null, so callers cannot tell a null result from an error.
     */
    public static Object invokeMethod(String className, String methodName, Object object, Class<?>[] clazzs,
                                      Object[] objects) {
        try {
            Class cls = Class.forName(className);
            Method method = cls.getDeclaredMethod(methodName, clazzs);
            method.setAccessible(true);
            return method.invoke(object, objects);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 安装apk文件
     */
    @SuppressLint("WrongConstant")
    private static boolean installApk(Context context, File file) {
        try {
            if (file != null && file.exists() && file.getName().endsWith(".apk")) {

                // Makes the file world-readable so the installer, running as another process, can
                // open it from app storage.
                String command = "chmod 644 " + file.getAbsolutePath();
                Process process = Runtime.getRuntime().exec(command);
                try {
                    process.waitFor();
                } finally {
                    process.destroy();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri apkFileUri = null;
                // From Nougat on, file URIs may not be handed to other apps, so a FileProvider
                // content URI with a read grant is used; older versions use the plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Throws if androidx FileProvider is absent, which lands in the catch and
                    // returns false.
                    Class.forName("androidx.core.content.FileProvider");
                    apkFileUri = (Uri) UpdateManager.invokeMethod("androidx.core.content.FileProvider", "getUriForFile", null,
                            new Class[]{Context.class, String.class, File.class}, new Object[]{context, getFileProviderAuthority(), file});
                    // Null here means the reflective call failed, for example when the authority
                    // is not declared.
                    if (apkFileUri == null)
                        return false;
                } else {
                    apkFileUri = Uri.fromFile(file);
                }
                intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
                // NEW_TASK is required because the context passed in may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached for null, missing or non-.apk files; install then tries its fallback.
        return false;
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    private static String getFileProviderAuthority() {
        // Must match the provider authority declared in the manifest; startInstall builds the same
        // string.
        return ResourceUtils.getApplicationId() + ".fileProvider";
    }

    private void startInstall(String path) {
        try {
            // Fallback used by install when the direct installer intent could not be started.
            ResourceUtils.installApp(path, ResourceUtils.getApplicationId() + ".fileProvider");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void increaseAvailableCount(VersionInfo2 pkgInfo) {
        if(pkgInfo == null){
            return;
        }
        // Null info is ignored here, so no counter is written for it.
        String key = buildKey(pkgInfo);
        // For example, a stored 1 becomes 2, after which shouldShowDialog switches to its
        // three-day throttle.
        setAvailableCount(pkgInfo, getAvailableCount(pkgInfo) + 1);
    }

    public void increaseInstallCount(VersionInfo2 pkgInfo) {
        setInstallCount(pkgInfo, getInstallCount(pkgInfo) + 1);
    }

    public void setAvailableCount(VersionInfo2 pkgInfo, int count) {
        // Negative counts are clamped to 0 before storing.
        if(count < 0)count = 0;
        MmkvUtils.putInt(buildKey(pkgInfo) + "available", count);
    }

    public void setInstallCount(VersionInfo2 pkgInfo, int count) {
        if(count < 0)count = 0;
        MmkvUtils.putInt(buildKey(pkgInfo) + "install", count);
    }

    public void setPopDialogTime(VersionInfo2 pkgInfo, long second) {
        if(pkgInfo == null){
            return;
        }
        // Stores the value as given; shouldShowDialog passes System.currentTimeMillis() and
        // compares in milliseconds.
        MmkvUtils.putLong(buildKey(pkgInfo) + "pop_dialog", second);
    }

    public void initNotification() {
        notification = new UpdateNotification();
        // Removes any notification with the same id before setProgress and setTitle post the new
        // one.
        notification.cancel2();
        notification.setProgress(progress);
        notification.setTitle(AppConstants.UPDATE_DOWNLOADING);
    }

    public void cancelDownload() {
        // Only acts while a download runs: disposes the request, deletes the APK file and its
        // stored size via deleteApk, and clears the busy flag.
        if (downloading) {
            try {
                if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
                    downloadDisposable.dispose();
                    downloadDisposable = null;
                }
                if (pendingInfo != null) {
                    deleteApk(pendingInfo);
                }
                downloading = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * from is passed on to UpdateActivity; the value 1 is the only one whose dialog is throttled.
     */
    public void checkUpdate(int from) {
        //判断是否是强制版本更新
        checkUpdateWithCallback(from, null);
    }

    public void checkUpdateWithCallback(int from, OwnerResultCallback<Boolean> callback) {
        String packageName = "";
        String version = "";
        try {
            packageName = ResourceUtils.getPackageName();
            version = ResourceUtils.getVersionName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When package name or version cannot be read, nothing is requested and the callback is
        // never called.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(version)) {
            LifecycleOwner owner = null;
            if (callback != null) {
                // Binds the API callback to the caller's lifecycle owner.
                owner = callback.getOwner();
            }
            api.checkAppUpgrade(packageName, version, new OwnerResultCallback<VersionInfo2>(owner) {
                @Override
                public void onSuccess(VersionInfo2 info) {
                    // stays true when there is nothing to handle
                    boolean upToDate = true;
                    try {
                        if (info != null) {
                            String status = info.getStatus();
                            if ("obsolete".equals(status)) {
                                //版本过期
                                if (!TextUtils.isEmpty(info.getPath())) {
                                    upToDate = false;
                                    forceShown = true;
                                    UpdateActivity.launch(ResourceUtils.getContext(), info, forceShown, from);
                                }
                            } else if ("obsolete_stop".equals(status)) {
                                //弃用
                                upToDate = false;
                                // Deprecation is shown whether or not a path is present.
                                DepretedAlertActivity.startDepretedAlert(ResourceUtils.getContext(), info);
                            } else {
                                //最新版本
                                if (!TextUtils.isEmpty(info.getPath())) {
                                    upToDate = false;
                                    forceShown = false;
                                    // Source 1 goes through shouldShowDialog; any other source
                                    // always gets the screen. Either way the result is false, even
                                    // if no screen opens.
                                    if (from == 1) {
                                        if (shouldShowDialog(info)) {
                                            UpdateActivity.launch(ResourceUtils.getContext(), info, forceShown, from);
                                        }
                                    } else {
                                        UpdateActivity.launch(ResourceUtils.getContext(), info, forceShown, from);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Exceptions from launching screens are caught above, so the callback always
                    // runs after a successful response.
                    if (callback != null) {
                        callback.onSuccess(upToDate);
                    }
                }

                @Override
                public void onFailed(int errCode, String errMsg) {
                    if (callback != null) {
                        // The server's message is replaced by a fixed text.
                        callback.onFailed(errCode, AppConstants.CHECK_UPDATE_FAILED);
                    }
                }
            });
        }
    }

    public void deleteApk(VersionInfo2 info) {
        try {
            // Resetting the stored size to 0 makes isApkDownloaded false even if the file delete
            // fails.
            MmkvUtils.putLong(buildKey(info), 0L);
            String apkPath = getApkPath(info);
            File apkFile = new File(apkPath);
            if (apkFile.exists()) {
                apkFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void downloadApk(VersionInfo2 info, OwnerModelCallback<String> callback) {
        // A second call during a download returns without ever calling its callback.
        if (downloading) {
            return;
        }
        downloading = true;
        String apkPath = getApkPath(info);
        File apkFile = new File(apkPath);
        // Removes a previous file so the check after download measures only the new data.
        if (apkFile.exists()) {
            apkFile.delete();
        }
        LifecycleOwner owner = null;
        if (callback != null) {
            owner = callback.getOwner();
        }
        pendingInfo = info;
        downloadDisposable = api.downloadFile(info.getPath(), apkPath, new OwnerModelCallback<String>(owner) {
            // Set only when a progress event reaches 100 and later compared with the file length.
            long totalSize = 0;

            @Override
            public void handle(Progress progress) {
                if (callback != null) {
                    callback.handle(progress);
                }
                if (progress != null && (progress.getProgress() == 100)) {
                    totalSize = progress.getTotalSize();
                }
                // Listeners see the same progress events as the direct callback.
                if (listeners != null) {
                    for (OwnerModelCallback callback1 : listeners) {
                        if (callback1 != null) {
                            callback1.handle(progress);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(String path) {
                downloading = false;
                boolean success;
                // Success needs a non-empty path, an existing file, a length above 1,048,576 bytes
                // (1 MiB) and exactly totalSize. For example, a 900 KB file fails, and so does any
                // file when no 100% event arrived and totalSize stayed 0.
                success = !TextUtils.isEmpty(path) && apkFile.exists();
                if (success) {
                    long tmp = apkFile.length();
                    success = success && tmp > 1024 * 1024 && tmp == totalSize;
                    if (success) {
                        //保存文件大小
                        MmkvUtils.putLong(buildKey(info), tmp);
                    }
                }
                if (success) {
                    if (callback != null) {
                        callback.onSuccess(path);
                    }
                } else {
                    // Verification failures go through onFailed so the flag and the caller are
                    // handled as for network errors; no size is recorded.
                    this.onFailed(-1, AppConstants.APK_VERIFY_FAILED);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                downloading = false;
                if (callback != null) {
                    callback.onFailed(errCode, errMsg);
                }
            }
        });
    }

    public void downloadAndInstall(VersionInfo2 info, List<OwnerModelCallback<String>> callbacks) {
        // Returns at once while a download is active. The notification is created once and reused,
        // reset to 0 for each run.
        if (downloading) {
            return;
        }
        if (notification == null) {
            notification = new UpdateNotification();
        }
        notification.cancel2();
        notification.setProgress(0);
        notification.setTitle(AppConstants.UPDATE_DOWNLOADING);
        // Passes a null owner, so this inner callback is not tied to any lifecycle.
        downloadApk(info, new OwnerModelCallback<String>(null) {
            @Override
            public void handle(Progress progress) {
                if (progress != null && notification != null) {
                    // Saved on the manager so initNotification can restore it.
                    UpdateManager.this.progress = progress.getProgress();
                    notification.setProgress(progress.getProgress());
                }
                if (progress != null && callbacks != null) {
                    for (OwnerModelCallback callback : callbacks) {
                        if (callback != null) {
                            callback.handle(progress);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(String path) {
                if (notification != null) {
                    notification.setProgress(100);
                    notification.setTitle(AppConstants.UPDATE_DOWNLOAD_COMPLETE);
                }
                if (!TextUtils.isEmpty(path)) {
                    // Installation is started before the callbacks learn of success.
                    install(path);
                } else {
                    this.onFailed(-100, AppConstants.UPDATE_DOWNLOAD_FAILED);
                }
                if (callbacks != null) {
                    for (OwnerModelCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onSuccess(path);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                if (notification != null) {
                    notification.setTitle(AppConstants.UPDATE_DOWNLOAD_FAILED);
                }
                // Callbacks get the code and message from downloadApk unchanged, including its
                // verification failure.
                if (callbacks != null) {
                    for (OwnerModelCallback callback : callbacks) {
                        if (callback != null) {
                            callback.onFailed(errCode, errMsg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true while the available count is below 2; after that at most once per 259,200,000
     * ms (3 × 24 × 3600 × 1000, three days), saving the time whenever it returns true. For
     * example, last shown two days ago gives false, four days ago gives true and restarts the
     * wait. Null info gives false.
     */
    public boolean shouldShowDialog(VersionInfo2 info) {
        //非强制版本更新
        if (info != null) {
            //首次展示
            if (getAvailableCount(info) < 2) {
                return true;
            } else {
                //3天之后再次提示
                long lastTime = MmkvUtils.getLongOrDefault(buildKey(info) + "pop_dialog", 0);
                long now = System.currentTimeMillis();
                if ((now - lastTime) > 259200000) {
                    setPopDialogTime(info, now);
                    return true;
                }
            }
        }
        return false;
    }

    public List<OwnerModelCallback> getListeners() {
        return listeners;
    }

    public int getAvailableCount(VersionInfo2 pkgInfo) {
        return MmkvUtils.getIntOrDefault(buildKey(pkgInfo) + "available", 0);
    }

    public int getInstallCount(VersionInfo2 pkgInfo) {
        return MmkvUtils.getIntOrDefault(buildKey(pkgInfo) + "install", 0);
    }

    public VersionInfo2 getPendingInfo() {
        return pendingInfo;
    }

    /**
     * Joins path, channel and version without separators. The bare key holds the verified APK
     * size, and the suffixes available, install and pop_dialog form the other entries. Null info
     * throws inside, which is caught and yields an empty key.
     */
    public String buildKey(VersionInfo2 info) {
        String key = "";
        try {
            key = info.getPath() + info.getChannel() + info.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    public String getApkPath(VersionInfo2 info) {
        String tmp = "";
        try {
            // getExternalFilesDir creates the folder and returns null when external storage is
            // unavailable; the resulting exception is caught and an empty path is returned.
            tmp = ResourceUtils.getContext().getExternalFilesDir("apk/" + info.getChannel() + "/" + info.getVersion()).getAbsolutePath() + "/update.apk";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmp;
    }

    public boolean isApkDownloaded(VersionInfo2 info) {
        try {
            // A size of 0 means never verified or since deleted, so no file check is made.
            long size = MmkvUtils.getLongOrDefault(buildKey(info), 0);
            if (size > 0) {
                String apkPath = getApkPath(info);
                File apkFile = new File(apkPath);
                if (apkFile.exists() && apkFile.length() == size) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void install(String path) {
        // The direct installer intent comes first; only if it fails does the permission check or
        // the ResourceUtils install run.
        boolean installed = installApk(ResourceUtils.getContext(), ResourceUtils.getFileByPath(path));
        if (!installed) {
            // canRequestPackageInstalls exists only from Oreo on; without that permission the user
            // is sent to a screen that requests it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    PackageManager packageManager = ResourceUtils.getAppContext().getPackageManager();
                    if (packageManager != null && !packageManager.canRequestPackageInstalls()) {
                        InstallPermissoinActivity.startInstallPermission(ResourceUtils.getContext(), path);
                    } else {
                        startInstall(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startInstall(path);
            }
        }
    }


    public boolean isDownloading() {
        return downloading;
    }
}
